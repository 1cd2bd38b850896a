/*
 * Shows a pull-up-paged product list that comes either from a keyword search or from a category
 * passed in by the caller, and both fill the single list2 that backs the adapter. initData reads
 * the launch extras and sends the first request. The search button restarts keyword mode, and
 * pull-up asks for the next page of whichever mode is active, chosen by whether oprtCatNo is set.
 * Each request runs on an AsyncTask whose onPostExecute parses the docs array into Docs beans,
 * adds them to list2, refreshes the adapter and ends the pull-up animation. A fetch that returns
 * nothing rolls its page counter back so the same page is asked for again.
 */
package com.drabera.dianshang.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.drabera.dianshang.R;
import com.drabera.dianshang.adapter.SortSearchListAdapter;
import com.drabera.dianshang.base.BaseActivity;
import com.drabera.dianshang.bean.Docs;
import com.drabera.dianshang.utils.DialogUtils;
import com.drabera.dianshang.utils.JsonHelper;
import com.drabera.dianshang.utils.ProjectUtils;
import com.lidroid.xutils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click, item-click and refresh listener; only pull-up does any work, since the
 * list is put in PULL_UP_TO_REFRESH mode and onPullDownToRefresh is empty.
 */
public class SortSearchActivity extends BaseActivity implements View.OnClickListener ,AdapterView.OnItemClickListener,PullToRefreshBase.OnRefreshListener2<ListView>{
    private ImageView tv_back;
    private TextView tv_title,tv_search;
    private PullToRefreshListView ptrlv;

    private EditText et_input;
    private TextView tv_clear;


    //请求数据
    private HttpUtils httpUtils;
    //接受参数
    private String oprtCatNo;
    /**
     * Launch extra; when it equals "1" the back button starts MainActivity before leaving this
     * screen.
     */
    private String main_tag;
    private SortSearchListAdapter adapter;
    /**
     * Shared by the adapter and both tasks, which change it only in onPostExecute on the UI
     * thread; only a keyword search with ifClear true empties it, and changes appear after
     * notifyDataSetChanged.
     */
    private  List<Docs> list2 = new ArrayList<Docs>();
    /**
     * Keyword page counter; the first request of each search sends "0" rather than this value, so
     * right after a search it holds 1.
     */
    private int page = 1;
    /**
     * Category and keyword searches keep separate page counters. Both start at 1 and advance only on
     * pull-up; page returns to 1 on a new keyword search.
     */
    private int fenlei_page = 1;
    //获得搜索框的内容
    private String searchText;
    protected int getContentViewLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        tv_back = (ImageView)findViewById(R.id.tv_back);
        tv_title = (TextView)findViewById(R.id.tv_title);
        tv_search = (TextView)findViewById(R.id.tv_search);
        ptrlv = (PullToRefreshListView)findViewById(R.id.ptrlv);
        et_input = (EditText)findViewById(R.id.et_input);
        tv_clear = (TextView)findViewById(R.id.tv_clear);
        tv_title.setText("搜索");
        tv_clear.setOnClickListener(this);
        ptrlv.setOnItemClickListener(this);
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        tv_back.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        adapter = new SortSearchListAdapter(SortSearchActivity.this,list2);
        ptrlv.setAdapter(adapter);
        ptrlv.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
        ptrlv.setOnRefreshListener(SortSearchActivity.this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A non-empty oprtCatNo selects category mode, and while it stays non-empty every pull-up
        // loads category pages instead of keyword pages.
        oprtCatNo = getIntent().getStringExtra("oprtCatNo");
        searchText = getIntent().getStringExtra("searchText");
        main_tag = getIntent().getStringExtra("main_tag");
        httpUtils = new HttpUtils();
        // A non-empty searchText fills the box and starts a clearing search; if a category is
        // passed too, both requests run and both add to list2 in whatever order they finish.
        if (searchText != null && !"".equalsIgnoreCase(searchText)){
            et_input.setText(searchText);
            getSearchData(searchText,"0",true);
        }
        if (oprtCatNo != null && !"".equalsIgnoreCase(oprtCatNo)){
            getShoppingData(oprtCatNo, "", "asc", "" + fenlei_page);
            // The title is replaced by the category name from the feilei extra.
            tv_title.setText(getIntent().getStringExtra("feilei"));
        }
    }

