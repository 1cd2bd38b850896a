/*
 * Lists all comments for one commodity and pages them in from the server as the user pulls up at
 * the bottom of the list. The commodity number arrives in the "commonNo" intent extra, and
 * initData fetches page 1. Each pull-up bumps the shared page counter and fetches the next page.
 * Every successful response is appended to rows, the list the CommonAdapter was built on, so only
 * notifyDataSetChanged is needed afterwards.
 */
package com.drabera.dianshang.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.drabera.dianshang.R;
import com.drabera.dianshang.adapter.CommonAdapter;
import com.drabera.dianshang.base.BaseActivity;
import com.drabera.dianshang.bean.CommentsBean;
import com.drabera.dianshang.bean.Rows;
import com.drabera.dianshang.utils.ProjectUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;

/**
 * 全部评论
 *
 */
public class CommonNo extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {

    private ImageView tv_back;
    private TextView tv_title;
    private PullToRefreshListView ptrlv;
    private String commonNo;
    private HttpUtils httpUtils;
    CommonAdapter adapter;
    /**
     * 1-based number of the page last requested; it is rolled back by one when a request fails.
     */
    private int page = 1;
    private ArrayList<Rows> rows = new ArrayList<Rows>();

    @Override
    protected int getContentViewLayoutResId() {
        return R.layout.activity_commondetail;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_back = (ImageView) findViewById(R.id.tv_back);
        ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);

        // Only pulling from the end of the list is enabled, which is why onPullDownToRefresh has
        // nothing to do.
        ptrlv.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
        ptrlv.setOnRefreshListener(this);

        tv_title.setText("评论列表");

        tv_back.setOnClickListener(this);
        adapter = new CommonAdapter(CommonNo.this, rows);
        ptrlv.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        httpUtils = new HttpUtils();
        commonNo = getIntent().getStringExtra("commonNo");
        getCommentDetail(commonNo, "0", "" + page);
    }

    private void getCommentDetail(String commonNo, String state, String page) {
        // Both callers pass state "0", and the page number arrives as a decimal string.
        String url = "https://www.mall-shop.example/" + "mall/commodity/mobileGetComments.ihtml?jsonpCallback=0" + "&commoNo=" + commonNo + "&state=" + state + "&pageNo=" + page;
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = ProjectUtils.getJson(responseInfo.result);
                CommentsBean comment = JSONObject.parseObject(json, CommentsBean.class);
                // Rows are appended, never replaced, so earlier pages stay in the list.
                rows.addAll(comment.getComments().getRows());
                adapter.notifyDataSetChanged();
                ptrlv.onRefreshComplete();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Undoes the increment from onPullUpToRefresh so the next pull asks for the same
                // page: if page 3 fails, page goes back to 2 and the next pull requests 3 again.
                // onRefreshComplete is called in both callbacks so the list leaves its refreshing
                // state either way.
                CommonNo.this.page--;
                ptrlv.onRefreshComplete();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                ProjectUtils.backword(this);
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        page++;
        getCommentDetail(commonNo, "0", "" + page);
    }
}
