/*
 * Lists the user's orders in a pull-to-refresh list, optionally filtered by an order-status extra
 * from the launching intent. onResume and pull-down reset page to 1 and clear orders, and pull-up
 * increments page. Each of these calls getOrder1 when the filter is empty and getSearchtradorder1
 * otherwise. Both start TestTask, whose onPostExecute calls handler.handleMessage directly, so
 * parsing runs synchronously on the main thread. The handler appends rows to the list the adapter
 * shares, shows a prompt when there are none, routes code 201 to the login screen and toasts other
 * failures.
 */
package com.drabera.dianshang.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.drabera.dianshang.R;
import com.drabera.dianshang.adapter.OrderListAdapter;
import com.drabera.dianshang.base.BaseActivity;
import com.drabera.dianshang.base.BaseApplication;
import com.drabera.dianshang.bean.Order;
import com.drabera.dianshang.bean.OrderBean;
import com.drabera.dianshang.utils.DialogUtils;
import com.drabera.dianshang.utils.JsonHelper;
import com.drabera.dianshang.utils.MyCookieStore;
import com.drabera.dianshang.utils.ProjectUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderActivity extends BaseActivity implements View.OnClickListener,
		PullToRefreshBase.OnRefreshListener2<ListView> {
	private ImageView tv_back;
	private TextView tv_title;
	private PullToRefreshListView lv_order;
	private OrderListAdapter adapter;
	/**
	 * Replaced in initData before the adapter is built; after that it is only cleared or appended,
	 * so the adapter and the handler see the same list.
	 */
	private List<Order> orders = new ArrayList<Order>();
	/**
	 * 1-based page of the last request; it is rolled back by TestTask when a fetch returns
	 * nothing.
	 */
	private int page = 1;
	public static Activity activity;
	private TextView prompt_txt;
	private HttpUtils httpUtils;
	/**
	 * Intent extra "orderStatu"; null or empty selects the unfiltered order endpoint.
	 */
	private String orderStatu = null;

	@Override
	protected int getContentViewLayoutResId() {
		return R.layout.activity_myorder;
	}

	@Override
	protected void initUI(Bundle savedInstanceState) {
		tv_back = (ImageView) findViewById(R.id.tv_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		lv_order = (PullToRefreshListView) findViewById(R.id.lv_order);
		prompt_txt = (TextView) findViewById(R.id.prompt_txt);
		lv_order.setMode(PullToRefreshBase.Mode.BOTH);
		lv_order.setOnRefreshListener(this);
		tv_back.setOnClickListener(this);
		tv_title.setText("我的订单");
		lv_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(MyOrderActivity.this, OrderDetailActivity.class);
				// Indexes orders by the row id rather than the position argument.
				intent.putExtra("orderNo", orders.get((int) id).getOrderNo());
				ProjectUtils.startActivityWithAnim(MyOrderActivity.this, intent, false, "1");
			}
		});
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		activity = this;
		// The list is created before the adapter so that both refer to the same instance.
		orders = new ArrayList<Order>();
		adapter = new OrderListAdapter(MyOrderActivity.this, orders);
		lv_order.setAdapter(adapter);
		orderStatu = getIntent().getStringExtra("orderStatu");

		httpUtils = new HttpUtils();
		// The cast requires HttpUtils' client to be a DefaultHttpClient; if it is not, this throws
		// ClassCastException.
		DefaultHttpClient dh = (DefaultHttpClient) httpUtils.getHttpClient();
		MyCookieStore.cookieStore = dh.getCookieStore();
		// Publishes the client's store through the static MyCookieStore.cookieStore and empties it
		// before the session cookie is added.
		MyCookieStore.cookieStore.clear();
		String cookie = BaseApplication.cookie;
		// The JSESSIONID cookie is added only when BaseApplication.cookie is non-empty; otherwise
		// the store stays empty.
		if (!TextUtils.isEmpty(cookie)) {
			BasicClientCookie c = new BasicClientCookie("JSESSIONID", cookie);
			c.setVersion(0);
			c.setPath("//");
			c.setDomain("10.72.86.215");
			MyCookieStore.cookieStore.addCookie(c);
		}
		httpUtils.configCookieStore(MyCookieStore.cookieStore);
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Runs for every message, so the pull indicator stops on success, server error and
			// connection failure.
			lv_order.onRefreshComplete();
			switch (msg.what) {
			case 200:
				String json = ProjectUtils.getJson(msg.obj.toString());
				System.out.println("我的订单：" + json);
				try {
					JSONObject obj = new JSONObject(json);
					// A "false" result with code 201 opens login. Any other code is passed back
					// through this method as what 201, so the case below toasts the server's
					// message.
					if ("false".equalsIgnoreCase(obj.getString("result"))) {
						if ("201".equalsIgnoreCase(obj.getString("code"))) {
							ProjectUtils.startActivityWithAnim(MyOrderActivity.this, new Intent(
									MyOrderActivity.this, UserLoadActivity.class).putExtra("type",
									"1"), false, "1");
						} else {
							Message myMsg = new Message();
							myMsg.what = 201;
							myMsg.obj = obj.getString("message");
							handler.handleMessage(myMsg);
						}
					} else if ("true".equalsIgnoreCase(obj.getString("result"))) {
						// When pageFinder is missing or the literal "null", no rows are added, but
						// the visibility and adapter refresh below still run.
						if (obj.getString("pageFinder") != null
								&& !obj.getString("pageFinder").equals("null")) {
							OrderBean orderBean = com.alibaba.fastjson.JSONObject.parseObject(
									obj.getString("pageFinder"), OrderBean.class);
							orders.addAll(orderBean.getRows());
						}
						System.out.println("订单个数：" + orders.size());
						// Since pages accumulate, this is empty only when the first page had no
						// rows.
						if (orders.size() <= 0) {
							prompt_txt.setVisibility(View.VISIBLE);
							lv_order.setVisibility(View.GONE);
						} else {
							lv_order.setVisibility(View.VISIBLE);
							prompt_txt.setVisibility(View.GONE);
						}
						adapter.notifyDataSetChanged();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(MyOrderActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
				}
				break;
			// Shows whatever text the message carries, either a server message or the
			// connection-failure text from TestTask.
			case 201:
				Toast.makeText(MyOrderActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		};
	};

	@Override
	protected void onResume() {
		// Resets before super.onResume, so every return to this screen reloads from page 1 with
		// the current filter.
		page = 1;
		orders.clear();
		adapter.notifyDataSetChanged();
		if(TextUtils.isEmpty(orderStatu)){
			getOrder1(page+"");
		} else {
			getSearchtradorder1(page + "", orderStatu);
		}
		super.onResume();
	}

	private void getOrder1(String page) {
		DialogUtils.getInstance().dialogShow(MyOrderActivity.this);
		// For page "1" the path ends in pageNo=1; this endpoint ignores orderStatu.
		String UrlString = String.format("https://www.shop.example/%s",
				"mall/myorder/mobileGetOrder.ihtml?jsonpCallback=0&pageNo="+ page);
		TestTask task = new TestTask();
		task.execute(UrlString);
	}
	
	private void getSearchtradorder1(String page, String orderStates) {
		DialogUtils.getInstance().dialogShow(MyOrderActivity.this);
		String UrlString = String.format("https://www.shop.example/%s",
				"mall/myorder/mobileSearchtradorder.ihtml?jsonpCallback=0&pageNo=" + page+"&orderStatue="+orderStates);
		TestTask task = new TestTask();
		task.execute(UrlString);
	}
	
	
	private void getOrder(String page) {
		String UrlString = String.format("https://www.shop.example/%s",
				"mall/myorder/mobileGetOrder.ihtml?jsonpCallback=0&pageNo=" + page);
		httpUtils.send(HttpRequest.HttpMethod.GET, UrlString, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {

			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String json = ProjectUtils.getJson(responseInfo.result);
				System.out.println("我的订单：" + json);
				try {
					JSONObject obj = new JSONObject(json);
					if ("false".equalsIgnoreCase(obj.getString("result"))) {
						Toast.makeText(MyOrderActivity.this, "请您先登录", Toast.LENGTH_SHORT).show();
					} else if ("true".equalsIgnoreCase(obj.getString("result"))) {
						OrderBean orderBean = com.alibaba.fastjson.JSONObject.parseObject(
								obj.getString("pageFinder"), OrderBean.class);
						orders = orderBean.getRows();
						System.out.println("订单个数：" + orders.size());
						adapter = new OrderListAdapter(MyOrderActivity.this, orders);
						lv_order.setAdapter(adapter);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	private void getSearchtradorder(String page, String orderStatue) {
		String UrlString = String.format("https://www.shop.example/%s",
				"mall/myorder/mobileSearchtradorder.ihtml?jsonpCallback=0&pageNo=" + page+"&orderStatue="+orderStatue);
		
		httpUtils.send(HttpRequest.HttpMethod.GET, UrlString, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {

			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String json = ProjectUtils.getJson(responseInfo.result);
				System.out.println("根据订单状态查询我的订单：" + json);
				try {
					JSONObject obj = new JSONObject(json);
					if ("noLogin".equalsIgnoreCase(obj.getString("result"))) {
						Toast.makeText(MyOrderActivity.this, "请您先登录", Toast.LENGTH_SHORT).show();
					} else if ("false".equalsIgnoreCase(obj.getString("result"))) {
						Toast.makeText(MyOrderActivity.this, "没有数据", Toast.LENGTH_SHORT).show();
					} else if ("true".equalsIgnoreCase(obj.getString("result"))) {
						OrderBean orderBean = com.alibaba.fastjson.JSONObject.parseObject(
								obj.getString("pageFinder"), OrderBean.class);
						orders = orderBean.getRows();
						System.out.println("根据订单状态查询订单个数：" + orders.size());
						adapter = new OrderListAdapter(MyOrderActivity.this, orders);
						lv_order.setAdapter(adapter);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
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
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		orders.clear();
		page = 1;
		adapter.notifyDataSetChanged();
		if(TextUtils.isEmpty(orderStatu)){
			getOrder1(page+"");
		} else {
			getSearchtradorder1(page+"", orderStatu);
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The list is not cleared, so the next page's rows are appended.
		page = page + 1;
		if(TextUtils.isEmpty(orderStatu)){
			getOrder1(page+"");
		} else {
			getSearchtradorder1(page+"", orderStatu);
		}
	}

	class TestTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			return JsonHelper.getJson(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Dismissed before the handler runs, so the dialog closes even if parsing fails.
			DialogUtils.getInstance().dialogDismiss();
			if (result != null && !"".equals(result)) {
				Message msg = new Message();
				msg.what = 200;
				msg.obj = result;
				handler.handleMessage(msg);
			} else {
				// Undoes the pull-up increment so the next pull-up retries the same page; for
				// example, a failed page 3 sets page back to 2.
				if (page > 1) {
					page--;
				}
				// A synthesized 201 message carries the connection-failure text to the handler's
				// toast branch.
				Message msg = new Message();
				msg.what = 201;
				msg.obj = "服务器连接失败";
				handler.handleMessage(msg);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		DialogUtils.getInstance().dialogDismiss();
		// Clears the static only if it still refers to this instance, leaving a newer instance's
		// reference intact.
		if (activity == this) {
			activity = null;
		}
	}
}
