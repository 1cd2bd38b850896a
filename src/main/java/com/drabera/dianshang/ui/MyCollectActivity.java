/*
 * Shows the user's saved products in a pull-to-refresh list that loads page by page. page starts
 * at 1: resume and pull-down reset it and clear the shared collects list, and pull-up increments
 * it. Each request goes through TestTask, whose onPostExecute ends the refresh animation, closes
 * the dialog and passes the body straight to the handler. The handler appends the rows parsed from
 * "pageFinder", switches between the list and an empty prompt, and sends code "201" replies to the
 * login screen; other failures become toasts. Tapping a row opens the product detail screen with
 * that entry's product and commodity numbers.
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

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.drabera.dianshang.R;
import com.drabera.dianshang.adapter.CollectAdapter;
import com.drabera.dianshang.base.BaseActivity;
import com.drabera.dianshang.bean.Collect;
import com.drabera.dianshang.bean.CollectBean;
import com.drabera.dianshang.utils.DialogUtils;
import com.drabera.dianshang.utils.JsonHelper;
import com.drabera.dianshang.utils.ProjectUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的收藏界面
 */
public class MyCollectActivity extends BaseActivity implements
		View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {

	private ImageView tv_back;
	private TextView tv_title;
	/**
	 * Set to mode BOTH in initUI, so pulling either way calls onPullDownToRefresh or
	 * onPullUpToRefresh below.
	 */
	private PullToRefreshListView collect_list;
	private HttpUtils httpUtils;
	private List<Collect> collects;
	private CollectAdapter adapter;
	/**
	 * Number of the last page requested, counted from 1 and sent as the pageNo query value.
	 */
	private int page;
	private TextView prompt_txt;
	/**
	 * Static handle set in initData and cleared in onDestroy, but only while it still points to
	 * this instance.
	 */
	public static  Activity activity ;


	public MyCollectActivity() {
		super();
		this.collects = new ArrayList<Collect>();
		page = 1;
	}

	@Override
	protected int getContentViewLayoutResId() {
		return R.layout.activity_mycollect;
	}

	@Override
	protected void initUI(Bundle savedInstanceState) {
		tv_back = (ImageView) findViewById(R.id.tv_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		collect_list = (PullToRefreshListView) findViewById(R.id.collect_list);
		prompt_txt = (TextView) findViewById(R.id.prompt_txt);

		collect_list.setMode(PullToRefreshBase.Mode.BOTH);
		collect_list.setOnRefreshListener(this);
		tv_back.setOnClickListener(this);
		tv_title.setText("我的收藏");
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		activity=this;
		httpUtils = new HttpUtils();
		adapter = new CollectAdapter(this, collects);
		collect_list.setAdapter(adapter);
		collect_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Uses the row id, cast to int, as the index into collects, so it relies on the
				// adapter's ids matching list positions.
				startActivity(new Intent(MyCollectActivity.this,
						CommodityDetail.class).putExtra("prodNo",
						collects.get((int) id).getProductNo()).putExtra(
						"commoNo", collects.get((int) id).getCommodityNo()));

			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resetting to page 1 and clearing before the request makes a return to the screen reload
		// from the start rather than append to old rows.
		page = 1;
		collects.clear();
		adapter.notifyDataSetChanged();
		getMyCollect1(page + "");
	}

	@Override
	protected void onDestroy() {
		if (activity == this) {
			activity = null;
		}
		super.onDestroy();
	}

	/**
	 * 获取收藏数据
	 * 
	 * @param pageNo
	 *            第几页
	 */
	private void getMyCollect1(String pageNo) {
		DialogUtils.getInstance().dialogShow(this);
		String url = String.format("https://www.shop.example/%s",
				"mall/member/mobileMyCollect.ihtml?jsonpCallback=0"
						+ "&pageNo=" + pageNo);
		System.out.println(url);
		new TestTask().execute(new String[] { url });
	}

	/**
	 * 获取收藏数据
	 * 
	 * @param pageNo
	 *            第几页
	 */
	private void getMyCollect(String pageNo) {

		// Requests the page through HttpUtils. The callback reacts to the result values noLogin
		// and false with toasts and leaves collects unchanged.
		String url = "mall/member/mobileMyCollect.ihtml?jsonpCallback=0"
				+ "&pageNo=" + pageNo;
		httpUtils.send(HttpRequest.HttpMethod.GET, String.format("https://www.shop.example/%s", url),
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String result = ProjectUtils.getJson(responseInfo.result);
						System.out.println("我的收藏：" + result);

						JSONObject o;
						try {
							o = new JSONObject(result);
							if ("noLogin".equalsIgnoreCase(o
									.getString("result"))) {

								Toast.makeText(MyCollectActivity.this, "请先登录",
										Toast.LENGTH_SHORT).show();

							} else if ("false".equalsIgnoreCase(o
									.getString("result"))) {

								Toast.makeText(MyCollectActivity.this, "获取数据失败",
										Toast.LENGTH_SHORT).show();
							} else if ("true".equalsIgnoreCase(o
									.getString("result"))) {

							}
						} catch (JSONException e) {
							e.printStackTrace();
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
		default:
			break;
		}
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		page = 1;
		collects.clear();
		adapter.notifyDataSetChanged();
		getMyCollect1(page + "");
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// Asks for the next page: after pages 1 and 2 have loaded, page becomes 3 and the handler
		// appends its rows.
		page++;
		getMyCollect1(page + "");
	}

	class TestTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			return JsonHelper.getJson(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Ends the pull animation first, whatever the outcome.
			collect_list.onRefreshComplete();
			DialogUtils.getInstance().dialogDismiss();
			if (result != null && !"".equals(result)) {

				Message message = new Message();
				message.what = 200;
				message.obj = result;
				handler.handleMessage(message);

			} else {

				// On a connection failure the counter is rolled back so the next pull-up asks for
				// the same page again. If page 3 fails, page drops to 2 and the next pull-up
				// requests 3 again; page 1 is never lowered.
				if (page > 1) {
					page--;
				}
				Message message = new Message();
				message.what = 201;
				message.obj = "服务器连接失败";
				handler.handleMessage(message);
			}
		}
	}

	/**
	 * Initialized with the instance, before any TestTask runs. TestTask calls handleMessage
	 * directly, so cases run synchronously on the main thread.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 200:

				String result = ProjectUtils.getJson(msg.obj.toString());
				System.out.println("收藏：" + result);

				JSONObject o;
				try {
					o = new JSONObject(result);
					if ("false".equalsIgnoreCase(o.getString("result"))) {

						// For any code other than "201", the server message is handed to case 201
						// as a toast, and break then leaves the switch, which skips the adapter
						// refresh at the end.
						if (!"201".equalsIgnoreCase(o.getString("code"))) {
							Message message = new Message();
							message.what = 201;
							message.obj = o.getString("message");
							handler.handleMessage(message);
							break;
						} else {
							// Code "201" opens the login screen with type "1", and control then
							// reaches the adapter refresh.
							ProjectUtils
									.startActivityWithAnim(
											MyCollectActivity.this,
											new Intent(MyCollectActivity.this,
													UserLoadActivity.class)
													.putExtra("type", "1"),
											false, "1");
						}
					} else if ("true".equalsIgnoreCase(o.getString("result"))) {


						// Rows are appended rather than replaced, so each page adds to those
						// already shown; callers clear the list first when they start again at
						// page 1.
						collects.addAll(com.alibaba.fastjson.JSONObject.parseObject(o.getString("pageFinder"), CollectBean.class).getRows());
						
						System.out.println("收藏："+collects.size());
						
						// The test counts all accumulated rows, so an empty later page leaves the
						// list visible, and only an empty load after a reset shows the prompt.
						if (collects.size() <= 0) {

							prompt_txt.setVisibility(View.VISIBLE);
							collect_list.setVisibility(View.GONE);
						} else {
							collect_list.setVisibility(View.VISIBLE);
							prompt_txt.setVisibility(View.GONE);

						}

					}
				} catch (JSONException e) {
					// A malformed body or a missing key lands here; the toast appears and the
					// adapter refresh still runs.
					e.printStackTrace();
					Toast.makeText(MyCollectActivity.this, "获取数据失败",
							Toast.LENGTH_SHORT).show();
				}
				adapter.notifyDataSetChanged();
				break;
			case 201:

				Toast.makeText(MyCollectActivity.this, msg.obj.toString(),
						Toast.LENGTH_SHORT).show();

				break;

			default:
				break;
			}
		}
	};

}
