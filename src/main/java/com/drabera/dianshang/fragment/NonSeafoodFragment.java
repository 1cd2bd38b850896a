/*
 * Shows the non-seafood items of the user's shopping cart in a list and lets the user select all,
 * delete, or settle the checked items. onResume asks the server for the cart with foodType=0 or 1,
 * depending on the host activity's currentIndex. Each request runs in TestTask, whose
 * onPostExecute sends the reply to the handler as code 200 (cart reply), 202 (login info) or 201
 * (toast text). The static data list is shared with the adapter and the host activity. listItemID
 * holds the checked product numbers, rebuilt by getCheckedItems before getCheckProds joins them.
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

public class NonSeafoodFragment extends BaseFragment {
	/**
	 * Static, so every instance shares one list; setData assigns this static field through this.
	 */
	public static List<CartItems> data = new ArrayList<CartItems>();
	public List<CartItems> getData() {
		return data;
	}

	public void setData(List<CartItems> data) {
		this.data = data;
	}

	/**
	 * Set to data.size() on each cart load and reduced by one per unchecked item, or set to size
	 * or 0 by select-all.
	 */
	public static int checkNum = 0;
	/**
	 * Static and cleared on each getCheckedItems call, so it only reflects the latest scan of
	 * data.
	 */
	public static List<String> listItemID = new ArrayList<String>();// 被选中打钩的项的ID集合

	private ListView lv_cart;
	private ShoppingCartAdapter adapter;

	private LinearLayout prompt_layout;
	public CheckBox all_arrow;
	public TextView tv_login, tv_stroll, total_price;
	public RelativeLayout shoppingcart_settle_rl;
	public Button settle_bt;

	public ShoppingCartActivity activity;
	View nonSeaFoodView;

	private Cart cart = new Cart();

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// 加载Fragment视图
		nonSeaFoodView = inflater.inflate(R.layout.fragment_cart_listview,
				container, false);
		// initView must run first because initData uses lv_cart, all_arrow and total_price.
		initView();
		initData();
		return nonSeaFoodView;
	}

	private void initView() {
		lv_cart = (ListView) nonSeaFoodView.findViewById(R.id.lv_cart);
		prompt_layout = (LinearLayout) nonSeaFoodView
				.findViewById(R.id.prompt_layout);
		tv_login = (TextView) nonSeaFoodView.findViewById(R.id.tv_login);
		tv_stroll = (TextView) nonSeaFoodView.findViewById(R.id.tv_stroll);
		shoppingcart_settle_rl = (RelativeLayout) nonSeaFoodView
				.findViewById(R.id.shoppingcart_settle_rl);
		all_arrow = (CheckBox) nonSeaFoodView.findViewById(R.id.all_arrow);
		total_price = (TextView) nonSeaFoodView.findViewById(R.id.total_price);
		settle_bt = (Button) nonSeaFoodView.findViewById(R.id.settle_bt);

		// The settle bar stays hidden until a cart reply holds at least one item.
		shoppingcart_settle_rl.setVisibility(View.GONE);

		tv_login.setOnClickListener(this);
		tv_stroll.setOnClickListener(this);
		all_arrow.setOnClickListener(this);
		settle_bt.setOnClickListener(this);
	}

	private void initData() {
		// The cast throws ClassCastException if the fragment is hosted by any other activity;
		// onResume relies on this field.
		activity = (ShoppingCartActivity) getActivity();
		// The adapter holds the same static data list, so refilling it and calling
		// notifyDataSetChanged refreshes the rows.
		adapter = new ShoppingCartAdapter(getActivity(), data, 1);
		lv_cart.setAdapter(adapter);
		all_arrow.setChecked(false);
		total_price.setText("0");
		
	}

	@Override
	public void onResume() {
		super.onResume();
		// Both requests are parsed the same way in case 200, which keeps only the non-seafood
		// items.
		if (activity.currentIndex == 0) {
			getViewMyCart();	
		} else {
			getViewMyCart1();
		}
	}

	// 获取购物车商品
	public void getViewMyCart() {
		showProgressDialog(null);
		// Type "1" routes the reply to handler case 200, so the list is rebuilt from it.
		new TestTask("1")
				.execute(String
						.format("https://www.shop.example/%s",
								"mall/cart/mobileViewMyCart.ihtml?jsonpCallback=0&foodType=0"));
	}

	public void getViewMyCart1() {
		showProgressDialog(null);
		new TestTask("1").execute(String
				.format("https://www.shop.example/%s",
					"mall/cart/mobileViewMyCart.ihtml?jsonpCallback=0&foodType=1"));
	}

	// 更新购物车商品
	private void updateCartProd1(String prods, String prod, int num) {
		showProgressDialog(null);
		// From select-all, prod is "" and num is 0, so only checkProds carries the new selection;
		// the reply reloads the cart.
		new TestTask("1")
				.execute(String
						.format("https://www.shop.example/%s",
								"mall/cart/mobileUpdateCartProd.ihtml?jsonpCallback=0&foodType=1"
										+ "&checkProds=" + prods
										+ "&prodNo=" + prod + "&num=" + num));
	}

	// 删除购物车商品
	private void delCartProd1(String prods) {
		// A single number is sent as both parameters, e.g. "A1" gives "&prodNos=A1&prodNo=A1",
		// while "A1,B2" gives only "&prodNos=A1,B2".
		String canshu = "";
		if (prods.contains(",")) {
			canshu = "&prodNos=" + prods;
		} else {
			canshu = "&prodNos=" + prods + "&prodNo=" + prods;
		}
		new TestTask("1").execute(String
				.format("https://www.shop.example/%s",
						"mall/cart/mobileDelCartProd.ihtml?jsonpCallback=0&foodType=1" + canshu));
	}

	public void deleteCartProd() {
		// 获取被选中的商品
		getCheckedItems();
		if (listItemID.size() == 0) {
			Toast.makeText(getActivity(), "请先选择商品", Toast.LENGTH_SHORT).show();
		} else {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(
					getActivity());
			alertDialog.setTitle("提示").setMessage("是否删除？");
			alertDialog.setPositiveButton(" 是  ",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							// getCheckProds reads listItemID as filled just before the dialog
							// opened.
							delCartProd1(getCheckProds());
						}
					}).setNegativeButton(" 否 ",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {

						}
					});
			alertDialog.create().show();
		}
	}

	// 获取登录用户的信息
	private void getLoginMemberInfo() {
		showProgressDialog(null);
		// Type "2" routes the reply to handler case 202.
		new TestTask("2").execute(String
				.format("https://www.shop.example/%s",
						"mall/member/mobileLoginMemberInfo.ihtml?jsonpCallback=0"));

	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 200:
				String resultJson = ProjectUtils.getJson(msg.obj.toString());

				// Cleared before the result is checked, so a failed reply leaves the list empty.
				data.clear();
				if (JSONObject.parseObject(resultJson, BaseData.class)
						.getResult().equals("true")) {
					prompt_layout.setVisibility(View.GONE);
					lv_cart.setVisibility(View.VISIBLE);
					cart = JSONObject.parseObject(resultJson, CartBean.class)
							.getCart();
					System.out.println("商品信息：" + cart);
					for(int i=0;i<cart.getNonSeafoodItems().size();i++)
					{
						CartItems cartItems = cart.getNonSeafoodItems().get(i);
						// Each item is tagged with food type 1 before it enters the shared list.
						cartItems.setFoodType(1);
						data.add(cartItems);
					}
					activity.setData(data);
					checkNum = data.size();
					System.out.println("商品个数：" + data.size()+"  "+cart.getCartItems().size());
					if (data.size() > 0) {
						shoppingcart_settle_rl.setVisibility(View.VISIBLE);
					} else {
						shoppingcart_settle_rl.setVisibility(View.GONE);
						prompt_layout.setVisibility(View.VISIBLE);
						tv_login.setVisibility(View.GONE);
						lv_cart.setVisibility(View.GONE);
					}
					total_price.setText(cart.getPriceTotal() + "");
					// 根据数据源的选中情况设置全选按钮的是否选中
					all_arrow.setChecked(true);
					for (int i = 0; i < data.size(); i++) {
						if (!data.get(i).isBuyState()) {
							System.out.println("ShoppingCartActivity没有选中："
									+ data.get(i).isBuyState());
							all_arrow.setChecked(false);
							checkNum--;
						}
					}
					activity.changePager();
				} else {
					shoppingcart_settle_rl.setVisibility(View.GONE);
					// With code "201" the prompt shows with the login link visible.
					if (JSONObject.parseObject(resultJson, BaseData.class)
							.getCode().equals("201")) {
						prompt_layout.setVisibility(View.VISIBLE);
						tv_login.setVisibility(View.VISIBLE);
						lv_cart.setVisibility(View.GONE);
						
					} else {
						Message message = new Message();
						message.what = 201;
						String messageW = JSONObject
								.parseObject(resultJson, BaseData.class)
								.getMessage();
						// This reply text is swapped for an empty-cart text and the empty prompt
						// is shown. Either way the text is toasted by calling case 201 directly.
						if(messageW.contains("购物车无效"))
						{
							messageW="购物车中没有商品";
							prompt_layout.setVisibility(View.VISIBLE);
							tv_login.setVisibility(View.GONE);
							lv_cart.setVisibility(View.GONE);
						}
						message.obj =messageW;
						handler.handleMessage(message);
					}
				}
				// Runs after both success and failure, so the list and the host's count and pager
				// refresh either way.
				adapter.notifyDataSetChanged();
				activity.getCatNum();
				activity.changePager();
				
				break;
			case 201:
				// The task can finish after the fragment is detached, when there is no activity to
				// show a toast.
				if (getActivity() == null) {
					break;
				}
				Toast.makeText(getActivity(), msg.obj.toString(),
						Toast.LENGTH_SHORT).show();
				break;
			case 202: // 获取登录用户的信息
				if (getActivity() == null) {
					break;
				}
				String resultJson2 = ProjectUtils.getJson(msg.obj.toString());
				if (JSONObject.parseObject(resultJson2, BaseData.class)
						.getResult().equals("true")) {

					// A true result opens order confirmation with the checked numbers; anything
					// else opens the login screen.
					ProjectUtils
							.startActivityWithAnim(
									getActivity(),
									new Intent(getActivity(),
											OrderConfirmActivity.class)
											.putExtra("prods", getCheckProds()).putExtra("isFresh", "1"),
									false, "1");
				} else {
					ProjectUtils
							.startActivityWithAnim(
									getActivity(),
									new Intent(getActivity(),
											UserLoadActivity.class).putExtra(
											"type", "1"), false, "1");
				}
				break;
			default:
				break;
			}

		}
	};

	// 获取勾选了的商品
	public void getCheckedItems() {
		// Cleared first so repeated calls do not add the same numbers twice.
		listItemID.clear();
		
		for (int i = 0; i < data.size(); i++) {
			if (data.get(i).isBuyState()) {
				// 获取购物车中选中的项的商品的ID
				listItemID.add(data.get(i).getProdNo());
			}
		}
	}

	// 拼接勾选商品的编号，以逗号分隔
	public String getCheckProds() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < listItemID.size(); i++) {
			sb.append(listItemID.get(i) + ",");
		}
		String str = "";
		// With no checked items the builder is empty and "" is returned; otherwise the trailing
		// comma is cut, e.g. "A,B," becomes "A,B".
		if (ProjectUtils.isNull(sb.toString())) {
			str = "";
		} else {
			str = sb.substring(0, sb.length() - 1);
			System.out.println("选中商品编号集   " + str.toString());
		}

		return str;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_login:
			ProjectUtils.startActivityWithAnim(getActivity(), new Intent(
					getActivity(), UserLoadActivity.class).putExtra("type",
					"1"), false, "1");
			break;
		case R.id.tv_stroll:
			ProjectUtils.startActivityWithAnim(getActivity(), new Intent(
					getActivity(), MainActivity.class), false, "2");
			break;
		case R.id.all_arrow:
			// The CheckBox has already toggled when onClick runs, so isChecked gives the new
			// state.
			if (all_arrow.isChecked()) {
				checkNum=data.size();
				for (int i = 0; i < data.size(); i++) {
					data.get(i).setBuyState(true);
				}
			} else {
				checkNum=0;
				for (int i = 0; i < data.size(); i++) {
					data.get(i).setBuyState(false);
				}
			}
			getCheckedItems();
			// Sends the whole new selection to the server; its reply reloads the cart through case
			// 200.
			updateCartProd1(getCheckProds(), "", 0);
			System.out.println("全选中数：" + checkNum);
			break;
		case R.id.settle_bt:
			getCheckedItems();
			// Settling needs at least one checked item; the login check then picks the next
			// screen.
			if (listItemID.size() == 0) {
				Toast.makeText(getActivity(), "请先选择商品", Toast.LENGTH_SHORT)
						.show();
			} else {
				getLoginMemberInfo();
			}
			break;
		}
	}

	// 异步请求数据
	class TestTask extends AsyncTask<String, Void, String> {

		/**
		 * "1" routes to case 200 and "2" to case 202; any other value stores listData in
		 * BaseApplication.cartNum. Only "1" and "2" are created here.
		 */
		public String type;

		private TestTask(String type) {
			this.type = type;
		}

		@Override
		protected String doInBackground(String... url) {
			// Runs on a worker thread and uses only the first URL.
			return JsonHelper.getJson(url[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			dissProgressDialog();
			if (result != null && !"".equals(result)) {
				// A non-empty body counts as a reply only if it contains "result" or "listData";
				// otherwise a network-error toast is shown, and a null or empty body gives a
				// connection-failure toast.
				if (result.contains("result") || result.contains("listData")) {

					if (type.equals("1")) {
						Message msg = new Message();
						msg.what = 200;
						msg.obj = result;
						handler.handleMessage(msg);
					} else if (type.equals("2")) {
						Message msg = new Message();
						msg.what = 202;
						msg.obj = result;
						handler.handleMessage(msg);
					} else {
						try {
							org.json.JSONObject jsonObject = new org.json.JSONObject(result);
							BaseApplication.cartNum = jsonObject
									.getString("listData");
							System.out.println(BaseApplication.cartNum);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

				} else {
					System.out.println(result);
					Message msg = new Message();
					msg.what = 201;
					msg.obj = "网络异常,请稍后重试";
					handler.handleMessage(msg);
				}
			} else {
				Message msg = new Message();
				msg.what = 201;
				msg.obj = "服务器连接失败";
				handler.handleMessage(msg);
			}
		}
	}
}
