/*
 * Shows the fresh-seafood part of the shopping cart. onResume requests the cart through TestTask,
 * and the handler refills the shared static data list, toggles the empty, login and settle views,
 * and tells the host ShoppingCartActivity to refresh. TestTask fetches a URL off the main thread
 * and routes the reply by its type tag to a handler case; handleMessage is called directly, so
 * each case runs synchronously on the UI thread. Select-all, delete and settle each rebuild
 * listItemID from the items' buyState flags, then join those ids with commas. data, checkNum and
 * listItemID are static, so every instance of this fragment shares them.
 */
package com.drabera.dianshang.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.drabera.dianshang.R;
import com.drabera.dianshang.adapter.ShoppingCartAdapter;
import com.drabera.dianshang.base.BaseApplication;
import com.drabera.dianshang.base.BaseFragment;
import com.drabera.dianshang.bean.BaseData;
import com.drabera.dianshang.bean.Cart;
import com.drabera.dianshang.bean.CartBean;
import com.drabera.dianshang.bean.CartItems;
import com.drabera.dianshang.ui.MainActivity;
import com.drabera.dianshang.ui.OrderConfirmActivity;
import com.drabera.dianshang.ui.ShoppingCartActivity;
import com.drabera.dianshang.ui.UserLoadActivity;
import com.drabera.dianshang.utils.JsonHelper;
import com.drabera.dianshang.utils.ProjectUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 生鲜水产类的商品
 */
public class FreshSeaFoodFragment extends BaseFragment {
	View freshView;
	public ListView lv_cart;
	/**
	 * Set in initData by casting getActivity(), so the fragment has to be hosted by a
	 * ShoppingCartActivity; onResume reads its currentIndex.
	 */
	public ShoppingCartActivity activity;
	private ShoppingCartAdapter adapter;
	private Cart cart = new Cart();//购物车对象
	/**
	 * The adapter receives this same list object, so the handler's clear-and-refill shows up once
	 * notifyDataSetChanged runs.
	 */
	public static List<CartItems> data = new ArrayList<CartItems>();//购物车商品列表
	/**
	 * Count of selected items: it is set to data.size(), then decremented once for each item whose
	 * buyState is false.
	 */
	public static int checkNum = 0;
	/**
	 * Product numbers of the selected items, rebuilt by getCheckedItems before each select-all
	 * update, delete or settle.
	 */
	public static List<String> listItemID = new ArrayList<String>();
	
