/*
 * Edits the invoice setting of one order and saves it to the mall server. The radio group switches
 * useInvoice between 2 (no invoice) and 1 (invoice) and shows or hides the title panel, while two
 * tappable labels set invoiceTitleType to "2" or "1". The save button builds a GET URL and runs
 * TestTask. On success TestTask returns result code 4 with the saved values to the caller and
 * closes the screen. The intent must carry "orderNo" and a numeric "useInvoice", plus
 * "invoiceTitleType" and "invoiceTitle" when useInvoice is 1.
 */
package com.drabera.dianshang.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.drabera.dianshang.R;
import com.drabera.dianshang.base.BaseActivity;
import com.drabera.dianshang.utils.DialogUtils;
import com.drabera.dianshang.utils.JsonHelper;
import com.drabera.dianshang.utils.ProjectUtils;

import org.json.JSONObject;

public class BillInfoActivity extends BaseActivity implements View.OnClickListener {

	private ImageView tv_back;
	private TextView tv_title;
	private TextView danwei_txt, geren_txt;
	private RadioGroup RadioGroup1;
	private RadioButton RadioButton11, RadioButton12;
	private LinearLayout bill_sv;
	private EditText bill_taitou_txt;
	private Button save_bt;
	/**
	 * 1 means an invoice is used and 2 means none; it starts at 2 to match RadioButton11 being
	 * checked in initUI.
	 */
	private int useInvoice = 2;
	/**
	 * "1" marks the geren label as chosen and "2" the danwei label; onClick keeps this in step
	 * with the label backgrounds.
	 */
	private String invoiceTitleType = "1";
	private String orderNo;
	private CheckBox bill_context_cb;

	@Override
	protected int getContentViewLayoutResId() {
		return R.layout.activity_billinfo;
	}

