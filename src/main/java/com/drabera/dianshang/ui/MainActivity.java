/*
 * Runs the shop's home screen. It builds a header with a banner carousel, its dot indicators and
 * three category tiles, fetches the home data on a background task, and fills the header and the
 * product list from it. initData creates the image loader and the header holder, then
 * initListViewHeader inflates the header and starts the fetch through getMainValues1 and TestTask.
 * onPostExecute fills every view on the main thread. A single Handler and Runnable auto-advance
 * the carousel every 2000 ms. currentItem is shared between onPageSelected, the runnable and
 * onPageScrollStateChanged, and onPause and onResume stop and restart the timer.
 */
package com.drabera.dianshang.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.drabera.dianshang.R;
import com.drabera.dianshang.adapter.AdvPagerAdapter;
import com.drabera.dianshang.adapter.MainListAdapter;
import com.drabera.dianshang.base.BaseApplication;
import com.drabera.dianshang.base.BaseMainActivity;
import com.drabera.dianshang.bean.Banners;
import com.drabera.dianshang.bean.LocalProducts;
import com.drabera.dianshang.bean.MainValues;
import com.drabera.dianshang.bean.MainValuesBean;
import com.drabera.dianshang.bean.SaleItems;
import com.drabera.dianshang.bean.TestBean;
import com.drabera.dianshang.bean.ThirdCategory;
import com.drabera.dianshang.utils.DialogUtils;
import com.drabera.dianshang.utils.JsonHelper;
import com.drabera.dianshang.utils.ListViewForScrollView;
import com.drabera.dianshang.utils.ProjectUtils;
import com.drabera.dianshang.utils.SharedPreferencesUtils;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

/**
 * Implements the page-change, pull-to-refresh, click and item-click interfaces, so the activity
 * registers itself as the listener for the pager, scroll view, menu buttons and product list.
 */
