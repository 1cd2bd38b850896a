/*
 * Shows the member's account center and keeps the shared login state in BaseApplication current.
 * Each time the screen resumes, getLoginMemberInfo starts a TestTask. The task fetches JSON off
 * the main thread, then on the main thread writes the mobile number and user id, or clears them.
 * onResume also shows the cart badge from BaseApplication.cartNum. onClick routes each row and tab
 * to its screen, and several of those choices depend on whether BaseApplication.logon_moblie is
 * non-empty.
 */
package com.drabera.dianshang.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drabera.dianshang.R;
import com.drabera.dianshang.base.BaseApplication;
import com.drabera.dianshang.base.BaseMainActivity;
import com.drabera.dianshang.bean.Cart;
import com.drabera.dianshang.bean.DefaultAddress;
import com.drabera.dianshang.utils.JsonHelper;
import com.drabera.dianshang.utils.ProjectUtils;
import com.lidroid.xutils.HttpUtils;

import org.json.JSONObject;

public class UserCenterActivity extends BaseMainActivity implements
		View.OnClickListener {
	private ImageView tv_back, tv_add;
	private TextView tv_title, tv, tv_telephone;
	private ImageView img_menu_main, img_menu_fenlei, img_menu_cart,
			img_menu_mine;
	private RelativeLayout rl_my_info, rl_my_order, rl_my_coupon,
			rl_my_collect, rl_my_address, rl_suggestion, rl_kehu_fuwu;
	private TextView cart_num;
	private TextView tv_dai_pay, tv_dai_fahuo, tv_dai_shouhuo, tv_dai_tuihuan;
	/**
	 * 购物车
	 */
	private Cart cart = new Cart();
	/**
	 * 默认地址
	 */
	private DefaultAddress address = new DefaultAddress();
	/**
	 * Empty until a member-info response with result true sets it. The suggestion row passes it
	 * along as the "userId" extra, so before that it is sent as "".
	 */
	private String userId = "";

	@Override
	protected int getContentViewLayoutResId() {
		return R.layout.activity_usercenter;
	}

	@Override
	protected void initUI(Bundle savedInstanceState) {
		tv_back = (ImageView) findViewById(R.id.tv_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_add = (ImageView) findViewById(R.id.tv_add);
		tv = (TextView) findViewById(R.id.tv);
		tv_telephone = (TextView) findViewById(R.id.tv_telephone);
		img_menu_main = (ImageView) findViewById(R.id.img_menu_main);
		img_menu_fenlei = (ImageView) findViewById(R.id.img_menu_fenlei);
		img_menu_cart = (ImageView) findViewById(R.id.img_menu_cart);
		cart_num = (TextView) findViewById(R.id.cart_num);
		img_menu_mine = (ImageView) findViewById(R.id.img_menu_mine);

		rl_my_info = (RelativeLayout) findViewById(R.id.rl_my_info);
		rl_my_order = (RelativeLayout) findViewById(R.id.rl_my_order);
		rl_my_coupon = (RelativeLayout) findViewById(R.id.rl_my_coupon);
		rl_my_collect = (RelativeLayout) findViewById(R.id.rl_my_collect);
		rl_my_address = (RelativeLayout) findViewById(R.id.rl_my_address);
		rl_suggestion = (RelativeLayout) findViewById(R.id.rl_suggestion);
		rl_kehu_fuwu = (RelativeLayout) findViewById(R.id.rl_kehu_fuwu);
		tv_dai_pay = (TextView) findViewById(R.id.tv_dai_pay);
		tv_dai_fahuo = (TextView) findViewById(R.id.tv_dai_fahuo);
		tv_dai_shouhuo = (TextView) findViewById(R.id.tv_dai_shouhuo);
		tv_dai_tuihuan = (TextView) findViewById(R.id.tv_dai_tuihuan);

		tv_back.setVisibility(View.GONE);
		tv_title.setText("我的大集");

		// The right-hand header slot is reused as the settings button, handled in onClick under
		// R.id.tv_add.
		tv_add.setVisibility(View.VISIBLE);
		tv_add.setImageResource(R.drawable.settting);
		rl_suggestion.setVisibility(View.VISIBLE);
		tv.setOnClickListener(this);
		tv_add.setOnClickListener(this);
		rl_suggestion.setOnClickListener(this);

		img_menu_main.setOnClickListener(this);
		img_menu_fenlei.setOnClickListener(this);
		img_menu_cart.setOnClickListener(this);
		img_menu_mine.setImageResource(R.drawable.mine_select);

		rl_my_info.setOnClickListener(this);
		rl_my_order.setOnClickListener(this);
		rl_my_coupon.setOnClickListener(this);
		rl_my_collect.setOnClickListener(this);
		rl_my_address.setOnClickListener(this);
		rl_kehu_fuwu.setOnClickListener(this);

		tv_dai_pay.setOnClickListener(this);
		tv_dai_fahuo.setOnClickListener(this);
		tv_dai_shouhuo.setOnClickListener(this);
		tv_dai_tuihuan.setOnClickListener(this);

	}

	private HttpUtils httpUtils;

	@Override
	protected void initData(Bundle savedInstanceState) {
		httpUtils = new HttpUtils();
	}

	/**
	 * Shares TestTask, so its response goes through the same onPostExecute parsing that writes or
	 * clears the login fields.
	 */
	private void getViewMyCart() {
		new TestTask()
				.execute(new String[] { String.format("https://www.shop.example/%s",
						"mall/cart/mobileViewMyCart.ihtml?jsonpCallback=0") });
	}

	/**
	 * Only starts the request; the label and BaseApplication.logon_moblie are updated later in
	 * TestTask.onPostExecute.
	 */
	private void getLoginMemberInfo() {
		new TestTask()
				.execute(new String[] { String.format("https://www.shop.example/%s",
						"mall/member/mobileLoginMemberInfo.ihtml?jsonpCallback=0") });
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refetching on every resume means a login or logout done in another screen shows up when
		// the user comes back here.
		getLoginMemberInfo();
		// The badge hides for null or "0"; for example "3" shows 3. Any other string, including
		// "", makes the badge visible with that text.
		if (BaseApplication.cartNum != null
				&& !BaseApplication.cartNum.equals("0")) {
			cart_num.setText(BaseApplication.cartNum);
			cart_num.setVisibility(View.VISIBLE);
		} else {
			cart_num.setVisibility(View.GONE);

		}

	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.rl_my_info:
			// Logged in means logon_moblie is non-null and non-empty. Then the account menu opens;
			// otherwise the login page opens with type "1", which UserLoadActivity treats as login
			// mode.
			if (BaseApplication.logon_moblie != null
					&& !BaseApplication.logon_moblie.equals("")) {
				ProjectUtils.startActivityWithAnim(UserCenterActivity.this,
						new Intent(UserCenterActivity.this,
								UserMessageActivity.class), false, "1");
			} else {
				Intent intent_ = new Intent(UserCenterActivity.this,
						UserLoadActivity.class);
				intent_.putExtra("type", "1");
				ProjectUtils.startActivityWithAnim(UserCenterActivity.this,
						intent_, false, "1");
			}
			break;
		case R.id.rl_my_order:
			ProjectUtils
					.startActivityWithAnim(UserCenterActivity.this, new Intent(
							UserCenterActivity.this, MyOrderActivity.class),
							false, "1");

			break;
		// The four status shortcuts open the same order screen, each with its own "orderStatu"
		// value: "1", "3", "4" or "5". The plain order row passes none.
		case R.id.tv_dai_pay:
			intent = new Intent(UserCenterActivity.this, MyOrderActivity.class);
			intent.putExtra("orderStatu", "1");
			ProjectUtils.startActivityWithAnim(UserCenterActivity.this, intent,
					false, "1");
			break;
		case R.id.tv_dai_fahuo:
			intent = new Intent(UserCenterActivity.this, MyOrderActivity.class);
			intent.putExtra("orderStatu", "3");
			ProjectUtils.startActivityWithAnim(UserCenterActivity.this, intent,
					false, "1");
			break;
		case R.id.tv_dai_shouhuo:
			intent = new Intent(UserCenterActivity.this, MyOrderActivity.class);
			intent.putExtra("orderStatu", "4");
			ProjectUtils.startActivityWithAnim(UserCenterActivity.this, intent,
					false, "1");
			break;
		case R.id.tv_dai_tuihuan:
			intent = new Intent(UserCenterActivity.this, MyOrderActivity.class);
			intent.putExtra("orderStatu", "5");
			ProjectUtils.startActivityWithAnim(UserCenterActivity.this, intent,
					false, "1");
			break;
		case R.id.rl_my_coupon:
			ProjectUtils.startActivityWithAnim(UserCenterActivity.this,
					new Intent(UserCenterActivity.this, MyCouponActivity.class),
					false, "1");

			break;
		case R.id.rl_my_collect:
			ProjectUtils.startActivityWithAnim(UserCenterActivity.this,
					new Intent(UserCenterActivity.this, MyCollectActivity.class),
					false, "1");
			break;
		case R.id.rl_my_address:
			ProjectUtils
					.startActivityWithAnim(UserCenterActivity.this, new Intent(
							UserCenterActivity.this, MyAddressActivity.class),
							false, "1");
			break;

		case R.id.rl_suggestion:
			ProjectUtils
					.startActivityWithAnim(UserCenterActivity.this, new Intent(
							UserCenterActivity.this, SuggestionActivity.class)
							.putExtra("userId", userId), false, "1");
			break;
		case R.id.rl_kehu_fuwu:
			new AlertDialog.Builder(this)
					.setTitle("温馨提示")
					.setMessage("拨打电话 55501234")
					.setPositiveButton("  确定   ", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// ACTION_CALL places the call at once rather than opening the dialer.
							// It needs the CALL_PHONE permission; without it startActivity throws
							// SecurityException.
							Intent intent = new Intent(
									Intent.ACTION_CALL,
									Uri.parse("tel:55501234"));
							startActivity(intent);
							dialog.dismiss();
						}
					})
					.setNegativeButton(" 取消  ", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();

						}
					}).create().show();
			break;
		// The bottom tabs use plain startActivity with overridePendingTransition(0, 0), so
		// switching tabs has no animation. This activity is not finished.
		case R.id.img_menu_main:
			Intent intent2 = new Intent(UserCenterActivity.this,
					MainActivity.class);
			startActivity(intent2);
			overridePendingTransition(0, 0);
			break;
		case R.id.img_menu_fenlei:
			Intent intent3 = new Intent(UserCenterActivity.this,
					SortCartActivity.class);
			startActivity(intent3);
			overridePendingTransition(0, 0);
			break;
		case R.id.img_menu_cart:
			Intent intent4 = new Intent(UserCenterActivity.this,
					ShoppingCartActivity.class);
			startActivity(intent4);
			overridePendingTransition(0, 0);
			break;
		case R.id.tv_add:
			ProjectUtils.startActivityWithAnim(UserCenterActivity.this,
					new Intent(UserCenterActivity.this, SettingActivity.class),
					false, "1");
			break;

		default:
			break;
		}

	}

	/**
	 * Inner non-static task, so it holds the activity. doInBackground does the blocking fetch
	 * through JsonHelper.getJson. onPostExecute runs on the main thread, where the views may be
	 * touched.
	 */
	class TestTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			return JsonHelper.getJson(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);

			// There are three outcomes. A null or empty body shows a toast and resets the label. A
			// body without the text "result" shows a toast and leaves the label as it was.
			// Anything else is handed to ProjectUtils.getJson and parsed.
			if (result != null && !"".equals(result)) {
				if (!result.contains("result")) {
					Toast.makeText(UserCenterActivity.this, "网络异常,请稍后重试",
							Toast.LENGTH_SHORT).show();
				} else {
					try {
						JSONObject jsonObject = new JSONObject(
								ProjectUtils.getJson(result));
						// Only "true", in any letter case, counts as logged in. Any other value
						// clears logon_moblie to "", so the info row sends the user to login next
						// time.
						if ("true".equalsIgnoreCase(jsonObject
								.getString("result"))) {// 登录成功

							BaseApplication.logon_moblie = jsonObject
									.getString("mobile");
							userId = jsonObject.getString("userId");

							tv_telephone
									.setText(BaseApplication.logon_moblie);

						} else {// 获取不到信息为没登录

							BaseApplication.logon_moblie = "";
							tv_telephone.setText("登录");
						}
					} catch (Exception e) {
						// getString throws when a key is missing. If "mobile" is present but
						// "userId" is not, logon_moblie has already been set, and this block
						// resets it to "".
						e.printStackTrace();
						BaseApplication.logon_moblie = "";
						tv_telephone.setText("登录");
					}

				}
			} else {
				Toast.makeText(UserCenterActivity.this, "网络异常，请稍后重试",
						Toast.LENGTH_SHORT).show();
				tv_telephone.setText("登录");

			}
		}

	}
}
