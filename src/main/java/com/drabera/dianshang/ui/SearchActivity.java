/*
 * Shows product search results for either a keyword or a category in one pull-to-refresh list. The
 * list swaps between two adapters: a history and suggestion adapter while the user types, and a
 * result adapter backed by list2 once data arrives. Keyword searches run through TestTask and
 * category listings through an HttpUtils callback. Both parse the same result, productSearchResult
 * and docs JSON into Docs rows appended to list2. The historyVisible flag records which adapter is
 * showing, so a row click is read either as a history entry or as a product. Keyword and category
 * paging keep separate counters, and a pull-up picks one by whether oprtCatNo is set.
 */
package com.drabera.dianshang.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.drabera.dianshang.R;
import com.drabera.dianshang.adapter.SearchAutoAdapter;
import com.drabera.dianshang.adapter.SearchListAdapter;
import com.drabera.dianshang.base.BaseActivity;
import com.drabera.dianshang.bean.Docs;
import com.drabera.dianshang.utils.DialogUtils;
import com.drabera.dianshang.utils.JsonHelper;
import com.drabera.dianshang.utils.ProjectUtils;
import com.drabera.dianshang.utils.SharedPreferencesUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {

	/**
	 * One list serves both modes. Its mode is DISABLED while history shows and PULL_UP_TO_REFRESH
	 * while results show, so only result lists load further pages.
	 */
	private PullToRefreshListView ptrlv;
	private SearchListAdapter adapter;
	private SearchAutoAdapter searchAutoAdapter;
	private LinearLayout search_ll;
	private String searchText;
	/**
	 * Backing list shared by the result adapter and both loaders. A new keyword search clears it,
	 * while later pages and category loads append to it, and onItemClick indexes into it by row.
	 */
	private List<Docs> list2 = new ArrayList<Docs>();
	private TextView tv_search, tv_title;
	private ImageView tv_back;
	private HttpUtils httpUtils;
	private EditText et_input;
	private TextView tv_clear;
	private String oprtCatNo;
	/**
	 * page counts keyword-search pages and fenlei_page counts category pages. Each is incremented
	 * before a pull-up request and decremented, never below 1, when that request fails.
	 */
	private int page = 1, fenlei_page = 1;
	private String main_tag;
	/**
	 * True while the history adapter is on screen. Every keystroke sets it, and every switch to
	 * the result adapter clears it.
	 */
	private boolean historyVisible = true;

	@Override
	protected int getContentViewLayoutResId() {
		return R.layout.activity_search;
	}

	@Override
	protected void initUI(Bundle savedInstanceState) {
		tv_back = (ImageView) findViewById(R.id.tv_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		search_ll = (LinearLayout) findViewById(R.id.search_ll);
		tv_search = (TextView) findViewById(R.id.tv_search);
		ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
		et_input = (EditText) findViewById(R.id.et_input);
		tv_clear = (TextView) findViewById(R.id.tv_clear);

		tv_title.setText("搜索");
		search_ll.setVisibility(View.VISIBLE);

		tv_clear.setOnClickListener(this);
		ptrlv.setOnItemClickListener(this);

		// Every edit switches the list back to filtered history and turns pulling off. This
		// includes the setText calls from initData and from history rows.
		et_input.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				historyVisible = true;
				searchAutoAdapter.performFiltering(s);
				ptrlv.setAdapter(searchAutoAdapter);
				ptrlv.setMode(PullToRefreshBase.Mode.DISABLED);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		tv_back.setOnClickListener(this);
		tv_search.setOnClickListener(this);
		adapter = new SearchListAdapter(this, list2);
		searchAutoAdapter = new SearchAutoAdapter(this,-1);
		// The screen opens on the history adapter with pulling disabled, so no page request can
		// fire before a search.
		ptrlv.setAdapter(searchAutoAdapter);
		ptrlv.setMode(PullToRefreshBase.Mode.DISABLED);
		ptrlv.setOnRefreshListener(this);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// The extras choose the start mode. A non-empty searchText runs a keyword search, and a
		// non-empty oprtCatNo loads a category and sets the title from the feilei extra. When both
		// are set, both requests run.
		oprtCatNo = getIntent().getStringExtra("oprtCatNo");
		searchText = getIntent().getStringExtra("searchText");
		main_tag = getIntent().getStringExtra("main_tag");
		httpUtils = new HttpUtils();

		if (searchText != null && !"".equalsIgnoreCase(searchText)) {
			// Setting the text first fires the watcher and shows history. When the result arrives
			// later, TestTask swaps the result adapter back in.
			et_input.setText(searchText);
			// The first keyword request sends page "0" and clears list2 once a non-empty reply
			// returns.
			getSearchData(searchText, "0", true);
		}
		if (oprtCatNo != null && !"".equalsIgnoreCase(oprtCatNo)) {
			getShoppingData(oprtCatNo, "", "asc", "" + fenlei_page);
			tv_title.setText(getIntent().getStringExtra("feilei"));
		}

	}

	/**
	 * 搜索接口
	 * 
	 * @param queryWord
	 *            搜索内容
	 */
	private void getSearchData(String queryWord, String pageNo, Boolean ifClear) {
		// The keyword passes through ProjectUtils.getChineseData before it is concatenated into
		// the query string. pageNo is appended exactly as given.
		queryWord = ProjectUtils.getChineseData(queryWord);
		String url = String.format("https://www.shop.example/%s",
				"mall/commodity/mobileSearchCommodity.ihtml?jsonpCallback=0&queryWord="
						+ queryWord + "&page=" + pageNo);
		// The fetch runs on a background thread in TestTask. ifClear decides whether list2 is
		// emptied before the new rows are added.
		new TestTask("1", ifClear).execute(url);
	}

	// 根据分类搜索
	private void getShoppingData(String oprtCatNo, String salesTagNos,
			String sortType, String page) {
		// Category results arrive through the HttpUtils callback and are always appended to list2,
		// which is not cleared here. Both shown callers pass an empty salesTagNos and the sortType
		// "asc".
		httpUtils.send(
				HttpRequest.HttpMethod.GET,
				"https://www.shop.example/mall/commodity/mobileSearchCommoByAttr.ihtml?jsonpCallback=0&oprtCatNo="
						+ oprtCatNo + "&salesTagNos=" + salesTagNos
						+ "&sortType=" + sortType + "&page=" + page,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// ProjectUtils.getJson turns the raw response into JSON text before
						// parsing. A missing result key or a malformed body lands in the
						// JSONException branch, which only refreshes the list and stops the
						// refresh spinner.
						String json = ProjectUtils.getJson(responseInfo.result);
						JSONObject jsonObject;
						try {
							jsonObject = new JSONObject(json);

							// A "false" result leaves the current adapter and list in place. Any
							// other value goes on to show the result adapter, but rows are added
							// only when result is "true" and docs is non-empty.
							if ("false".equalsIgnoreCase(jsonObject
									.getString("result"))) {
								Toast.makeText(SearchActivity.this, "没有数据",
										Toast.LENGTH_SHORT).show();
								adapter.notifyDataSetChanged();
								ptrlv.onRefreshComplete();
							} else {
								if ("true".equalsIgnoreCase(jsonObject
										.getString("result"))) {
									JSONObject productSearchResult = jsonObject
											.getJSONObject("productSearchResult");
									JSONArray array = productSearchResult
											.getJSONArray("docs");
									if (array != null && array.length() > 0) {
										for (int i = 0; i < array.length(); i++) {
											JSONObject jsonObject2 = array
													.getJSONObject(i);
											Docs docs = new Docs();
											docs.setId(jsonObject2.getString("id"));
											docs.setCommoNo(jsonObject2
													.getString("commoNo"));
											docs.setDefProdNo(jsonObject2
													.getString("defProdNo"));
											docs.setMarkprice(jsonObject2
													.getString("markprice"));
											docs.setPrice(jsonObject2
													.getString("price"));
											docs.setTitle(jsonObject2
													.getString("title"));
											// Key presence is tested on the object's JSON text.
											// When absent, salesVolume defaults to "0" and
											// prodPicUrl is left unset.
											if (jsonObject2.toString().contains(
													"prodPicUrl")) {
												docs.setProdPicUrl(jsonObject2
														.getString("prodPicUrl"));
											}
											if (jsonObject2.toString().contains(
													"salesVolume")) {
												docs.setSalesVolume(jsonObject2
														.getString("salesVolume"));
											} else {
												docs.setSalesVolume("0");

											}
											list2.add(docs);
										}
									} else {
										Toast.makeText(SearchActivity.this, "没有数据",
												Toast.LENGTH_SHORT).show();
									}
								}
								adapter.notifyDataSetChanged();
								// Switching to the result adapter also flips historyVisible, so
								// row clicks open products, and enables pull-up for the next page.
								historyVisible = false;
								ptrlv.setAdapter(adapter);
								ptrlv.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
								ptrlv.onRefreshComplete();
							}
						} catch (JSONException e) {
							e.printStackTrace();
							adapter.notifyDataSetChanged();
							ptrlv.onRefreshComplete();
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// Undoes the increment from onPullUpToRefresh so the next pull asks for
						// the same page. Page 1 is never decremented.
						if (fenlei_page > 1) {
							fenlei_page--;
						}
						Toast.makeText(SearchActivity.this, "网络异常,请稍后重试",
								Toast.LENGTH_SHORT).show();
						ptrlv.onRefreshComplete();

					}
				});
	}

	/**
	 * Fetches one keyword-search page off the UI thread and applies the parsed rows on it. ifClear
	 * is true for a new search and false for pagination.
	 */
	class TestTask extends AsyncTask<String, Void, String> {
		public String type;
		public Boolean ifClear;

		private TestTask(String type, Boolean ifClear) {
			this.type = type;
			this.ifClear = ifClear;
		}

		@Override
		protected String doInBackground(String... params) {
			// JsonHelper.getJson does the blocking fetch. onPostExecute treats a null or empty
			// return as a connection failure.
			return JsonHelper.getJson(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Closes the shared DialogUtils progress dialog whether or not the fetch succeeded.
			DialogUtils.getInstance().dialogDismiss();
			if (result != null && !"".equals(result)) {
				String json = ProjectUtils.getJson(result);

				// Clearing only after a non-empty response keeps the old results on screen when a
				// new search fails to connect.
				if (ifClear) {
					list2.clear();
				}
				// The soft keyboard is hidden as soon as any non-empty response arrives, before
				// parsing.
				InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
				if (mInputMethodManager.isActive()) {
					mInputMethodManager.hideSoftInputFromWindow(et_input.getWindowToken(), 0);
				}
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(json);

					// Unlike the category path, a "false" result still switches to the result
					// adapter. It shows list2, which is empty after a cleared new search, and
					// routes clicks to products, but leaves the pull mode unchanged.
					if ("false".equalsIgnoreCase(jsonObject
							.getString("result"))) {
						Toast.makeText(SearchActivity.this, "没有数据",
								Toast.LENGTH_SHORT).show();
						adapter.notifyDataSetChanged();
						historyVisible = false;
						ptrlv.setAdapter(adapter);
						ptrlv.onRefreshComplete();

					} else {
						if ("true".equalsIgnoreCase(jsonObject
								.getString("result"))) {
							JSONObject productSearchResult = jsonObject
									.getJSONObject("productSearchResult");
							JSONArray array = productSearchResult
									.getJSONArray("docs");
							if (array != null && array.length() > 0) {
								for (int i = 0; i < array.length(); i++) {
									JSONObject jsonObject2 = array
											.getJSONObject(i);
									Docs docs = new Docs();
									docs.setId(jsonObject2.getString("id"));
									docs.setCommoNo(jsonObject2
											.getString("commoNo"));
									docs.setDefProdNo(jsonObject2
											.getString("defProdNo"));
									docs.setMarkprice(jsonObject2
											.getString("markprice"));
									docs.setPrice(jsonObject2.getString("price"));
									docs.setTitle(jsonObject2.getString("title"));
									if (jsonObject2.toString().contains(
											"prodPicUrl")) {
										docs.setProdPicUrl(jsonObject2
												.getString("prodPicUrl"));
									}
									if (jsonObject2.toString().contains(
											"salesVolume")) {
										docs.setSalesVolume(jsonObject2
												.getString("salesVolume"));
									} else {
										docs.setSalesVolume("0");

									}
									list2.add(docs);
								}
							}
						}
						adapter.notifyDataSetChanged();
						historyVisible = false;
						ptrlv.setAdapter(adapter);
						ptrlv.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
						ptrlv.onRefreshComplete();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					adapter.notifyDataSetChanged();
					ptrlv.onRefreshComplete();
				}
			} else {
				// A failed pull-up rolls page back so the same page is requested again. Page 1
				// stays as it is.
				if (page > 1) {
					page--;
				}
				Toast.makeText(SearchActivity.this, "服务器连接失败", Toast.LENGTH_SHORT)
						.show();
				ptrlv.onRefreshComplete();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back:

			// When the screen was opened with main_tag "1", MainActivity is started before going
			// back.
			if("1".equalsIgnoreCase(main_tag)){
				ProjectUtils.startActivityWithAnim(this, new Intent(this, MainActivity.class),
						false, "1");
			}
			ProjectUtils.backword(this);
			break;

		case R.id.tv_clear:
			et_input.setText("");
			break;
		case R.id.tv_search:
			// Clearing oprtCatNo makes later pull-ups page the keyword search instead of the
			// category. page resets to 1, so the first pull-up asks for page 2.
			oprtCatNo = null;
			page = 1;
			historyVisible = false;
			// History is saved and reloaded before the request is sent, so the term appears in
			// history even if the search then fails.
			saveSearchHistory();
			searchAutoAdapter.initSearchHistory();
			getSearchData(et_input.getText().toString().trim(), "0", true);
			break;
		default:
			break;
		}
	}

	/**
	 * 保存搜索历史记录
	 */
	private void saveSearchHistory() {
		String text = et_input.getText().toString().trim();
		if (text.length() >= 1) {
			SharedPreferences sp = getSharedPreferences("search_history",
					Context.MODE_PRIVATE);
			// History is one comma-joined string with a trailing comma, stored under the
			// search_history key in the search_history file. split drops the trailing empty piece,
			// so "a,b," gives [a, b].
			String longhistory = sp.getString("search_history", "");
			System.out.println("保存搜索记录前:" + longhistory);
			String[] tmpHistory = longhistory.split(",");

			ArrayList<String> history = new ArrayList<String>(
					Arrays.asList(tmpHistory));

			// A repeated term is removed from its old slot and reinserted at the front. For
			// example, searching b with [a, b] stores "b,a,". While the list holds 10 or more
			// entries, each non-matching entry examined drops the last one before the new term is
			// added.
			if (history.size() > 0) {
				for (int i = 0; i < history.size(); i++) {
					if (text.equals(history.get(i))) {
						history.remove(i);
						break;
					}else{
						if(history.size()>=10){
							history.remove(history.size()-1);
						}
					}
				}
				history.add(0, text);
			}
			if (history.size() > 0) {
				String tmpStr = "";
				for (int i = 0; i < history.size(); i++) {
					// Each entry is followed by a comma, matching the format that split reads
					// above.
					tmpStr += history.get(i) + ",";
				}
				System.out.println("将保存的数据："+tmpStr);
				sp.edit().putString("search_history", tmpStr).commit();
			} else {
				sp.edit().putString("search_history", text + ",").commit();
			}
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		System.out.println("位置：" + (position - 1) + "   " + id);
		// Row positions here run one higher than adapter indices, so position - 1 maps the first
		// data row to index 0 in both modes.
		if (historyVisible) {
			String data = (String) searchAutoAdapter.getItem(position - 1);
			// A row whose text contains the clear-history label wipes the search_history
			// preferences and reloads the adapter instead of searching.
			if (data.contains("清空历史记录")) {
				SharedPreferencesUtils.clearSharedPreferences(this,
						"search_history");
				searchAutoAdapter.initSearchHistory();
				searchAutoAdapter.notifyDataSetChanged();
				ptrlv.setAdapter(searchAutoAdapter);
			} else {
				// Filling the field fires the watcher. performClick then runs the same
				// save-and-search path as the search button.
				et_input.setText(data);
				ProjectUtils.setEditTextCursorLocation(et_input);
				tv_search.performClick();
			}
		} else {
			// In result mode, the row opens product detail with the default product number and
			// commodity number of the matching Docs entry.
			Intent intent = new Intent(this, CommodityDetail.class);
			intent.putExtra("prodNo", list2.get(position - 1).getDefProdNo());
			intent.putExtra("commoNo", list2.get(position - 1).getCommoNo());
			ProjectUtils.startActivityWithAnim(SearchActivity.this, intent,
					false, "1");
		}

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-up follows the category while oprtCatNo is set and the keyword search otherwise.
		// Keyword pages are appended, since ifClear is false.
		if (oprtCatNo != null && !"".equalsIgnoreCase(oprtCatNo)) {
			fenlei_page++;
			getShoppingData(oprtCatNo, "", "asc", "" + fenlei_page);
		} else {
			page++;
			getSearchData(et_input.getText().toString().trim(), page + "",
					false);
		}
	}

}
