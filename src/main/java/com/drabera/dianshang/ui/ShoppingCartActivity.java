/*
 * Shows the cart as a two-page pager, with page 0 a FreshSeaFoodFragment and page 1 a
 * NonSeafoodFragment, under two tab labels and a sliding indicator image. Server calls run through
 * TestTask, and its type string decides how the reply is handled: type "1" and "2" go to the
 * handler as what codes 200 and 202, and any other type reads the count in listData into
 * BaseApplication.cartNum and updates the cart_num badge. The click handler, the page listener and
 * the indicator animation all share currentIndex and offset. initData relies on cart_viewpager and
 * cart_num, which initUI looks up.
 */
package com.drabera.dianshang.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.drabera.dianshang.R;
import com.drabera.dianshang.adapter.MyFragmentPagerAdapter;
import com.drabera.dianshang.base.BaseApplication;
import com.drabera.dianshang.base.BaseMainActivity;
import com.drabera.dianshang.bean.BaseData;
import com.drabera.dianshang.bean.CartItems;
import com.drabera.dianshang.fragment.FreshSeaFoodFragment;
import com.drabera.dianshang.fragment.NonSeafoodFragment;
import com.drabera.dianshang.utils.JsonHelper;
import com.drabera.dianshang.utils.ProjectUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ShoppingCartActivity extends  BaseMainActivity implements View.OnClickListener, ViewPager.OnPageChangeListener
{
	/** 返回 */
	private ImageView tv_back;
	/** 标题 */
	private TextView tv_title;
	/** 删除 */
	private ImageView tv_add;
	/** 购物车数量*/
	private TextView cart_num;
	/** 首页 */
	private ImageView img_menu_main;
	/** 分类 */
	private ImageView img_menu_fenlei;
	/** 购物车 */
	private ImageView img_menu_cart;
	/** 我的 */
	private ImageView img_menu_mine;
	/** 购物车页 */
	private ViewPager cart_viewpager;
	/** 生鲜、非生鲜 */
	public TextView fresh_txt,non_fresh_txt;
    /** 图卡*/
	public ImageView current_pageView;
	/** 页标识 */
    public int currentIndex = 0;
    /** 图卡偏移量*/
    public int offset;
    /** 购物车栏目*/
    public ArrayList<Fragment> fragments;
    /** 生鲜、非生鲜参数 */
    private String isFresh;
    /** 结算时选中的商品 */
    public String checkProds;
    
    /**
     * Starts empty; setData replaces the list reference instead of copying into it.
     */
    public List<CartItems>  data = new ArrayList<CartItems>();
    
    public List<CartItems> getData() {
		return data;
	}

	public void setData(List<CartItems> data) {
		this.data = data;
	}

	/** 处理网络数据 */
  	@SuppressLint("HandlerLeak")
  	Handler handler = new Handler() {
	  	// TestTask.onPostExecute calls this directly rather than posting a Message, so it runs at
	  	// once on the main thread. Code 200 handles a delete reply, code 201 shows msg.obj as a
	  	// toast, and code 202 handles a checkout reply.
	  	public void handleMessage(Message msg) {
	  		switch (msg.what) {
		  		case 200:
		  			String s = ProjectUtils.getJson(msg.obj.toString());
		  			BaseData bseData=JSONObject.parseObject(s, BaseData.class);
		  			// The result field is compared as the string "true", so any other value,
		  			// including "false", skips the reload.
		  			if(bseData.getResult().equals("true")){
		  				// The same list object is refilled with new fragment instances and wrapped
		  				// in a new adapter, so both pages reload their cart contents after a
		  				// delete.
		  				fragments.clear();
		  				fragments.add(new FreshSeaFoodFragment());
		  		 		fragments.add(new NonSeafoodFragment());
		  				cart_viewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
		  				cart_viewpager.setOnPageChangeListener(ShoppingCartActivity.this);
		  				// Restores the page the user was on, because a new adapter starts at page
		  				// 0; getCatNum then refreshes the badge count.
		  				cart_viewpager.setCurrentItem(currentIndex);
		  				getCatNum();
		  			}
		  			break;
		  		case 201:
		  			Toast.makeText(ShoppingCartActivity.this, msg.obj.toString() , Toast.LENGTH_SHORT).show();
		  			break;
		  		case 202:// 去结算
		  			String s2 = ProjectUtils.getJson(msg.obj.toString());
		  			BaseData bseDat=JSONObject.parseObject(s2, BaseData.class);
		  			// A "true" result opens OrderConfirmActivity with the chosen products from
		  			// checkProds; any other result opens UserLoadActivity with type "1".
		  			if(bseDat.getResult().equals("true")){
		  				Intent intent = new Intent(ShoppingCartActivity.this, OrderConfirmActivity.class).putExtra("prods", checkProds);
						ProjectUtils.startActivityWithAnim(ShoppingCartActivity.this, intent, false, "1");
		  			}else{
  					Intent intent = new Intent(ShoppingCartActivity.this, UserLoadActivity.class).putExtra("type", "1");
					ProjectUtils.startActivityWithAnim(ShoppingCartActivity.this, intent, false, "1");
		  			}
		  		default:
		  			break;
	  		}
  		};
  	};

	@Override
	protected int getContentViewLayoutResId() {
		return R.layout.activity_shoppingcart;	
	}
	/**
	 * Looks up the views, sets up the title bar and bottom menu with the cart icon shown as
	 * selected, and sizes the tab indicator.
	 */
	@Override
	protected void initUI(Bundle savedInstanceState) {
		tv_back=(ImageView) findViewById(R.id.tv_back);
		tv_title=(TextView) findViewById(R.id.tv_title);
		tv_add=(ImageView)findViewById(R.id.tv_add);
		img_menu_main=(ImageView) findViewById(R.id.img_menu_main);
		img_menu_fenlei=(ImageView) findViewById(R.id.img_menu_fenlei);
		img_menu_cart=(ImageView) findViewById(R.id.img_menu_cart);
		cart_num=(TextView)findViewById(R.id.cart_num);
		img_menu_mine=(ImageView) findViewById(R.id.img_menu_mine);
		fresh_txt = (TextView) findViewById(R.id.fresh_txt);
        non_fresh_txt= (TextView) findViewById(R.id.non_fresh_txt);
        
        current_pageView = (ImageView) findViewById(R.id.current_pageView);
        cart_viewpager = (ViewPager) findViewById(R.id.cart_viewpager);
	
        tv_back.setVisibility(View.GONE);
	    tv_title.setText("购物车");
	    tv_add.setVisibility(View.VISIBLE);
	    tv_add.setImageResource(R.drawable.cart_delete);
	    img_menu_main.setOnClickListener(this);
	    img_menu_fenlei.setOnClickListener(this);
	    img_menu_mine.setOnClickListener(this);
	    fresh_txt.setOnClickListener(this);
        non_fresh_txt.setOnClickListener(this);
	    tv_add.setOnClickListener(this);
	    img_menu_cart.setImageResource(R.drawable.cart_select);
	    
	    /** 初始化偏移量 */
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        Display display  = getWindowManager().getDefaultDisplay(); 
        display.getMetrics(metrics);
        int width = metrics.widthPixels; 
        // The indicator is half the screen wide and 3 px tall. For example, a width of 1080 gives
        // a 540 px indicator and an offset of 540, which is the distance it slides per page.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width / 2, 3);
        current_pageView.setLayoutParams(layoutParams);
        Matrix matr = new Matrix();
        offset = width / 2;
        /** 初始化图卡 */
        matr.postTranslate(offset, 0);
        // The matrix shifts the drawn image by offset pixels inside the view.
        current_pageView.setImageMatrix(matr);
	}
	
	/**
	 * The badge is refreshed from the shared count each time the screen returns to the front; it
	 * is hidden when the count is null or "0".
	 */
	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("onResume");
		if(BaseApplication.cartNum!=null && !BaseApplication.cartNum.equals("0")){
			cart_num.setText(BaseApplication.cartNum);
			cart_num.setVisibility(View.VISIBLE);
		}else{
			cart_num.setVisibility(View.GONE);
		}
	}
	/** 切换到当前页 */
	public void changePager() {
		cart_viewpager.setCurrentItem(currentIndex);
	}

	/**
	 * Builds the two pages in the order the click and page handlers cast them: index 0 is fresh,
	 * index 1 is non-fresh.
	 */
	@Override
	protected void initData(Bundle savedInstanceState) {
		/** 添加购物车栏目 */
    	fragments = new ArrayList<Fragment>();
    	fragments.add(new FreshSeaFoodFragment());
 		fragments.add(new NonSeafoodFragment());
		cart_viewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
		cart_viewpager.setOnPageChangeListener(this);
		// This runs before the isFresh extra is read, so the pager opens on the current
		// currentIndex. The extra only changes currentIndex, which later takes effect through
		// changePager or a handler 200 reload.
		cart_viewpager.setCurrentItem(currentIndex);
		isFresh=getIntent().getStringExtra("isFresh");
		if(isFresh!=null && !isFresh.equals("")){
			// parseInt throws NumberFormatException on a non-numeric extra. A value of "1" sets
			// currentIndex to 1.
			currentIndex=Integer.parseInt(isFresh);
			System.out.println("生鲜、非生鲜:"+isFresh);
		}
		System.out.println("initData  "+isFresh);
		getCatNum();
	}
	/** 获取购物车数量 */
	public void getCatNum() {
		// Type "3" matches neither "1" nor "2", so the reply goes to the listData branch that
		// updates the badge.
		TestTask task = new TestTask("3");
		task.execute(String.format("https://www.shop.example/%s", "mall/main/getCatNum.ihtml?jsonpCallback=0"));
	}
	
	//删除购物车商品
	private void delCartProd1(String prods) {
		String canshu="";
		// Several ids separated by commas are sent only as prodNos; a single id is sent as both
		// prodNos and prodNo. For example, "12,15" gives "&prodNos=12,15" and "12" gives
		// "&prodNos=12&prodNo=12".
		if(prods.contains(",")){
			canshu="&prodNos="+prods;
	}else{
			canshu="&prodNos="+prods+"&prodNo="+prods;
		}
		// Type "1" sends the reply to handler code 200, which reloads both pages.
		TestTask task = new TestTask("1");
		task.execute(String.format("https://www.shop.example/%s", "mall/cart/mobileDelCartProd.ihtml?jsonpCallback=0"+canshu));
	}
	
	@Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fresh_txt:
            	// currentIndex is set before switching pages, and onPageSelected also reads and
            	// updates it.
            	currentIndex=0;
            	cart_viewpager.setCurrentItem(currentIndex);
                break;
            case R.id.non_fresh_txt:
            	currentIndex=1;
            	cart_viewpager.setCurrentItem(currentIndex);
                break;
            case R.id.img_menu_main:
            	// Each menu click starts the target screen with no transition animation.
            	startActivity(new Intent(this, MainActivity.class));
             	overridePendingTransition(0, 0);
                break;
            case R.id.img_menu_fenlei:
            	startActivity(new Intent(this, SortCartActivity.class));
            	overridePendingTransition(0, 0);
                break;
            case R.id.img_menu_mine:
            	startActivity(new Intent(this, UserCenterActivity.class));
             	overridePendingTransition(0, 0);
        		break;
            case R.id.tv_add: //删除当前页选中的商品
            	// The cast depends on the page order from initData: index 0 must be a
            	// FreshSeaFoodFragment, otherwise a ClassCastException is thrown.
            	if(currentIndex==0){
            		((FreshSeaFoodFragment) fragments.get(currentIndex)).deleteCartProd();
            	}else{
            		((NonSeafoodFragment) fragments.get(currentIndex)).deleteCartProd();
            	}
            	break;
            default:
                break;
        }
    }
	
    /**
     * Fetches one URL in the background and sends the reply to the handler or the badge, depending
     * on type.
     */
    class TestTask extends AsyncTask<String, Void, String> {
		public String type;
		private TestTask(String t) {
			type=t;
		}
		@Override
		protected String doInBackground(String... params) {
			// Runs on a worker thread; params[0] is the full request URL.
			return JsonHelper.getJson(params[0]);
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// A null or empty reply becomes a handler code 201 toast reading "服务器连接失败".
			if (result != null && !"".equals(result)) {
				// A reply counts as valid if "result" or "listData" appears anywhere in its text;
				// this is a plain substring match, not a parse.
				if (result.contains("result")||result.contains("listData")) {
	    			if(type.equals("1")){
	    				Message message = new Message();
	    				message.what = 200;
						message.obj = result;
						handler.handleMessage(message);
					} else  if(type.equals("2")){
						Message message = new Message();
	    				message.what = 202;
						message.obj = result;
						handler.handleMessage(message);
					} else {
						try {
							org.json.JSONObject object=new org.json.JSONObject(result);
							// getString throws JSONException if listData is missing. The exception
							// is only printed, and both the badge and cartNum stay as they were.
							BaseApplication.cartNum=object.getString("listData");
							System.out.println(BaseApplication.cartNum);
							if(BaseApplication.cartNum!=null && !BaseApplication.cartNum.equals("0")){
								cart_num.setText(BaseApplication.cartNum);
								cart_num.setVisibility(View.VISIBLE);
							}else{
								cart_num.setVisibility(View.GONE);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				} else {
					System.out.println(result);
	    			Toast.makeText(ShoppingCartActivity.this, "网络异常,请稍后重试",
	    					Toast.LENGTH_SHORT).show();
	    		}
			} else {
				Message message = new Message();
    			message.what = 201;
				message.obj = "服务器连接失败";
				handler.handleMessage(message);
			}
		}
    }

	/**
	 * ViewPager.OnPageChangeListener requires these callbacks; scroll progress is not used.
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}

	@Override
	public void onPageSelected(int arg0) {
		 	// The indicator slides from the old page's offset to the new one. With offset 540,
		 	// moving from page 0 to 1 animates x from 0 to 540 over 200 ms. currentIndex is
		 	// updated only after the animation is built, so the old value marks the start.
		 	Animation animation = new TranslateAnimation(currentIndex * offset, arg0 * offset, 0, 0);// 位移动画
	        currentIndex = arg0;
	        animation.setFillAfter(true);// 动画终止时停留在最后一帧，不然回到没有执行前的状态
	        animation.setDuration(200);// 动画持续时间0.2秒
	        current_pageView.startAnimation(animation);// 是用ImageView来显示动画
	        // Highlights the selected label, resets the other, and tells the newly selected
	        // fragment to reload through getViewMyCart1.
	        if(arg0==0){
	        	fresh_txt.setTextColor(getResources().getColor(R.color.text_yellow));
		        non_fresh_txt.setTextColor(getResources().getColor(R.color.black));
		        ((FreshSeaFoodFragment) fragments.get(currentIndex)).getViewMyCart1();
			}else{
				fresh_txt.setTextColor(getResources().getColor(R.color.black));
				non_fresh_txt.setTextColor(getResources().getColor(R.color.text_yellow));
				((NonSeafoodFragment) fragments.get(currentIndex)).getViewMyCart1();
			}
		
	}
}
