/*
 * Shows the user's coupons in a pull-to-refresh list split over four status tabs, with an extra
 * activate button. A tab click, a pull-down or onResume resets pageNo to 1, empties the shared
 * coupons list and calls mobileQueryCoupones. That method builds a GET URL from pageNo and
 * menuIndex and runs CouponTask off the main thread. CouponTask's onPostExecute parses the reply,
 * appends rows to the same list the adapter holds, and switches between the list and the prompt
 * text. Pull-up only increments pageNo so the next page is appended, and a failed fetch rolls
 * pageNo back.
 */
package com.drabera.dianshang.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.drabera.dianshang.R;
import com.drabera.dianshang.adapter.CouponAdapter;
import com.drabera.dianshang.base.BaseActivity;
import com.drabera.dianshang.bean.Coupons;
import com.drabera.dianshang.bean.CouponsBean;
import com.drabera.dianshang.utils.DialogUtils;
import com.drabera.dianshang.utils.JsonHelper;
import com.drabera.dianshang.utils.ProjectUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyCouponActivity extends BaseActivity implements View.OnClickListener,
		PullToRefreshBase.OnRefreshListener2<ListView> {
	private ImageView tv_back;
	private TextView tv_title;
	private ImageView current_pageView;
	private TextView unuse_txt;
	private TextView used_txt;
	private TextView using_txt;
	private TextView overdue_txt;
	private TextView activate_txt;
	private PullToRefreshListView coupon_lv;
	/**
	 * Holds a reference to coupons, so that list must be cleared and appended in place; assigning
	 * a new list would leave the adapter showing the old one.
	 */
	CouponAdapter adapter;
	private List<Coupons> coupons = new ArrayList<Coupons>();
	/**
	 * Page number sent with the next request, 1-based; it is reset to 1 whenever the list is
	 * emptied.
	 */
	private int pageNo = 1;
	/**
	 * Value sent to the server, not the tab position: tabs 0, 1, 2, 3 send 0, 1, 4, 2
	 * respectively.
	 */
	private int menuIndex = 0;
	/**
	 * Static handle to the live instance, set in initData and cleared in onDestroy.
	 */
	public static Activity activity;
	private TextView prompt_txt;
	/**
	 * Tab position 0 to 3 where the indicator image currently rests; it is used as the start of
	 * the next slide.
	 */
	public int currentIndex = 0;
	/**
	 * One quarter of the screen width in pixels, set in initData; tab n sits at n * offset.
	 */
	public int offset;

	@Override
	protected int getContentViewLayoutResId() {
		return R.layout.activity_mycoupon;
	}

	@Override
	protected void initUI(Bundle savedInstanceState) {
		tv_back = (ImageView) findViewById(R.id.tv_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		activate_txt = (TextView) findViewById(R.id.activate_txt);
		unuse_txt = (TextView) findViewById(R.id.unuse_txt);
		used_txt = (TextView) findViewById(R.id.used_txt);
		using_txt = (TextView) findViewById(R.id.using_txt);
		overdue_txt = (TextView) findViewById(R.id.overdue_txt);
		current_pageView = (ImageView) findViewById(R.id.current_pageView);
		coupon_lv = (PullToRefreshListView) findViewById(R.id.coupon_lv);
		prompt_txt = (TextView) findViewById(R.id.prompt_txt);
		// BOTH enables pull-down (onPullDownToRefresh, reload page 1) and pull-up
		// (onPullUpToRefresh, load next page).
		coupon_lv.setMode(PullToRefreshBase.Mode.BOTH);
		coupon_lv.setOnRefreshListener(this);
		tv_back.setOnClickListener(this);
		unuse_txt.setOnClickListener(this);
		used_txt.setOnClickListener(this);
		using_txt.setOnClickListener(this);
		overdue_txt.setOnClickListener(this);
		tv_title.setText("我的优惠券");
		activate_txt.setText("激活");
		activate_txt.setVisibility(View.VISIBLE);
		activate_txt.setOnClickListener(this);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		activity = this;
		// 获得分辨率
		DisplayMetrics outMetrics = getResources().getDisplayMetrics();
		Display display = this.getWindowManager().getDefaultDisplay();
		display.getMetrics(outMetrics);
		int widthscreen = outMetrics.widthPixels;
		Matrix m = new Matrix();
		// For example, a 1080 px wide screen gives offset 270, so the four tab positions are 0,
		// 270, 540 and 810.
		offset = widthscreen / 4;
		m.postTranslate(offset, 0);
		current_pageView.setImageMatrix(m);
		// The adapter must exist before onResume, which calls notifyDataSetChanged on it.
		adapter = new CouponAdapter(MyCouponActivity.this, coupons);
		coupon_lv.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to this screen, such as after the activate screen, so the current
		// tab is reloaded from page 1.
		coupons.clear();
		pageNo = 1;
		adapter.notifyDataSetChanged();
		mobileQueryCoupones();
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.tv_back:
			ProjectUtils.backword(this);
			break;
		case R.id.unuse_txt:
			unuse_txt.setTextColor(getResources().getColor(R.color.title_bg));
			used_txt.setTextColor(getResources().getColor(R.color.text_gray));
			using_txt.setTextColor(getResources().getColor(R.color.text_gray));
			overdue_txt.setTextColor(getResources().getColor(R.color.text_gray));
			// Slides from the old tab to tab 0; currentIndex is updated only after the animation
			// is built, so the start uses the old position, e.g. from tab 3: 810 to 0 with offset
			// 270. The same pattern repeats for the other tabs.
			TranslateAnimation animationsss = new TranslateAnimation(currentIndex * offset, offset
					* 0, 0, 0);
			currentIndex = 0;
			animationsss.setFillAfter(true);// True:图片停在动画结束位置
			animationsss.setDuration(200);// 设置动画时间
			current_pageView.startAnimation(animationsss);
			menuIndex = 0;
			coupons.clear();
			pageNo = 1;
			adapter.notifyDataSetChanged();
			mobileQueryCoupones();
			break;
		case R.id.used_txt:
			unuse_txt.setTextColor(getResources().getColor(R.color.text_gray));
			used_txt.setTextColor(getResources().getColor(R.color.title_bg));
			using_txt.setTextColor(getResources().getColor(R.color.text_gray));
			overdue_txt.setTextColor(getResources().getColor(R.color.text_gray));
			TranslateAnimation animationss = new TranslateAnimation(currentIndex * offset,
					offset * 1, 0, 0);
			currentIndex = 1;
			animationss.setFillAfter(true);// True:图片停在动画结束位置
			animationss.setDuration(200);// 设置动画时间
			current_pageView.startAnimation(animationss);
			coupons.clear();
			menuIndex = 1;
			pageNo = 1;
			adapter.notifyDataSetChanged();
			mobileQueryCoupones();
			break;
		case R.id.using_txt:
			unuse_txt.setTextColor(getResources().getColor(R.color.text_gray));
			used_txt.setTextColor(getResources().getColor(R.color.text_gray));
			using_txt.setTextColor(getResources().getColor(R.color.title_bg));
			overdue_txt.setTextColor(getResources().getColor(R.color.text_gray));
			TranslateAnimation animations = new TranslateAnimation(currentIndex * offset, offset
					* 2, 0, 0);
			currentIndex = 2;
			animations.setFillAfter(true);// True:图片停在动画结束位置
			animations.setDuration(200);// 设置动画时间
			current_pageView.startAnimation(animations);
			coupons.clear();
			// This tab sends menuIndex 4 although its position is 2.
			menuIndex = 4;
			pageNo = 1;
			adapter.notifyDataSetChanged();
			mobileQueryCoupones();
			break;
		case R.id.overdue_txt:
			unuse_txt.setTextColor(getResources().getColor(R.color.text_gray));
			used_txt.setTextColor(getResources().getColor(R.color.text_gray));
			using_txt.setTextColor(getResources().getColor(R.color.text_gray));
			overdue_txt.setTextColor(getResources().getColor(R.color.title_bg));
			TranslateAnimation animations2 = new TranslateAnimation(currentIndex * offset,
					offset * 3, 0, 0);
			currentIndex = 3;
			animations2.setFillAfter(true);// True:图片停在动画结束位置
			animations2.setDuration(200);// 设置动画时间
			current_pageView.startAnimation(animations2);
			coupons.clear();
			// The last tab sends menuIndex 2 although its position is 3.
			menuIndex = 2;
			pageNo = 1;
			adapter.notifyDataSetChanged();
			mobileQueryCoupones();
			break;
		case R.id.activate_txt:
			intent = new Intent(this, ActivateCouponActivity.class);
			ProjectUtils.startActivityWithAnim(this, intent, false, "1");
			break;
		default:
			break;
		}

	}

	private void mobileQueryCoupones() {
		// The dialog is dismissed in CouponTask.onPostExecute, or in onDestroy if the screen
		// closes first.
		DialogUtils.getInstance().dialogShow(this);
		// With pageNo 2 and menuIndex 4, the path ends in pageNo=2&menuIndex=4.
		String URLtringMallSelect = String.format("https://www.shop.example/%s",
				"mall/myCoupons/mobileQueryCoupones.ihtml?jsonpCallback=0&pageNo=" + pageNo
						+ "&menuIndex=" + menuIndex);
		CouponTask task = new CouponTask("1");
		task.execute(URLtringMallSelect);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		coupons.clear();
		pageNo = 1;
		adapter.notifyDataSetChanged();
		mobileQueryCoupones();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The list is not cleared, so the fetched rows are appended after the existing ones.
		pageNo = pageNo + 1;
		mobileQueryCoupones();

	}

	/**
	 * 查询优惠券的异步请求
	 */
	class CouponTask extends AsyncTask<String, Void, String> {
		public String type;

		public CouponTask(String type) {
			this.type = type;
		}

		@Override
		protected String doInBackground(String... params) {
			return JsonHelper.getJson(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Stops the pull indicator before any branch, so it stops on success, server error and
			// connection failure alike.
			coupon_lv.onRefreshComplete();
			DialogUtils.getInstance().dialogDismiss();
			if (result != null && !"".equals(result)) {
				String json = ProjectUtils.getJson(result);
				System.out.println("优惠券：" + json);
				try {
					JSONObject obj = new JSONObject(json);
					// When pageData is missing or the literal text "null", nothing is appended and
					// the visibility of the list and prompt is left as it was.
					if ("true".equalsIgnoreCase(obj.getString("result"))) {
						if (obj.getString("pageData") != null
								&& !obj.getString("pageData").equals("null")) {
							CouponsBean couponsBean = com.alibaba.fastjson.JSONObject.parseObject(
									obj.getString("pageData"), CouponsBean.class);
							coupons.addAll(couponsBean.getRows());
							System.out.println("优惠券个数：" + coupons.size());
							// Because pages accumulate, the list is empty here only if page 1
							// returned no rows.
							if (coupons.size() <= 0) {
								coupon_lv.setVisibility(View.GONE);
								prompt_txt.setVisibility(View.VISIBLE);
							} else {
								coupon_lv.setVisibility(View.VISIBLE);
								prompt_txt.setVisibility(View.GONE);
							}
						}
					} else {
						Toast.makeText(MyCouponActivity.this, obj.getString("message"),
								Toast.LENGTH_SHORT).show();
						// Code 201 opens the login screen after showing the server message.
						if ("201".equalsIgnoreCase(obj.getString("code"))) {
							ProjectUtils.startActivityWithAnim(MyCouponActivity.this, new Intent(
									MyCouponActivity.this, UserLoadActivity.class).putExtra("type",
									"1"), false, "1");
						}
					}
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(MyCouponActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
				}
			} else {
				// An empty reply undoes the pull-up increment, so the next pull-up asks for the
				// same page again; for example, a failed page 3 sets pageNo back to 2.
				if (pageNo > 1) {
					pageNo--;
				}
				Toast.makeText(MyCouponActivity.this, "服务器连接失败", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		DialogUtils.getInstance().dialogDismiss();
		// Clears the static only if it still points to this instance, so a newer instance's
		// reference is kept.
		if (activity == this) {
			activity = null;
		}
	}
}