    /**
     * Builds the keyword URL and hands it to a TestTask; ifClear true makes the result replace
     * list2, while false adds it after the rows already shown.
     */
    private void getSearchData(String queryWord, String pageNo, Boolean ifClear){
        // Only the query word passes through ProjectUtils.getChineseData before it goes into the
        // query string; pageNo is inserted as given.
        String chineseData = ProjectUtils.getChineseData(queryWord);

        String url = String.format("https://www.mall.example/%s", "mall/commodity/mobileSearchCommodity.ihtml?jsonpCallback=0&queryWord="+chineseData+"&page="+pageNo);
        TestTask searchData = new TestTask("1",ifClear);
        searchData.execute( url);
    }

    /**
     * Category results are always added to list2, never replacing it; callers pass an empty
     * salesTagNos, sortType "asc" and the fenlei_page counter as text.
     */
    private void getShoppingData(String oprtCatNo,String salesTagNos,String sortType,String page){
        String url = "https://www.mall.example/mall/commodity/mobileSearchCommoByAttr.ihtml?jsonpCallback=0&oprtCatNo="+oprtCatNo+"&salesTagNos="+salesTagNos+"&sortType="+sortType+"&page="+page;
        CollectTask collectData = new CollectTask("1");
        collectData.execute(url);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back:
                // MainActivity is started only when main_tag is "1"; backword runs in either case.
                if ("1".equalsIgnoreCase(main_tag)) {
                    ProjectUtils.startActivityWithAnim(SortSearchActivity.this, new Intent(SortSearchActivity.this, MainActivity.class), false, "1");
                }
                ProjectUtils.backword(this);

                break;
            case R.id.tv_clear:
                et_input.setText("");
                break;
            case R.id.tv_search:
                // Clearing oprtCatNo leaves category mode for the rest of the screen's life, so
                // later pull-ups page through this keyword search, and page goes back to 1 for it.
                oprtCatNo = null;
                page = 1;
                getSearchData(et_input.getText().toString().trim(), "0", true);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(SortSearchActivity.this, CommodityDetail.class);
        //传递单品No
        intent.putExtra("prodNo", list2.get(position - 1).getDefProdNo());
        intent.putExtra("commoNo", list2.get(position - 1).getCommoNo());
        ProjectUtils.startActivityWithAnim(SortSearchActivity.this, intent, false, "1");
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Uses the same non-empty test as initData; in category mode the first pull-up moves
        // fenlei_page from 1 to 2, and CollectTask undoes the step if the fetch returns nothing.
        if (oprtCatNo != null && !"".equalsIgnoreCase(oprtCatNo)){
            fenlei_page += 1;
            getShoppingData(oprtCatNo, "", "asc", "" + fenlei_page);
        }else{

            // page is advanced before the request and is reset to 1 by a new search. After each
            // search, successive pull-ups ask for pages 2, 3 and so on.
            page+=1;
            getSearchData(et_input.getText().toString().trim(),page+"",false);
        }
    }