	public LinearLayout prompt_layout;
	public TextView tv_login,tv_stroll,total_price;
	public CheckBox all_arrow;
	public Button settle_bt;
	public RelativeLayout shoppingcart_settle_rl;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {  
		@Override  
		public void handleMessage(android.os.Message msg) { 
			switch (msg.what) {
			case 200:
				String freshJson = ProjectUtils.getJson(msg.obj.toString());
				// The list is cleared before the result check, so a failed or logged-out reply
				// leaves it empty instead of holding stale items.
				data.clear();
				if(JSONObject.parseObject(freshJson, BaseData.class).getResult().equals("true")){
					prompt_layout.setVisibility(View.GONE);
					lv_cart.setVisibility(View.VISIBLE);
					cart = JSONObject.parseObject(freshJson, CartBean.class).getCart();
					System.out.println("商品信息：" + cart);
					//生鲜水产类商品
					for (int i = 0; i < cart.getFreshSeafoodItems().size(); i++) {
						CartItems item = cart.getFreshSeafoodItems().get(i);
						// Each item is tagged as food type 0, the same value this fragment passes
						// to its adapter.
						item.setFoodType(0);
						data.add(item);
					}
					activity.setData(data);
					//如果购物车里面有商品,则显示底部购物车
					checkNum = data.size();
					System.out.println("商品个数：" + data.size() + "  " + cart.getCartItems().size());
					if (data.size() > 0) {
						shoppingcart_settle_rl.setVisibility(View.VISIBLE);
					}else{
						shoppingcart_settle_rl.setVisibility(View.GONE);
						prompt_layout.setVisibility(View.VISIBLE);
						tv_login.setVisibility(View.GONE);
						lv_cart.setVisibility(View.GONE);
					}
					// Shows the server's price total rather than a sum computed here.
					total_price.setText("" + cart.getPriceTotal());
					// The box starts checked, and the loop unchecks it if any item is unselected.
					// For example, with three items and one unselected, the box ends unchecked and
					// checkNum ends at 2.
					all_arrow.setChecked(true);
					for (int i = 0; i < data.size(); i++) {
						if (data.get(i).isBuyState() == false) {
							System.out.println("ShoppingCartActivity没有选中：" + data.get(i).isBuyState());
							all_arrow.setChecked(false);
							checkNum--;
						}
					}
				}else{
					shoppingcart_settle_rl.setVisibility(View.GONE);
					// Code 201 means the user is not logged in, so the prompt shows the login link
					// in place of the list.
					if(JSONObject.parseObject(freshJson, BaseData.class).getCode().equals("201")){
						//未登录状态
						prompt_layout.setVisibility(View.VISIBLE);
						tv_login.setVisibility(View.VISIBLE);
						lv_cart.setVisibility(View.GONE);
					}else{
						// Any other failure is sent to case 201 as a toast. A message containing
						// the invalid-cart text is replaced with the empty-cart text, and the
						// prompt is shown without the login link.
						Message message=new Message();
				    	message.what=201;
				    	String msg_fresh = JSONObject.parseObject(freshJson, BaseData.class).getMessage();
				    	if(msg_fresh.contains("购物车无效")){
				    		msg_fresh = "购物车中没有商品";
				    		prompt_layout.setVisibility(View.VISIBLE);
				    		tv_login.setVisibility(View.GONE);
				    		lv_cart.setVisibility(View.GONE);
				    	}
				    	message.obj=msg_fresh;
				    	handler.handleMessage(message); 
					}
				}
				// Runs after every cart reply, success or failure, so the list, the activity's
				// cart count and its pager follow data.
				adapter.notifyDataSetChanged();
				activity.getCatNum();
				activity.changePager();
				break;
			case 201:  
				// The fragment may be detached by the time a reply arrives, and without an
				// activity there is no context for the toast.
				if (getActivity() == null) {
					break;
				}
				Toast.makeText(getActivity(),msg.obj.toString(), Toast.LENGTH_SHORT).show();
				break;
			case 202:
				if (getActivity() == null) {
					break;
				}
				String loginInfoJson = ProjectUtils.getJson(msg.obj.toString());
				// A successful member-info reply sends the selected product numbers to order
				// confirmation with isFresh "0"; any other result opens the login screen with type
				// "1".
				if(JSONObject.parseObject(loginInfoJson, BaseData.class).getResult().equals("true")){
					ProjectUtils.startActivityWithAnim(getActivity(), new Intent(getActivity(), OrderConfirmActivity.class).putExtra("prods", getCheckProds()).putExtra("isFresh", "0"), false, "1");
				}else{
					ProjectUtils.startActivityWithAnim(getActivity(), new Intent(getActivity(), UserLoadActivity.class).putExtra("type", "1"), false, "1");
				}
				break;
			default:
				break;
			}
		}  
	};  

	
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The view must be inflated before initView looks up its children, and initView must run
		// before initData sets the adapter on lv_cart.
		this.freshView = inflater.inflate(R.layout.fragment_cart_listview, container, false);
		initView();
		initData();
		return freshView;
	}

	private void initData() {
		activity = (ShoppingCartActivity) getActivity();
		adapter = new ShoppingCartAdapter(getActivity(), data, 0);
		lv_cart.setAdapter(adapter);
		all_arrow.setChecked(false);
		total_price.setText("0");
	}

	private void initView() {
		lv_cart = (ListView) freshView.findViewById(R.id.lv_cart);
		prompt_layout = (LinearLayout) freshView.findViewById(R.id.prompt_layout);
		tv_login = (TextView) freshView.findViewById(R.id.tv_login);
		tv_stroll = (TextView) freshView.findViewById(R.id.tv_stroll);
		//底部购物车控件
		shoppingcart_settle_rl = (RelativeLayout) freshView.findViewById(R.id.shoppingcart_settle_rl);
		all_arrow = (CheckBox) freshView.findViewById(R.id.all_arrow);
		total_price = (TextView) freshView.findViewById(R.id.total_price);
		settle_bt = (Button) freshView.findViewById(R.id.settle_bt);
		
		// The bottom settle bar stays hidden until a cart reply with items arrives.
		shoppingcart_settle_rl.setVisibility(View.GONE);
		// Clicks go to this fragment's overridden onClick.
		tv_login.setOnClickListener(this);
		tv_stroll.setOnClickListener(this);
		all_arrow.setOnClickListener(this);
		settle_bt.setOnClickListener(this);
	}
	
	/*
	 * 购物车请求
	 */
	@Override
	public void onResume() {
		// currentIndex 0 loads foodType=0; any other index loads foodType=1 into the same list.
		if (activity.currentIndex == 0) {
			getViewMyCart1();
		}else{
			getViewMyCart();
		}
		super.onResume();
	}
	
	public void getViewMyCart1(){
		showProgressDialog(null);
		// Type tag "1" routes the reply to handler case 200.
		new TestTask("1").execute(String.format("https://www.shop.example/%s", "mall/cart/mobileViewMyCart.ihtml?jsonpCallback=0&foodType=0"));
	}
	
	public void getViewMyCart(){
		showProgressDialog(null);
		new TestTask("1").execute(String.format("https://www.shop.example/%s", "mall/cart/mobileViewMyCart.ihtml?jsonpCallback=0&foodType=1"));
	}
 
	private void updateCartProd1(String prods,String prod,int num) {
		showProgressDialog(null);
		// Sends the selected product list plus one product and a quantity, and the refreshed cart
		// comes back through case 200. Select-all passes an empty product and 0.
		new TestTask("1").execute(String.format("https://www.shop.example/%s", "mall/cart/mobileUpdateCartProd.ihtml?jsonpCallback=0&foodType=0&checkProds="+prods+"&prodNo="+prod+"&num="+num));
	}
	
	private void delCartProd1(String prods){
		//多个商品只传prodNos，单个商品同时传prodNo
		String canshu;
		// A single id has no comma, so the same value goes in both prodNos and prodNo. For
		// example, "A1" sends prodNos=A1&prodNo=A1, while "A1,B2" sends only prodNos.
		if (prods.contains(",")) {
			canshu = "&prodNos="+prods;
		}else{
			canshu = "&prodNos="+prods+"&prodNo="+prods;
		}
		new TestTask("1").execute(String.format("https://www.shop.example/%s", "mall/cart/mobileDelCartProd.ihtml?jsonpCallback=0&foodType=0"+canshu));
	}
	
	public void deleteCartProd() {
		//获取选中的商品
		getCheckedItems();
		// An empty selection only shows a toast; the delete request is sent only from the dialog's
		// positive button.
		if (listItemID.size() == 0) {
			Toast.makeText(getActivity(), "请先选择商品", Toast.LENGTH_SHORT).show();
		}else {
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle("提示").setMessage("是否删除？");
			builder.setPositiveButton(" 是  ",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					//多个ID一起传给后台，减少网络请求次数
					delCartProd1(getCheckProds());
				}
			}).setNegativeButton(" 否 ",new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			AlertDialog dialog = builder.create();
			dialog.show();
		}
	}
	
	
	//获取用户信息,如果成功，传递数据到查询订单信息页面获取计算价格数据
	private void getLoginMemberInfo() {
		showProgressDialog(null);
		// Type tag "2" routes the reply to case 202.
		new TestTask("2").execute(String.format("https://www.shop.example/%s","mall/member/mobileLoginMemberInfo.ihtml?jsonpCallback=0"));
	}
	
	//获取已经选择的商品的ID集合
	public void getCheckedItems() {
		// The list is cleared first so repeated calls do not pile up ids; the ids keep the order
		// of data.
		listItemID.clear();
		for (int i = 0; i < data.size(); i++) {
			// 判断状态是否为选中状态
			if (data.get(i).isBuyState()) {
				listItemID.add(data.get(i).getProdNo());
			}
		}
	}
	
	//获得checkNum个被选中的商品prodNos
	public String getCheckProds(){
		// Each id is appended with a trailing comma, and the last character is cut off afterwards.
		// For example, ids A and B give "A,B".
		StringBuilder sb = new StringBuilder();
		for(int j =0;j<listItemID.size();j++){
			sb.append(listItemID.get(j)+",");
		}
		String prods;
		if(ProjectUtils.isNull(sb.toString())){
			prods = "";
		}else{
			prods = sb.substring(0, sb.length()-1);
			System.out.println("选中商品编号集   " + prods.toString());
		}
		return prods;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		//去登录
		case R.id.tv_login:
			ProjectUtils.startActivityWithAnim(getActivity(), new Intent(getActivity(), UserLoadActivity.class).putExtra("type", "1"), false, "1");
			break;
		//去逛逛
		case R.id.tv_stroll:
			ProjectUtils.startActivityWithAnim(getActivity(), new Intent(getActivity(), MainActivity.class), false, "2");
			break;
			//全选
		case R.id.all_arrow:
			// By the time the click listener runs, isChecked already shows the new state. Checking
			// sets every item's buyState to true and checkNum to data.size(); unchecking clears
			// both.
			if (all_arrow.isChecked()) {
				checkNum = data.size();
				for (int i = 0; i < data.size(); i++) {
					data.get(i).setBuyState(true);
				}
			} else {
				checkNum = 0;
				for (int i = 0; i < data.size(); i++) {
					data.get(i).setBuyState(false);
				}
			}
			//更新购物车
			getCheckedItems();
			// Sends the new selection to the server, and the reply reloads the cart through case
			// 200.
			updateCartProd1(getCheckProds(),"",0);
			System.out.println("全选中数：" + checkNum);
			break;
			//结算
		case R.id.settle_bt:
			// Settling checks login through getLoginMemberInfo first; the ids left in listItemID
			// are read again by getCheckProds in case 202.
			getCheckedItems();
			if (listItemID.size() == 0) {
				Toast.makeText(getActivity(), "请先选择商品", Toast.LENGTH_SHORT).show();
			} else {
				//获取用户信息,如果成功，传递数据到查询订单信息页面获取计算价格数据
				getLoginMemberInfo();
			}
			break;
		default:
			break;
		}
	}

	
	// 处理获取接口
	class TestTask extends AsyncTask<String, Void, String> {
		/**
		 * Tag set by the caller: "1" marks a cart reply, "2" a member-info reply, and any other
		 * value reads listData into BaseApplication.cartNum.
		 */
		public String type;
		private TestTask(String  type){
			this.type = type;
		}

		@Override
		protected String doInBackground(String... params) {
			// Runs on a worker thread; JsonHelper.getJson is given the first URL passed to
			// execute.
			return JsonHelper.getJson(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The dialog is dismissed before any branch, so every reply, including a failure,
			// clears the progress dialog.
			dissProgressDialog();
			if (result != null && !"".equals(result)) {
				// A reply that contains neither "result" nor "listData" is treated as a network
				// error and shown as a toast.
				if(!result.contains("result") && !result.contains("listData")){
					System.out.println(result);
					Message message = new Message();
			    	message.what = 201;
			    	message.obj = "网络异常,请稍后重试";
					handler.handleMessage(message);
					return;
				}
				//获取购物车信息
				if(type.equals("1")){
					Message message = new Message();
			    	message.what = 200;
			    	message.obj = result;
					handler.handleMessage(message);
				}else if(type.equals("2")){//获取用户信息
					Message message = new Message();
			    	message.what = 202;
			    	message.obj = result;
					handler.handleMessage(message);
				}else{//获取购物车商品数量
					try {
						org.json.JSONObject jsonObject = new org.json.JSONObject(result);
						BaseApplication.cartNum = jsonObject.getString("listData");
						System.out.println(BaseApplication.cartNum);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				
			} else {
				// A null or empty reply becomes a connection-failure toast through case 201.
				Message message = new Message();
		    	message.what = 201;
		    	message.obj = "服务器连接失败";
				handler.handleMessage(message);
			}
		}
	}

	public List<CartItems> getData() {
		return data;
	}

	/**
	 * Assigns the static field, so the new list is seen by every instance of this fragment.
	 */
	public void setData(List<CartItems> data) {
		FreshSeaFoodFragment.data = data;
	}
	
}
