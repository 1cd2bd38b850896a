/*
 * Category screen: the bottom menu opens the other main screens, the search button opens
 * SearchActivity with main_tag "2", and ep_lv lists the top-level categories fetched from the
 * server. initData starts one TestTask, which shows a progress dialog, fetches the category JSON
 * in the background, then dismisses the dialog and binds the parsed list to a TestAdapter. addInfo
 * fills groupStr and itemStr with fixed sample groups, and the groups and child arrays hold fixed
 * menu text.
 */
package com.drabera.dianshang.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.drabera.dianshang.R;
import com.drabera.dianshang.adapter.ExpandListViewAdapter;
import com.drabera.dianshang.adapter.TestAdapter;
import com.drabera.dianshang.base.BaseApplication;
import com.drabera.dianshang.base.BaseMainActivity;
import com.drabera.dianshang.bean.CategoryListBean;
import com.drabera.dianshang.bean.CategoryLists;
import com.drabera.dianshang.utils.DialogUtils;
import com.drabera.dianshang.utils.JsonHelper;
import com.drabera.dianshang.utils.ListViewForScrollView;
import com.drabera.dianshang.utils.ProjectUtils;
import com.lidroid.xutils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public class SortCartActivity extends  BaseMainActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{
	/** 首页 */
	private ImageView img_menu_main;
	/** 分类 */
	private ImageView img_menu_fenlei;
	/** 购物车 */
	private ImageView img_menu_cart;
	/** 我的 */
	private ImageView img_menu_mine;
	/** 数目*/
	private TextView cart_num;
	
	private TextView tv_city;
	private Button btn_search;
	
	ListView ep_lv;
	
	ExpandListViewAdapter adapter2;
	TestAdapter adapter;
	
	/**
	 * Replaced with the parsed list on each successful load.
	 */
	private List<CategoryLists> categoryLists = new ArrayList<CategoryLists>();
	
	private LayoutInflater layoutInflater;
	
	/**显示数据的列表 */
	private ListViewForScrollView toolbarGrid;
	
	private HttpUtils httpUtils;
	
	/** 一级菜单数据 */
	public String groups[] = { "列表1", "列表2", "列表3" };
	/** 二级菜单数据 */
	public String child[][] = { { "" }, { "" }, { "" } };
	
	@Override
	protected int getContentViewLayoutResId() {
		return R.layout.activity_sortcart;	
	}
	@Override
	protected void initUI(Bundle savedInstanceState) {
		tv_city=(TextView) findViewById(R.id.tv_city);
		btn_search=(Button) findViewById(R.id.btn_search);
		img_menu_main=(ImageView) findViewById(R.id.img_menu_main);
		img_menu_fenlei=(ImageView) findViewById(R.id.img_menu_fenlei);
		img_menu_cart=(ImageView) findViewById(R.id.img_menu_cart);
		cart_num=(TextView)findViewById(R.id.cart_num);
		img_menu_mine=(ImageView) findViewById(R.id.img_menu_mine);
		ep_lv=(ListView) findViewById(R.id.ep_lv);

		tv_city.setVisibility(View.GONE);
		btn_search.setOnClickListener(this);
		img_menu_main.setOnClickListener(this);
		img_menu_mine.setOnClickListener(this);
		img_menu_cart.setOnClickListener(this);
		img_menu_fenlei.setImageResource(R.drawable.fanlei_select);
		// Row clicks go to onItemClick, which needs the adapter that exists only after a
		// successful load. Rows appear only after that point, so the order holds.
		ep_lv.setOnItemClickListener(this);
		
		// groupStr and itemStr already exist here, because field initializers run at construction,
		// before initUI.
		addInfo("Andy",new String[] { "牛奶", "饼干", "话梅" });
	    addInfo("Fairy",new String[] { "死神", "火影", "海贼" });
		addInfo("Jerry",new String[] { "斗鱼", "火猫", "虎牙" });
		addInfo("Tom",new String[] { "京东", "淘宝", "电商" });

		// The badge is set once from the shared count when the views are created; this screen has
		// no onResume refresh.
		if(BaseApplication.cartNum!=null && !BaseApplication.cartNum.equals("0")){
			cart_num.setText(BaseApplication.cartNum);
			cart_num.setVisibility(View.VISIBLE);
		}else{
			cart_num.setVisibility(View.GONE);
		}
		
	}
	
	@Override
	protected void initData(Bundle savedInstanceState) {
        httpUtils = new HttpUtils();
			  loadData();
	}
	/**加载网络数据*/
	private void loadData() {
	    // The dialog is shown before the request, and onPostExecute dismisses it first on every
	    // outcome: success, a bad reply or no reply.
	    DialogUtils.getInstance().dialogShow(this);
		String uri = String.format("https://www.shop.example/%s", "mall/main/mobileGetTopCat.ihtml?jsonpCallback=0");
		TestTask task = new TestTask("1");
		task.execute(uri);
	}
	class TestTask extends AsyncTask<String, Void, String> {
		public String type;
		private TestTask(String t) {
			type=t;
		}
		@Override
		protected String doInBackground(String... params) {
			return JsonHelper.getJson(params[0]);
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			DialogUtils.getInstance().dialogDismiss();
			if (result != null && !"".equals(result)) {
				// Checks for the substring "result", then passes the text through
				// ProjectUtils.getJson before fastjson maps it onto CategoryListBean.
				if (result.contains("result")) {
					String s = ProjectUtils.getJson(result);
					System.out.println("分类："+s);
					categoryLists = JSONObject.parseObject(s,CategoryListBean.class)
							.getCategoryList();
					  
			          // A new adapter is created on each load rather than updating the old one.
			          adapter=new TestAdapter(categoryLists,SortCartActivity.this);
			          ep_lv.setAdapter(adapter);
			          adapter.notifyDataSetChanged();
				} else {
					Toast.makeText(SortCartActivity.this.getApplicationContext(), "网络异常,请稍后重试",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(SortCartActivity.this, "服务器连接失败",
						Toast.LENGTH_SHORT).show();
			}
		}
	}
	 /**
	  * Appends the group name and a new list copied from child at the same index, so group i's
	  * children are itemStr.get(i). For example, addInfo("Tom", three names) adds "Tom" to
	  * groupStr and a three-entry list to itemStr.
	  */
	 private void addInfo(String group,String[] child) {
		  groupStr.add(group);
		  List<String>childitem = new ArrayList<String>();
		  for (int i = 0; i < child.length; i++) {
		   childitem.add(child[i]);
		  }
		  itemStr.add(childitem);
	 }
	 private ArrayList<List<String>> itemStr = new ArrayList<List<String>>();
	 private ArrayList<String> groupStr = new ArrayList<String>();

	@Override
	public void onClick(View view) {
		// There is no case for img_menu_fenlei; initUI gives it no listener and only marks it as
		// the selected tab.
		switch (view.getId()) {
	    	case R.id.img_menu_main:
	    		startActivity(new Intent(this, MainActivity.class));
    	 		overridePendingTransition(0, 0);
    			break;
	    	case R.id.img_menu_cart:
	    		startActivity(new Intent(this, ShoppingCartActivity.class));
	    		overridePendingTransition(0, 0);
	    		break;
	    	case R.id.img_menu_mine:
	    		startActivity(new Intent(this, UserCenterActivity.class));
	    		overridePendingTransition(0, 0);
	    		break;
	    	case R.id.btn_search:
				Intent intent = new Intent(SortCartActivity.this,SearchActivity.class).putExtra("main_tag", "2");
				ProjectUtils.startActivityWithAnim(SortCartActivity.this, intent, false,"1");
	    		break;
		}
	}
	/**
	 * Passes the clicked row view and its position to the adapter, which changes that row's image.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		adapter.changeImageVisable(view, position);
	}
}