public class MainActivity extends BaseMainActivity 
                      implements ViewPager.OnPageChangeListener, PullToRefreshBase.OnRefreshListener2<ScrollView>, View.OnClickListener,AdapterView.OnItemClickListener{

	private Button btn_search;
	private PullToRefreshScrollView sv;
	private ListViewForScrollView ptrlv;
	private ImageView img_menu_main,img_menu_fenlei,img_menu_cart,img_menu_mine;
	private ListViewHead head;
	private ArrayList<View> views;
	private ImageView[] dotsView;
	private ArrayList<Banners> banners;
	private LinearLayout headview;
	private TextView cart_num;
	private HttpUtils httpUtils;
	private FinalBitmap finalBitmap;
	private BitmapUtils bitmap;
	private List<ThirdCategory> list=new ArrayList<>();
	private List<TestBean> testBeans=new ArrayList<>();
	private MainValues mainValues=new MainValues();
	private String img_path;
	private int currentItem;
	private Handler handler=new Handler();
	private TextView tv_map;
	/**
	 * Advances the pager one page past currentItem and reposts itself, so one post keeps the
	 * carousel cycling until removeCallbacks is called. Every start path removes or pauses the
	 * previous post first, except the first start after loading.
	 */
	private Runnable runnable=new Runnable() {
		@Override
		public void run() {
			// currentItem is -1 only after onPageScrollStateChanged detects a move past the last
			// real page. -1 + 1 jumps to page 0 without animation, so the wrap back is not shown
			// as a sweep across every page.
			if(currentItem==-1){
				head.vp_adv.setCurrentItem(currentItem+1,false);
			}else{
				head.vp_adv.setCurrentItem(currentItem+1,true);
			}
			handler.postDelayed(this, 2000);
		}
	};
	
	
	@Override
	protected int getContentViewLayoutResId() {
		return R.layout.activity_main;
	}

	@Override
	protected void initUI(Bundle savedInstanceState) {
		btn_search=(Button)findViewById(R.id.btn_search);
		tv_map = (TextView)findViewById(R.id.tv_map);
		ptrlv=(ListViewForScrollView)findViewById(R.id.myGridView1);
		img_menu_main=(ImageView)findViewById(R.id.img_menu_main);
		img_menu_fenlei=(ImageView)findViewById(R.id.img_menu_fenlei);
		img_menu_cart=(ImageView)findViewById(R.id.img_menu_cart);
		cart_num=(TextView)findViewById(R.id.cart_num);
		img_menu_mine=(ImageView)findViewById(R.id.img_menu_mine);
		headview=(LinearLayout)findViewById(R.id.headview);
		sv=(PullToRefreshScrollView)findViewById(R.id.ptr_scrollview);
		sv.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
		sv.setOnRefreshListener(this);
		btn_search.setOnClickListener(this);
		img_menu_fenlei.setOnClickListener(this);
		img_menu_mine.setOnClickListener(this);
		img_menu_cart.setOnClickListener(this);
		img_menu_main.setImageResource(R.drawable.main_select);
		ptrlv.setOnItemClickListener(this);
	}
	/**
	 * Holds the views found in the inflated list_main_head layout; initListViewHeader assigns all
	 * of its fields, and everything else reads them.
	 */
	private class ListViewHead{
		private ViewPager vp_adv;
		private LinearLayout guide_dot;
		private RelativeLayout vp_adv_rl;
		private RelativeLayout rl_one,rl_two,rl_three,tv_more_fenlei,tv_more_xiangqing;
		private ImageView img_show_one,img_show_two,img_show_three;
		private TextView jingxuan_txt,changdi_txt;
	}
	
	/**
	 * Inflates the header with headview as parent but attachToRoot false, so the parent's layout
	 * params apply; the header is then added at the end. Needs headview assigned by initUI and
	 * head created by initData.
	 */
	private void initListViewHeader(LinearLayout listView) {
	    //按照定义的布局创建布局文件，主要用于和listView进行传递值
		LinearLayout listHeadLayout= (LinearLayout) LayoutInflater.from(this).inflate(R.layout.list_main_head, listView, false);
		DisplayMetrics dm = getResources().getDisplayMetrics();       
		Display d =getWindowManager().getDefaultDisplay();
		d.getMetrics(dm);
		int width=dm.widthPixels;
		// The banner is kept at a 2:1 ratio of the screen width, for example 1080 px wide gives
		// 1080×540.
		android.widget.RelativeLayout.LayoutParams mLayoutParams=new RelativeLayout.LayoutParams(width, width/2);
	    //此后，就可以对listHeadLayout中的控件进行操作了
	    head.guide_dot=(LinearLayout)listHeadLayout.findViewById(R.id.guide_dot);
	    head.vp_adv=(ViewPager)listHeadLayout.findViewById(R.id.vp_adv);
	    head.img_show_one=(ImageView) listHeadLayout.findViewById(R.id.img_show_one);
	    head.img_show_two=(ImageView)listHeadLayout.findViewById(R.id.img_show_two);
	    head.img_show_three=(ImageView)listHeadLayout.findViewById(R.id.img_show_three);
	    head.vp_adv_rl=(RelativeLayout) listHeadLayout.findViewById(R.id.vp_adv_rl);
	    head.rl_one=(RelativeLayout)listHeadLayout.findViewById(R.id.rl_one);
	    head.rl_two=(RelativeLayout)listHeadLayout.findViewById(R.id.rl_two);
	    head.rl_three=(RelativeLayout)listHeadLayout.findViewById(R.id.rl_three);
	    head.tv_more_fenlei=(RelativeLayout)listHeadLayout.findViewById(R.id.tv_more_fenlei);
	    head.tv_more_xiangqing=(RelativeLayout)listHeadLayout.findViewById(R.id.tv_more_xiangqing);
	    head.jingxuan_txt=(TextView)listHeadLayout.findViewById(R.id.jingxuan_txt);
	    head.changdi_txt=(TextView)listHeadLayout.findViewById(R.id.changdi_txt);
	    head.vp_adv.setLayoutParams(mLayoutParams);
	    //分类点击事件
	    head.rl_one.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Navigates only when the tile's tag is a non-empty string.
				// "".equalsIgnoreCase(null) is false, so a null tag passes the first test and the
				// null check then rejects it. Tags come from sale-item category numbers set after
				// the fetch.
				if(!"".equalsIgnoreCase((String)head.rl_one.getTag())&&(String)head.rl_one.getTag()!=null){
					Intent intent1 = new Intent(MainActivity.this,SortSearchActivity.class);
					intent1.putExtra("oprtCatNo", (String)head.rl_one.getTag());
					intent1.putExtra("feilei", "商品分类");
					ProjectUtils.startActivityWithAnim(MainActivity.this, intent1, false, "1");
				}
			}
		});
	    head.rl_two.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!"".equalsIgnoreCase((String)head.rl_two.getTag())&&(String)head.rl_two.getTag()!=null){
					Intent intent1 = new Intent(MainActivity.this,SortSearchActivity.class);
					intent1.putExtra("oprtCatNo", (String)head.rl_two.getTag());
					intent1.putExtra("feilei", "商品分类");
					ProjectUtils.startActivityWithAnim(MainActivity.this, intent1, false, "1");
				}
			}
		});
	    head.rl_three.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!"".equalsIgnoreCase((String)head.rl_three.getTag())&&(String)head.rl_three.getTag()!=null){
					Intent intent1 = new Intent(MainActivity.this,SortSearchActivity.class);
					intent1.putExtra("oprtCatNo", (String)head.rl_three.getTag());
					intent1.putExtra("feilei", "商品分类");
					ProjectUtils.startActivityWithAnim(MainActivity.this, intent1, false, "1");
				}
			}
		});
	    head.tv_more_fenlei.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
	    	// banners must exist before the fetch result arrives, because onPostExecute clears it
	    	// in place.
	    	banners=new ArrayList<>();
	    
	    getMainValues1();
	    // The request is already running when the header is attached; its result is delivered
	    // later on the main thread, so the header views are in place by then.
	    headview.addView(listHeadLayout);
		    
	}
	
	/**
	 * Sets up a carousel of four identical placeholder images, sizes the dots to four and starts
	 * the timer.
	 */
	private void initAdv() {
		views = new ArrayList<View>();
		ImageView left = new ImageView(this);
		left.setImageResource(R.drawable.img_main_bg);
		views.add(left);
		ImageView left2 = new ImageView(this);
		left2.setImageResource(R.drawable.img_main_bg);
		views.add(left2);
		ImageView right = new ImageView(this);
		right.setImageResource(R.drawable.img_main_bg);
		views.add(right);
		ImageView right2 = new ImageView(this);
		right2.setImageResource(R.drawable.img_main_bg);
		views.add(right2);

		head.vp_adv.setAdapter(new AdvPagerAdapter(this, views,banners));
		head.vp_adv.setOnPageChangeListener(this);
		initDotView(views.size());
		handler.postDelayed(runnable, 2000);
	}
	/**
	 * Builds one 10×10 px dot per page with a 5 px right and bottom margin, marking the first as
	 * current. removeAllViews makes a repeated call after a refresh replace the dots instead of
	 * appending to them.
	 */
	private void initDotView(int size) {
		ImageView imageView = new ImageView(this);
		// onPageSelected indexes this array up to views.size(), so the size passed here must match
		// the number of pager views. The fetch code passes banners.size(), which matches because
		// each loop step adds to both lists.
		dotsView = new ImageView[size];

		head.guide_dot.removeAllViews();
		for (int i = 0; i < size; i++) {
			ImageView iv = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10, 10);
			params.rightMargin = 5;
			params.bottomMargin = 5;
			iv.setLayoutParams(params);
			dotsView[i] = iv;
			if (i == 0) {
				iv.setImageResource(R.drawable.page_now);
			} else {
				iv.setImageResource(R.drawable.page);
			}
		   head.guide_dot.addView(iv);
		}
	}
	/**
	 * Both the loading image and the failure image are set to img_bg. head is created before
	 * initListViewHeader, which fills its fields.
	 */
	@Override
	protected void initData(Bundle savedInstanceState) {
		finalBitmap=new FinalBitmap(this);
		finalBitmap.configDefaultLoadFailedImage(R.drawable.img_bg);
		finalBitmap.configDefaultLoadingImage(R.drawable.img_bg);
		httpUtils=new HttpUtils();
		img_path=SharedPreferencesUtils.getStringPreference(this, SharedPreferencesUtils.SHARE_IMG_PATH_HEAD);
		head=new ListViewHead();
		initListViewHeader(headview);
	}
	/**
	 * Shows the progress dialog; onPostExecute dismisses it first on every path, so success and
	 * failure both close it.
	 */
	private void getMainValues1(){
		DialogUtils.getInstance().dialogShow(MainActivity.this);
		new TestTask().execute(String.format("https://www.shop.example/%s", "mall/main/mobileGetMainIndex.ihtml?jsonpCallback=0"));
	}
	//网络请求首页数据
	private void getMainValues() {
		httpUtils.send(HttpRequest.HttpMethod.GET, String.format("https://www.shop.example/%s", "mall/main/mobileGetMainIndex.ihtml?jsonpCallback=0"), new RequestCallBack<String>() {
			
			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				sv.onRefreshComplete();
				String s=ProjectUtils.getJson(arg0.result);
				mainValues=JSONObject.parseObject(s, MainValuesBean.class).getMainValues();
				Log.i("s", s);
				String url_one=mainValues.getSaleitem().getSaleitems().get(0).getPicurl();
				head.rl_one.setTag(mainValues.getSaleitem().getSaleitems().get(0).getCategoryNo());
				head.rl_two.setTag(mainValues.getSaleitem().getSaleitems().get(1).getCategoryNo());
				head.rl_three.setTag(mainValues.getSaleitem().getSaleitems().get(2).getCategoryNo());
				finalBitmap.display(head.img_show_one, url_one);
				finalBitmap.display(head.img_show_two, mainValues.getSaleitem().getSaleitems().get(1).getPicurl());
				finalBitmap.display(head.img_show_three, mainValues.getSaleitem().getSaleitems().get(2).getPicurl());
				views=new ArrayList<View>();
				views.clear();
				banners.clear();
				System.out.println("首页banner："+mainValues.getBanner().getBanners());
				try {
					
					
					for(int i=0;i<mainValues.getBanner().getBanners().size();i++){
						System.out.println("单个banner："+mainValues.getBanner().getBanners().get(i));
						banners.add(mainValues.getBanner().getBanners().get(i));
						ImageView img=new ImageView(MainActivity.this);
						img.setScaleType(ImageView.ScaleType.FIT_XY);
						finalBitmap.display(img, mainValues.getBanner().getBanners().get(i).getPicurl());
						views.add(img);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				head.vp_adv.setAdapter(new AdvPagerAdapter(MainActivity.this, views,banners));
				head.vp_adv.setOnPageChangeListener(MainActivity.this);
				
				testBeans.clear();
				for(int i=0;i<mainValues.getLocalproduct().getLocalproducts().size();i++){
					TestBean testBean=new TestBean();
					testBean.setImg(mainValues.getLocalproduct().getLocalproducts().get(i).getPicurl());
					testBean.setProdNo(mainValues.getLocalproduct().getLocalproducts().get(i).getProdNo());
					testBean.setNewPrice(mainValues.getLocalproduct().getLocalproducts().get(i).getSellPrice());
					testBean.setOldPrice(mainValues.getLocalproduct().getLocalproducts().get(i).getMarketPrice());
					testBean.setTitle(mainValues.getLocalproduct().getLocalproducts().get(i).getName());
					testBeans.add(testBean);
				}
				ptrlv.setAdapter(new MainListAdapter(MainActivity.this, testBeans));
				
				initDotView(banners.size());
				handler.postDelayed(runnable, 2000);
			}
			
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				
			}
		});
	}

	/**
	 * The timer restarts only once a pager adapter exists, meaning data or placeholders have
	 * loaded. Removing first leaves at most one pending post.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if(head!=null&&head.vp_adv!=null&&head.vp_adv.getAdapter()!=null){
			handler.removeCallbacks(runnable);
			handler.postDelayed(runnable, 2000);
		}
	}
	/**
	 * Refreshes the cart badge when returning to this screen: a cartNum of "3" shows "3", while
	 * null or "0" hides the badge.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		if(BaseApplication.cartNum!=null&&!BaseApplication.cartNum.equals("0")){
			cart_num.setText(BaseApplication.cartNum);
			cart_num.setVisibility(View.VISIBLE);
		}else{
			cart_num.setVisibility(View.GONE);
		}
	}
	/**
	 * Stops the carousel so it does not keep advancing pages while the screen is not in front.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		handler.removeCallbacks(runnable);
	}
	@Override
	public void onPageScrollStateChanged(int arg0) {
		// 0 is ViewPager's idle state, so the check runs only after a swipe or animated move
		// settles.
		if (arg0 == 0) {
			// past the last real page: restart the carousel from the beginning
			int curr = head.vp_adv.getCurrentItem();
			// With an adapter count of 5, lastReal is 3. Settling on page 4 sets currentItem to
			// -1, so the next tick jumps to page 0.
			int lastReal = head.vp_adv.getAdapter().getCount() - 2;
			if (curr > lastReal) {
				handler.removeCallbacks(runnable);
				currentItem=-1;
				handler.postDelayed(runnable, 2000);
			}
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	/**
	 * Stores the position for the runnable and highlights the matching dot. A position at or
	 * beyond views.size() leaves every dot unselected.
	 */
	@Override
	public void onPageSelected(int position) {
		currentItem=position;
		for (int i = 0; i < views.size(); i++) {
			if (position == i) {
				dotsView[i].setImageResource(R.drawable.page_now);
			} else {
				dotsView[i].setImageResource(R.drawable.page);
			}
		}
	}

	/**
	 * The three bottom-menu targets open with overridePendingTransition(0, 0), which suppresses
	 * the switch animation. The home icon is not registered, so tapping it does nothing.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.img_menu_fenlei:
			startActivity(new Intent(MainActivity.this, SortCartActivity.class));
			overridePendingTransition(0, 0);
			break;
		case R.id.img_menu_cart:
			startActivity(new Intent(MainActivity.this, ShoppingCartActivity.class));
			overridePendingTransition(0, 0);
			break;
		case R.id.img_menu_mine:
			startActivity(new Intent(MainActivity.this, UserCenterActivity.class));
			overridePendingTransition(0, 0);
			break;
		case R.id.btn_search:
			Intent intent = new Intent(MainActivity.this, SearchActivity.class);
			intent.putExtra("main_tag", "1");
			ProjectUtils.startActivityWithAnim(MainActivity.this, intent, false, "1");
			break;
		}
	}

	/**
	 * Reruns the same fetch as the first load; onPostExecute calls onRefreshComplete on each
	 * outcome to end the pull indicator.
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		getMainValues1();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		
	}

	/**
	 * The header lives in headview rather than as a list header, so the position maps directly
	 * onto testBeans, which the adapter was built from.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Intent itemIntent=new Intent(MainActivity.this,CommodityDetail.class);
		itemIntent.putExtra("prodNo", testBeans.get(arg2).getProdNo());
		ProjectUtils.startActivityWithAnim(MainActivity.this, itemIntent, false, "1");
	}
	
	/**
	 * Downloads the response text off the main thread through JsonHelper, then parses it and
	 * updates all views in onPostExecute.
	 */
	class TestTask extends AsyncTask<String, Void, String>{

		@Override
		protected String doInBackground(String... params) {
			return JsonHelper.getJson(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			DialogUtils.getInstance().dialogDismiss();
			// A null or empty body counts as a network failure: the refresh indicator stops and a
			// toast appears, leaving the previous content on screen.
			if (result == null || "".equals(result)) {
				sv.onRefreshComplete();
				Toast.makeText(MainActivity.this, "网络异常,请稍后重试", Toast.LENGTH_SHORT).show();
			} else {
				sv.onRefreshComplete();
				// A body without the substring "result" is treated as a failure too; only bodies
				// containing it are parsed.
				if (result.contains("result")) {
					try {
						String s=ProjectUtils.getJson(result);
						mainValues=JSONObject.parseObject(s, MainValuesBean.class).getMainValues();
						Log.i("s", s);
						// url_one stays null when there are no sale items, which avoids get(0) on
						// an empty list.
						String url_one=mainValues.getSaleitem().getSaleitems().size()>0?mainValues.getSaleitem().getSaleitems().get(0).getPicurl():null;
						head.jingxuan_txt.setText(mainValues.getSaleitem().getName());
						// All tiles are re-enabled first, so a refresh with more items restores
						// tiles disabled by an earlier, shorter response.
						head.rl_one.setClickable(true);
						head.rl_two.setClickable(true);
						head.rl_three.setClickable(true);
						// With two sale items, for example, tiles one and two get tags and images
						// and tile three is disabled. From three items on, any extras are ignored.
						if(mainValues.getSaleitem().getSaleitems().size()==0){
							head.rl_one.setClickable(false);
							head.rl_two.setClickable(false);
							head.rl_three.setClickable(false);
						}else if(mainValues.getSaleitem().getSaleitems().size()==1){
							head.rl_one.setTag(mainValues.getSaleitem().getSaleitems().get(0).getCategoryNo());
							finalBitmap.display(head.img_show_one, url_one);
							head.rl_two.setClickable(false);
							head.rl_three.setClickable(false);
						}else if(mainValues.getSaleitem().getSaleitems().size()==2){
							head.rl_one.setTag(mainValues.getSaleitem().getSaleitems().get(0).getCategoryNo());
							head.rl_two.setTag(mainValues.getSaleitem().getSaleitems().get(1).getCategoryNo());
							finalBitmap.display(head.img_show_one, url_one);
							finalBitmap.display(head.img_show_two, mainValues.getSaleitem().getSaleitems().get(1).getPicurl());
							head.rl_three.setClickable(false);
						}else if(mainValues.getSaleitem().getSaleitems().size()>=3){
							head.rl_one.setTag(mainValues.getSaleitem().getSaleitems().get(0).getCategoryNo());
							head.rl_two.setTag(mainValues.getSaleitem().getSaleitems().get(1).getCategoryNo());
							head.rl_three.setTag(mainValues.getSaleitem().getSaleitems().get(2).getCategoryNo());
							finalBitmap.display(head.img_show_one, url_one);
							finalBitmap.display(head.img_show_two, mainValues.getSaleitem().getSaleitems().get(1).getPicurl());
							finalBitmap.display(head.img_show_three, mainValues.getSaleitem().getSaleitems().get(2).getPicurl());
						}
						views=new ArrayList<View>();
						views.clear();
						banners.clear();
						// A failure partway through the banner loop keeps the banners and views
						// built so far and still installs the adapter with them.
						try {
							for(int i=0;i<mainValues.getBanner().getBanners().size();i++){
								
								banners.add(mainValues.getBanner().getBanners().get(i));
								ImageView img=new ImageView(MainActivity.this);
								img.setScaleType(ImageView.ScaleType.FIT_XY);
								finalBitmap.display(img, mainValues.getBanner().getBanners().get(i).getPicurl());
								views.add(img);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						// A new adapter and listener are installed on each load, so the pager
						// always shows the latest banner list.
						head.vp_adv.setAdapter(new AdvPagerAdapter(MainActivity.this, views,banners));
						head.vp_adv.setOnPageChangeListener(MainActivity.this);
						
						testBeans.clear();
						head.changdi_txt.setText(mainValues.getLocalproduct().getName());
						for(int i=0;i<mainValues.getLocalproduct().getLocalproducts().size();i++){
							TestBean testBean=new TestBean();
							testBean.setImg(mainValues.getLocalproduct().getLocalproducts().get(i).getPicurl());
							testBean.setProdNo(mainValues.getLocalproduct().getLocalproducts().get(i).getProdNo());
							testBean.setNewPrice(mainValues.getLocalproduct().getLocalproducts().get(i).getSellPrice());
							testBean.setOldPrice(mainValues.getLocalproduct().getLocalproducts().get(i).getMarketPrice());
							testBean.setTitle(mainValues.getLocalproduct().getLocalproducts().get(i).getName());
							testBeans.add(testBean);
						}
						ptrlv.setAdapter(new MainListAdapter(MainActivity.this, testBeans));
						
						// Dots are rebuilt to the new banner count, and the timer is removed
						// before reposting so repeated refreshes do not stack extra posts.
						initDotView(banners.size());
						handler.removeCallbacks(runnable);
						handler.postDelayed(runnable, 2000);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					// 0 is the value of Toast.LENGTH_SHORT.
					Toast.makeText(getApplicationContext(), "网络异常,请稍后重试",
							0).show();
				}
			}
		
		}
		
	}

}