    //------------------搜索框异步加载---------------------
    class TestTask extends AsyncTask<String, Void, String>{
        public String type;
        /**
         * Whether list2 is emptied before the new docs are added.
         */
        public Boolean ifClear;
        private TestTask(String type,Boolean ifClear){
            this.type = type;
            this.ifClear = ifClear;
        }
        @Override
        protected String doInBackground(String... params) {
            // Only the raw text is fetched off the UI thread; parsing and every change to list2
            // happen in onPostExecute.
            return JsonHelper.getJson(params[0]);
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            DialogUtils.getInstance().dialogDismiss();
            // A null or empty body counts as a connection failure and leaves list2 untouched.
            if (result != null && !"".equals(result)){
                result = ProjectUtils.getJson(result);
                // The list is emptied before parsing, so a clearing search whose reply fails to
                // parse still leaves the list empty.
                if (ifClear){
                    list2.clear();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // "false" means no matches: the toast shows and the list, possibly just
                    // cleared, is redrawn; a value other than "true" or "false" adds nothing but
                    // still redraws.
                    if ("false".equalsIgnoreCase(jsonObject.getString("result"))){
                        Toast.makeText(SortSearchActivity.this,"没有数据",Toast.LENGTH_SHORT).show();
                        adapter.notifyDataSetChanged();
                        ptrlv.onRefreshComplete();
                    }else{
                        if ("true".equalsIgnoreCase(jsonObject.getString("result"))){
                            JSONObject productSearchResult = jsonObject.getJSONObject("productSearchResult");
                            JSONArray docs = productSearchResult.getJSONArray("docs");
                            if (docs != null && docs.length() > 0){
                                for (int i = 0 ; i < docs.length(); i++){
                                    JSONObject o = docs.getJSONObject(i);
                                    Docs bean = new Docs();
                                    bean.setId(o.getString("id"));
                                    bean.setCommoNo(o.getString("commoNo"));
                                    bean.setDefProdNo(o.getString("defProdNo"));
                                    bean.setMarkprice(o.getString("markprice"));
                                    bean.setPrice(o.getString("price"));
                                    bean.setTitle(o.getString("title"));
                                    // Optional fields are detected by searching the object's JSON
                                    // text for the key name: prodPicUrl stays unset when absent
                                    // and salesVolume defaults to "0". The six getString calls
                                    // above throw JSONException on a missing key, which ends the
                                    // loop while keeping the beans already added.
                                    if (o.toString().contains("prodPicUrl")){
                                        bean.setProdPicUrl(o.getString("prodPicUrl"));
                                    }
                                    if (o.toString().contains("salesVolume")){
                                        bean.setSalesVolume(o.getString("salesVolume"));
                                    }else{
                                        bean.setSalesVolume("0");
                                    }
                                    list2.add(bean);
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                        ptrlv.onRefreshComplete();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(SortSearchActivity.this, "服务器连接失败", Toast.LENGTH_SHORT).show();
                    adapter.notifyDataSetChanged();
                    ptrlv.onRefreshComplete();
                }
            }else{
                // Undoes the pull-up increment so the next pull-up asks again: if page 3 fails the
                // counter returns to 2 and the next pull-up requests 3. The floor of 1 keeps it
                // from dropping below its start.
                if (page > 1) {
                    page--;
                }
                Toast.makeText(SortSearchActivity.this, "服务器连接失败", Toast.LENGTH_SHORT).show();
                ptrlv.onRefreshComplete();
            }
        }
    }


    //------------------商品分类异步加载---------------------
    class CollectTask extends AsyncTask<String, Void, String> {
        public String type;
        private CollectTask(String type){
            this.type = type;
        }
        @Override
        protected String doInBackground(String... params) {
            return JsonHelper.getJson(params[0]);
        }
        @Override
        protected void onPostExecute(String result) {
            DialogUtils.getInstance().dialogDismiss();
            super.onPostExecute(result);
            // Unlike TestTask, nothing here clears list2; each category page is added after the
            // previous ones.
            if (result != null && !"".equals(result)){
                result = ProjectUtils.getJson(result);
                System.out.println("分类："+result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("false".equalsIgnoreCase(jsonObject.getString("result"))){
                        Toast.makeText(SortSearchActivity.this,"没有数据",Toast.LENGTH_SHORT).show();
                        adapter.notifyDataSetChanged();
                        ptrlv.onRefreshComplete();
                    }else{
                        if ("true".equalsIgnoreCase(jsonObject.getString("result"))){
                                JSONObject o = jsonObject.getJSONObject("productSearchResult");
                                JSONArray docs = o.getJSONArray("docs");
                                // An empty docs array shows the no-data toast, which the keyword
                                // task does not do.
                                if (docs!= null && docs.length() > 0){
                                    for (int i = 0 ; i < docs.length(); i++){
                                        JSONObject o2 = docs.getJSONObject(i);
                                        Docs bean = new Docs();
                                        bean.setId(o2.getString("id"));
                                        bean.setCommoNo(o2.getString("commoNo"));
                                        bean.setDefProdNo(o2.getString("defProdNo"));
                                        bean.setMarkprice(o2.getString("markprice"));
                                        bean.setPrice(o2.getString("price"));
                                        bean.setTitle(o2.getString("title"));
                                        if (o2.toString().contains("prodPicUrl")){
                                            bean.setProdPicUrl(o2.getString("prodPicUrl"));
                                        }
                                        if (o2.toString().contains("salesVolume")){
                                            bean.setSalesVolume(o2.getString("salesVolume"));
                                        }else{
                                            bean.setSalesVolume("0");
                                        }
                                        list2.add(bean);
                                    }
                                }else{
                                    Toast.makeText(SortSearchActivity.this,"没有数据",Toast.LENGTH_SHORT).show();
                                }
                        }
                        adapter.notifyDataSetChanged();
                        ptrlv.onRefreshComplete();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(SortSearchActivity.this,"网络异常,请稍后重试",Toast.LENGTH_SHORT).show();
                    adapter.notifyDataSetChanged();
                    ptrlv.onRefreshComplete();
                }
            }else{
                // The same rollback as for keyword paging, applied to fenlei_page.
                if (fenlei_page > 1) {
                    fenlei_page--;
                }
                Toast.makeText(SortSearchActivity.this,"网络异常,请稍后重试",Toast.LENGTH_SHORT).show();
                ptrlv.onRefreshComplete();
            }
        }
    }
}
