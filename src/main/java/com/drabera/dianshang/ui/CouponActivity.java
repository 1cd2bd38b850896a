/*
 * Lets the user pick one coupon for an order and reports the server-recalculated totals back to
 * the caller. The coupon list and the order number arrive as intent extras in initData and back
 * the list adapter. Tapping a row sends that coupon's number and the order number to the server on
 * a background task. On a "true" reply the chosen coupon is marked checked and the others
 * unchecked, and the fee figures and updated list go back with result code 2 before the screen
 * closes. A failure shows the server message, and code "201" also opens the login screen.
 */
package com.drabera.dianshang.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.drabera.dianshang.R;
import com.drabera.dianshang.adapter.CouponAdapter;
import com.drabera.dianshang.base.BaseActivity;
import com.drabera.dianshang.bean.Coupons;
import com.drabera.dianshang.utils.DialogUtils;
import com.drabera.dianshang.utils.JsonHelper;
import com.drabera.dianshang.utils.ProjectUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CouponActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private ImageView tv_back;
	private TextView tv_title;
	private ListView coupon_lv;
	private TextView prompt_txt;
	/**
	 * Starts as an empty list, but initData replaces it with the list from the intent, which is
	 * the same object the adapter shows and the one sent back on success.
	 */
	private List<Coupons> coupons;
	private String orderNo;
	CouponAdapter adapter;

	public CouponActivity() {
		super();
		this.coupons = new ArrayList<Coupons>();
	}

	@Override
	protected int getContentViewLayoutResId() {
		return R.layout.activity_coupon;
	}

	@Override
	protected void initUI(Bundle savedInstanceState) {
		tv_back = (ImageView) findViewById(R.id.tv_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		coupon_lv = (ListView) findViewById(R.id.coupon_lv);
		prompt_txt = (TextView) findViewById(R.id.prompt_txt);

		tv_title.setText("使用优惠券");
		tv_back.setOnClickListener(this);
		coupon_lv.setOnItemClickListener(this);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// The caller must supply a "coupons" extra; if it is absent the cast yields null and the
		// size call below throws.
		coupons = (ArrayList<Coupons>) getIntent().getSerializableExtra(
				"coupons");
		orderNo = getIntent().getStringExtra("orderNo");
		System.out.println("可用优惠券数量：" + coupons.size());
		adapter = new CouponAdapter(this, coupons);
		coupon_lv.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back:
			ProjectUtils.backword(this);
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		System.out.println(" 位置：" + position + "  =  " + id);
		// The row position indexes the intent list directly, and the same position is carried into
		// the task so the reply can mark that coupon.
		mobileUserCoupons(coupons.get(position).getCouponsNo(), position);

	}

	private void mobileUserCoupons(String couponNo, int position) {

		String url = "https://www.shop.example/mall/order/trade/mobileUserCoupons.ihtml?jsonpCallback=0"
				+ "&couponsNo=" + couponNo + "&orderNo=" + orderNo;

		new CouponTask(position).execute(url);

	}

	/**
	 * Holds the tapped row's position across the network call so onPostExecute knows which coupon
	 * to check.
	 */
	class CouponTask extends AsyncTask<String, Void, String> {

		public int position;

		public CouponTask(int position) {
			this.position = position;
		}

		@Override
		protected String doInBackground(String... params) {
			return JsonHelper.getJson(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			DialogUtils.getInstance().dialogDismiss();
			// A null or empty body means the request itself failed, which the final else handles.
			if (result != null && !"".equals(result)) {

				result = ProjectUtils.getJson(result);
				System.out.println("使用优惠券：" + result);
				JSONObject o;
				try {
					o = new JSONObject(result);
					if ("true".equalsIgnoreCase(o.getString("result"))) {

						JSONObject data = o.getJSONObject("data");

						JSONObject c = data.getJSONObject("caculatedResult");

						Intent intent = new Intent();

						// 将所有优选的状态设置为未选中（包括自己）
						for (int i = 0; i < coupons.size(); i++) {

							coupons.get(i).setCheckedCoupon(0);
						}

						// 被选中的项设置为选中状态
						coupons.get(position).setCheckedCoupon(1);
						// After the loop and the line above, only the tapped coupon has flag 1;
						// with three coupons and row 1 tapped the flags end as 0, 1, 0. The fees
						// are passed on as the strings the server sent.
						intent.putExtra("couponsFee", c.getString("couponsFee"));
						intent.putExtra("feeTotal", c.getString("feeTotal"));
						intent.putExtra("coupons", (Serializable) coupons);

						System.out.println(c.getString("couponsFee") + " == "
								+ c.getString("feeTotal"));

						// Result code 2 is what the calling screen receives with these extras, and
						// finish must follow so control returns to it.
						setResult(2, intent);

						finish();

					} else {

						Toast.makeText(CouponActivity.this,
								o.getString("message"), Toast.LENGTH_SHORT)
								.show();

						// Code "201" leads to the login screen, opened with type "1", after the
						// message toast.
						if ("201".equalsIgnoreCase(o.getString("code"))) {
							ProjectUtils
									.startActivityWithAnim(
											CouponActivity.this,
											new Intent(CouponActivity.this,
													UserLoadActivity.class)
													.putExtra("type", "1"),
											false, "1");
						}

					}

				} catch (Exception e) {
					// Any parse error, including a missing "data" or "caculatedResult" key, ends
					// here with a generic parse-failure toast, and the screen stays open.
					e.printStackTrace();
					Toast.makeText(CouponActivity.this, "数据解析失败",
							Toast.LENGTH_SHORT).show();
				}

			} else {

				Toast.makeText(CouponActivity.this, "服务器连接失败",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

}
