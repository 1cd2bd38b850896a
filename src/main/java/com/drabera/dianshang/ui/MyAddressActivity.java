/*
 * Shows the signed-in user's delivery addresses and keeps the list current. Each onResume fetches
 * the list through TestTask, whose onPostExecute passes the body synchronously to the handler:
 * what 200 for a load, 202 for a delete and 201 for a connection failure. Case 200 replaces the
 * contents of the shared memberAddressLists, toggles between the list and an empty-state prompt,
 * and refreshes the adapter; case 202 shows the server message and reloads on success. Tapping a
 * row opens the detail screen for that address, and the add button opens the new-address screen;
 * returning from either runs onResume again and so reloads. A second set of methods makes the same
 * requests through xUtils HttpUtils callbacks instead of AsyncTask.
 */
package com.drabera.dianshang.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.drabera.dianshang.R;
import com.drabera.dianshang.adapter.MyAddressAdapter;
import com.drabera.dianshang.base.BaseActivity;
import com.drabera.dianshang.bean.BaseData;
import com.drabera.dianshang.bean.MemberAddressList;
import com.drabera.dianshang.bean.MemberAddressListBean;
import com.drabera.dianshang.utils.DialogUtils;
import com.drabera.dianshang.utils.JsonHelper;
import com.drabera.dianshang.utils.ProjectUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyAddressActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageView tv_back;
	private TextView tv_title;
	private ListView lv_address;
	private ImageView tv_add;
	private TextView prompt_txt;
	private HttpUtils httpUtils;
	private MyAddressAdapter adapter;
	/**
	 * One list instance is shared with the adapter for the activity's life. Loads change its
	 * contents in place rather than replacing it, which is why notifyDataSetChanged is enough.
	 */
	private List<MemberAddressList> memberAddressLists = new ArrayList<MemberAddressList>();
	
	/**
	 * Static handle to the live instance, set in initData and cleared in onDestroy, so other
	 * screens can reach this one while it exists.
	 */
	public static  Activity activity ;
	
	

	/**
	 * Created on the main thread. TestTask calls handleMessage directly rather than posting, so
	 * each case runs at once inside onPostExecute on that thread.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 200:

				// The raw body is unwrapped by ProjectUtils.getJson and then parsed as BaseData
				// more than once; a reply without a result field would throw here.
				String json = ProjectUtils.getJson(msg.obj.toString());

				if (JSONObject.parseObject(json, BaseData.class).getResult()
						.equals("true")) {

					// Clearing before adding makes each load replace the list; without it every
					// resume would append duplicate entries.
					memberAddressLists.clear();
					memberAddressLists.addAll(JSONObject.parseObject(json,
							MemberAddressListBean.class).getMemberAddressList());

					// With an empty list only the prompt shows; with one or more entries the list
					// shows and the prompt hides.
					if (memberAddressLists.size()<=0) {

						prompt_txt.setVisibility(View.VISIBLE);
						lv_address.setVisibility(View.GONE);
					} else {
						lv_address.setVisibility(View.VISIBLE);
						prompt_txt.setVisibility(View.GONE);

					}

				} else {
					Toast.makeText(
							MyAddressActivity.this,
							JSONObject.parseObject(json, BaseData.class)
									.getMessage().toString(),
							Toast.LENGTH_SHORT).show();

					// Code "201" opens the login screen with type "1" after the message toast.
					if (JSONObject.parseObject(json, BaseData.class).getCode()
							.equals("201")) {
						ProjectUtils
								.startActivityWithAnim(
										MyAddressActivity.this,
										new Intent(MyAddressActivity.this,
												UserLoadActivity.class)
												.putExtra("type", "1"), false,
										"1");

					}

				}
				// Runs after both the success and the error branch, so the adapter redraws even
				// when the list was left unchanged.
				adapter.notifyDataSetChanged();
				break;
			case 201:

				Toast.makeText(MyAddressActivity.this, msg.obj.toString(),
						Toast.LENGTH_SHORT).show();

				break;

			case 202:
				String json1 = ProjectUtils.getJson(msg.obj.toString());
				Toast.makeText(
						MyAddressActivity.this,
						JSONObject.parseObject(json1, BaseData.class)
								.getMessage(), Toast.LENGTH_SHORT).show();
				if (JSONObject.parseObject(json1, BaseData.class).getResult()
						.equals("true")) {

					// After a successful delete the whole list is fetched again instead of the row
					// being removed locally.
					getMyAddress1();
				}

				break;

			default:
				break;
			}
		}
	};

	private String[] address_menu_chose_Items;  //菜单列表的数据


	@Override
	protected int getContentViewLayoutResId() {
		return R.layout.activity_myaddress;
	}

	@Override
	protected void initUI(Bundle savedInstanceState) {
		tv_back = (ImageView) findViewById(R.id.tv_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		lv_address = (ListView) findViewById(R.id.lv_address);
		tv_add = (ImageView) findViewById(R.id.tv_add);
		prompt_txt = (TextView) findViewById(R.id.prompt_txt);

		tv_title.setText("收货地址管理");
		tv_add.setVisibility(View.VISIBLE);
		tv_back.setOnClickListener(this);
		tv_add.setOnClickListener(this);

		lv_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				System.out.println("list单击 " + position + "  " + id);
				
				Intent intent=new Intent(MyAddressActivity.this,AdressDetailActivity.class);
				// The row id is cast to an int index into memberAddressLists, so this relies on
				// the adapter returning ids that equal list positions. The address object goes to
				// the detail screen as a Serializable extra.
				intent.putExtra("memberAddressList", (Serializable) memberAddressLists.get((int) id));
				ProjectUtils.startActivityWithAnim(MyAddressActivity.this,intent,false,"1");
			}
		});
		lv_address.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				System.out.println("长按   " + position + "   " + id);
				// Returning false reports the long press as not consumed.
				return false;
			}

		});
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		activity=this;
		address_menu_chose_Items=getResources().getStringArray(R.array.address_menu_chose);  //得到菜单列表的数据
		adapter = new MyAddressAdapter(this, memberAddressLists);
		lv_address.setAdapter(adapter);
		httpUtils = new HttpUtils();
	

	}

	@Override
	protected void onResume() {

		// Runs on every resume, including the first one after initData, so the adapter and
		// httpUtils already exist when the request starts.
		getMyAddress1();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		if (activity == this) {
			// Clearing only while the field still points here keeps a newer instance's reference
			// intact if an older instance is destroyed later.
			activity = null;
		}
		super.onDestroy();
	}

	/**
	 * 得到用户的收货地址
	 */
	public void getMyAddress1() {
		// The progress dialog shown here is dismissed in TestTask.onPostExecute on every outcome.
		DialogUtils.getInstance().dialogShow(this);
		String url1 = "mall/member/memberAddress/mobileMyAddress.ihtml?jsonpCallback=0";
		// Type "1" marks a load, so the reply goes to handler case 200.
		new TestTask("1")
				.execute(new String[] { String.format("https://www.shop.example/%s", url1) });
	}

	/**
	 * 删除某一条地址
	 */
	private void delAddress1(String addressNo) {
		DialogUtils.getInstance().dialogShow(this);
		String url = "mall/member/memberAddress/mobileDelAddress.ihtml?jsonpCallback=0&addressNo="
				+ addressNo;
		// Any type other than "1" sends the reply to case 202.
		new TestTask("2")
				.execute(new String[] { String.format("https://www.shop.example/%s", url) });
	}

	/**
	 * 得到最常用的地址
	 */
	private void getUsuallyAddres() {

		String url = "mall/member/memberAddress/mobileUsuallyAddress.ihtml?jsonpCallback=0";

		// Sent without a progress dialog; the body is unwrapped, and a failure does nothing.
		httpUtils.send(HttpRequest.HttpMethod.GET, String.format("https://www.shop.example/%s", url),
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {

						ProjectUtils.getJson(responseInfo.result);

					}

					@Override
					public void onFailure(HttpException error, String msg) {
					}
				});
	}

	/**
	 * 得到用户的收货地址
	 */
	private void getMyAddress() {

		String url = "mall/member/memberAddress/mobileMyAddress.ihtml?jsonpCallback=0";

		httpUtils.send(HttpRequest.HttpMethod.GET, String.format("https://www.shop.example/%s", url),
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {

						System.out.println("MyAddress收货地址"
								+ responseInfo.result);

						String json_response = ProjectUtils
								.getJson(responseInfo.result);
						// This callback appends to memberAddressLists without clearing it and
						// leaves the empty prompt untouched; the adapter is refreshed on both
						// branches.
						if (JSONObject.parseObject(json_response, BaseData.class)
								.getResult().equals("true")) {
							
							memberAddressLists
									.addAll(JSONObject
											.parseObject(json_response,
													MemberAddressListBean.class)
											.getMemberAddressList());
						} else {

							Toast.makeText(
									MyAddressActivity.this,
									JSONObject
											.parseObject(json_response,
													BaseData.class).getMessage()
											.toString(), Toast.LENGTH_SHORT)
									.show();

						}

						System.out.println();
						adapter.notifyDataSetChanged();
					}

					@Override
					public void onFailure(HttpException error, String msg) {
					}
				});
	}

	/**
	 * 删除某一条地址
	 */
	private void delAddress(String addressNo) {

		String url = "mall/member/memberAddress/mobileDelAddress.ihtml?jsonpCallback=0&addressNo="
				+ addressNo;

		httpUtils.send(HttpRequest.HttpMethod.GET, String.format("https://www.shop.example/%s", url),
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {

						// Dismisses the shared progress dialog before the reply is read.
						DialogUtils.getInstance().dialogDismiss();
						System.out.println("delAddress收货地址"
								+ responseInfo.result);

						String json_response = ProjectUtils
								.getJson(responseInfo.result);

						Toast.makeText(
								MyAddressActivity.this,
								JSONObject.parseObject(json_response,
										BaseData.class).getMessage(),
								Toast.LENGTH_SHORT).show();

						if (JSONObject.parseObject(json_response, BaseData.class)
								.getResult().equals("true")) {
							// On success the list is reloaded through the AsyncTask path, which
							// shows its own dialog and later dismisses it.
							getMyAddress1();
						}

					}

					@Override
					public void onFailure(HttpException error, String msg) {
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back:
			ProjectUtils.backword(this);
			break;
		case R.id.tv_add:
			Intent it = new Intent(this, AddNewAdressActivity.class);
			ProjectUtils.startActivityWithAnim(this, it, false, "1");
			break;
		default:
			break;
		}
	}

	
	/**
	 * 网络请求线程，传入的参数1为得到收货地址，2标示删除某个地址
	 */
	class TestTask extends AsyncTask<String, Void, String> {

		public String type;

		private TestTask(String type) {
			this.type = type;
		}

		@Override
		protected String doInBackground(String... params) {
			return JsonHelper.getJson(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			DialogUtils.getInstance().dialogDismiss();
			// A null or empty body becomes message 201 with a fixed connection-failure text.
			if (result != null && !"".equals(result)) {
				if (type.equals("1")) {
					Message message = new Message();
					message.what = 200;
					message.obj = result;
					// handleMessage is called directly instead of sendMessage, so the message is
					// processed synchronously here.
					handler.handleMessage(message);
				} else {
					Message message = new Message();
					message.what = 202;
					message.obj = result;
					handler.handleMessage(message);
				}

			} else {
				Message message = new Message();
				message.what = 201;
				message.obj = "服务器连接失败";
				handler.handleMessage(message);
			}
		}
	}

}