	@Override
	protected void initUI(Bundle savedInstanceState) {
		tv_back = (ImageView) findViewById(R.id.tv_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		RadioGroup1 = (RadioGroup) findViewById(R.id.RadioGroup1);
		RadioButton11 = (RadioButton) findViewById(R.id.RadioButton11);
		RadioButton12 = (RadioButton) findViewById(R.id.RadioButton12);
		bill_sv = (LinearLayout) findViewById(R.id.bill_sv);
		danwei_txt = (TextView) findViewById(R.id.danwei_txt);
		geren_txt = (TextView) findViewById(R.id.geren_txt);
		bill_taitou_txt = (EditText) findViewById(R.id.bill_taitou_txt);
		bill_context_cb = (CheckBox) findViewById(R.id.bill_context_cb);
		save_bt = (Button) findViewById(R.id.save_bt);

		tv_back.setOnClickListener(this);
		danwei_txt.setOnClickListener(this);
		geren_txt.setOnClickListener(this);
		// The checkbox is only shown; the user cannot toggle it.
		bill_context_cb.setClickable(false);
		save_bt.setOnClickListener(this);

		// This is set before the listener is registered, so the listener does not run here; the
		// panel is hidden explicitly.
		RadioButton11.setChecked(true);
		bill_sv.setVisibility(View.GONE);
		RadioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == RadioButton11.getId()) {
					bill_sv.setVisibility(View.GONE);
					// Unchecking the invoice option hides the title panel but keeps any typed
					// title, which is still sent on save.
					useInvoice = 2;
				} else if (checkedId == RadioButton12.getId()) {
					bill_sv.setVisibility(View.VISIBLE);
					useInvoice = 1;
				}
			}
		});

		tv_title.setText("设置发票信息");

	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		orderNo = getIntent().getStringExtra("orderNo");
		// Integer.parseInt throws if "useInvoice" is missing or not numeric, so every caller must
		// pass it as a number string such as "1" or "2".
		useInvoice = Integer.parseInt(getIntent().getStringExtra("useInvoice"));
		if (useInvoice == 1) {
			RadioButton12.setChecked(true);
			bill_sv.setVisibility(View.VISIBLE);
			bill_taitou_txt.setText(getIntent().getStringExtra("invoiceTitle"));
			invoiceTitleType = getIntent().getStringExtra("invoiceTitleType");
			// invoiceTitleType must be present when useInvoice is 1; performClick runs onClick so
			// that the label backgrounds and the field are set together.
			if (invoiceTitleType.equals("1")) {
				geren_txt.performClick();
			} else {
				danwei_txt.performClick();
			}
		} else {
			RadioButton11.setChecked(true);
			bill_sv.setVisibility(View.GONE);
		}

	}

	/**
	 * 提交发票信息
	 */
	class TestTask extends AsyncTask<String, Void, String> {
		public String type;

		private TestTask(String type) {
			this.type = type;
		}

		@Override
		protected String doInBackground(String... params) {
			// Fetches the URL off the main thread; onPostExecute then runs on the main thread and
			// may touch views.
			return JsonHelper.getJson(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Closes the wait dialog that the save button opened before starting this task.
			DialogUtils.getInstance().dialogDismiss();
			// A null or empty body, or one without "result", is treated as a network error.
			if (result != null && !"".equals(result)) {
				if (result.contains("result")) {
					try {
						JSONObject jsonObject = new JSONObject(
								ProjectUtils.getJson(result));

						// The result field is compared to "true" ignoring case after
						// ProjectUtils.getJson extracts the JSON.
						if (("true").equalsIgnoreCase(jsonObject
								.getString("result"))) {
							Toast.makeText(BillInfoActivity.this,
									jsonObject.getString("message"),
									Toast.LENGTH_SHORT).show();
							Intent intent = new Intent();
							// Invoice details are returned only when an invoice is used; the
							// caller gets only useInvoice otherwise.
							if (useInvoice == 1) {
								JSONObject jsonObject2 = jsonObject
										.getJSONObject("invoiceVo");
								if (jsonObject2.getString("invoiceType")
										.equals("1")) {
									intent.putExtra("invoiceType", "普通发票");
								} else {
									intent.putExtra("invoiceType", "普通发票");
								}
								intent.putExtra("invoiceTitleType",
										jsonObject2.getString("invoiceTitleType"));
								intent.putExtra("detail",
										jsonObject2.getString("detail"));
								intent.putExtra("invoiceTitle",
										jsonObject2.getString("invoiceTitle"));
							}
							// useInvoice is returned as a string, the same form this screen reads
							// from its own intent.
							intent.putExtra("useInvoice", useInvoice + "");
							// The caller tells this reply apart by result code 4.
							setResult(4, intent);
							finish();
						} else {
							Toast.makeText(BillInfoActivity.this,
									jsonObject.getString("message"),
									Toast.LENGTH_SHORT).show();
							// Server code "201" opens UserLoadActivity with type "1" after the
							// message is shown.
							if (("201").equalsIgnoreCase(jsonObject
									.getString("code"))) {
								ProjectUtils.startActivityWithAnim(
										BillInfoActivity.this,
										new Intent(BillInfoActivity.this,
												UserLoadActivity.class)
												.putExtra("type", "1"), false,
										"1");
							}
						}
					} catch (Exception e) {
						// JSON errors are only printed; the wait dialog is already closed and the
						// screen stays open.
						e.printStackTrace();
					}
				} else {

					Toast.makeText(BillInfoActivity.this, "网络异常,请稍后重试",
							Toast.LENGTH_SHORT).show();

				}

			} else {

				Toast.makeText(BillInfoActivity.this, "网络异常，请稍后重试",
						Toast.LENGTH_SHORT).show();

			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back:
			ProjectUtils.backword(this);
			break;
		case R.id.danwei_txt:
			// The two labels act as a pair: one gets its selected background and the other its
			// plain one.
			danwei_txt.setBackgroundResource(R.drawable.danwei2);
			geren_txt.setBackgroundResource(R.drawable.geren1);
			invoiceTitleType = "2";
			break;
		case R.id.geren_txt:
			danwei_txt.setBackgroundResource(R.drawable.danwei1);
			geren_txt.setBackgroundResource(R.drawable.geren2);
			invoiceTitleType = "1";
			break;
		case R.id.save_bt:
			if (useInvoice == 1) {
				// The title is required only when an invoice is used; blank or space-only text is
				// refused before any request.
				if (bill_taitou_txt.getText().toString().trim().equals("")) {
					Toast.makeText(this, "发票抬头不能为空", Toast.LENGTH_SHORT)
							.show();
				} else {

					DialogUtils.getInstance().dialogShow(this);
					// The invoice type is fixed at 1 and the detail is fixed text; title and
					// detail go through ProjectUtils.getChineseData before joining the query.
					String url = "https://www.mall.example/mall/order/trade/mobileViewSaveInvoice.ihtml?jsonpCallback=0&orderNo="
							+ orderNo
							+ "&invoiceType=1&invoiceTitleType="
							+ invoiceTitleType + "&invoiceTitle="
							+ ProjectUtils.getChineseData(bill_taitou_txt.getText().toString()
									.trim())
							+ "&detail=" + ProjectUtils.getChineseData("食品")
							+ "&useInvoice=" + useInvoice;

					new TestTask("1").execute(url);

				}
			} else {

				// Without an invoice the same request is sent with useInvoice 2, still carrying
				// the current title type and whatever title text is in the field.
				DialogUtils.getInstance().dialogShow(this);
				String url = "https://www.mall.example/mall/order/trade/mobileViewSaveInvoice.ihtml?jsonpCallback=0&orderNo="
						+ orderNo
						+ "&invoiceType=1&invoiceTitleType=" + invoiceTitleType
						+ "&invoiceTitle="
						+ ProjectUtils.getChineseData(bill_taitou_txt.getText().toString()
								.trim()) + "&detail="
						+ ProjectUtils.getChineseData("食品") + "&useInvoice=" + useInvoice;

				new TestTask("1").execute(url);
			}

			break;
		default:
			break;
		}
	}

}
