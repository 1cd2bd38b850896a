/*
 * Shows up to five comments for the product whose commodity number the host MainProductActivity
 * holds. The adapter is built over mComments, and each fetch result is written into that same list
 * before the adapter is notified. A fetch starts when the tab becomes visible while attached, when
 * its view is created while already visible, or on reload. Each fetch uses mCommodityNo, read from
 * the host just before. A blank commodity number or a failed request shows the reload layout with
 * a message.
 */
package cn.com.pritatec.b2c.m.product;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pritatec.b2c.common.BaseFragment;
import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.b2c.common.ErrorCode;
import cn.com.pritatec.b2c.view.helper.ScrollViewHelper;
import cn.com.pritatec.libs.b2c.api.ProductApi;
import cn.com.pritatec.libs.b2c.data.request.ProductCommentParam;
import cn.com.pritatec.libs.b2c.data.response.ProductComment;
import cn.com.pritatec.libs.b2c.data.response.ProductCommentList;
import cn.com.pritatec.libs.b2c.data.response.ProductCommentResult;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;

import java.util.List;

/**
 * 商品评价
 *
 */
public class ProductCommentFragment extends BaseFragment {

    @BindView(R.id.listView) ListView commentListView;

    private CommentAdapter mCommentAdapter;
    /**
     * Created once in the constructor and never reassigned; each fetch clears and refills it
     * before notifying the adapter built on it.
     */
    private List<ProductComment> mComments;
    private String mCommodityNo;
    /**
     * Keeps the last response's comment list; only its rows are read.
     */
    private ProductCommentList comment;
    /**
     * Stays 1, so every request asks for the first page.
     */
    private int pageNo = 1;

    public ProductCommentFragment() {
        mComments = CollectionUtils.newArrayList();
    }

    public static Fragment getInstance() {
        return new ProductCommentFragment();
    }

    /**
     * Returns false so the base class adds no navbar inside the tab.
     */
    @Override protected boolean needCreateNavbar() {
        return false;
    }

    /**
     * Reload fetches again with the last commodityNo read on visibility.
     */
    @Override public void onCallReload( ErrorCode code ) {
        super.onCallReload(code);
        fetchProductComment(mCommodityNo);
    }

    @Override public View onCreateViewNavbar( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View view = inflater.inflate(R.layout.fragment_product_comment, container, false);
        ButterKnife.bind(this, view);

        initView();
        // Covers a tab that was marked visible before its view existed; without this, it would
        // stay empty until the user left and came back.
        if (getUserVisibleHint()) {
            mCommodityNo = ((MainProductActivity) getActivity()).getCommodityNo();
            fetchProductComment(mCommodityNo);
        }
        return view;
    }

    private void initView() {
        ScrollViewHelper.setup(commentListView);
        mCommentAdapter = new CommentAdapter(mContext, mComments);
        commentListView.setAdapter(mCommentAdapter);
    }

    private void fetchProductComment( String commodityNo ) {
        // A blank commodityNo hides the progress again at once and shows 无评论信息! with no request.
        showProgress();
        if (StringUtils.isBlank(commodityNo)) {
            hideProgress();
            showReloadLayout("无评论信息!");
            return;
        }
        ProductCommentParam param = new ProductCommentParam();
        param.setCommoNo(commodityNo);
        param.setState("0");
        param.setPageNo(pageNo);

        ProductApi.queryProductComment(this, param, new CommonCallback<ProductCommentResult>() {
            @Override public void onHandleResponse( ProductCommentResult response ) {
                hideProgress();
                // Clearing first makes each result replace the previous one rather than add to it;
                // when rows are empty, the list ends up empty.
                mComments.clear();
                comment = response.getComments();
                List<ProductComment> rows = comment.getRows();
                if (CollectionUtils.isNotEmpty(rows)) {
                    // show at most the first five comments
                    if (rows.size() > 5) {
                        // With 8 rows, subList(0, 5) keeps rows 0 to 4, and addAll copies those
                        // five into mComments.
                        mComments.addAll(rows.subList(0, 5));
                    } else {
                        mComments.addAll(rows);
                    }
                }
                mCommentAdapter.notifyDataSetChanged();
            }

            @Override public boolean onHandleFailure( Exception error, String msg ) {
                hideProgress();
                showReloadLayout(msg);
                // The reload layout is shown in both cases. A failure whose message is exactly
                // 无评论信息 counts as handled and skips the base handler, while any other message goes
                // to it.
                return "无评论信息".equals(msg) ? true : super.onHandleFailure(error, msg);
            }
        });
    }

    /**
     * Fetches each time the tab becomes visible while attached; a page marked visible before attach
     * fetches once its view is created. commodityNo is read from the host at that moment, so
     * the host must be MainProductActivity.
     */
    @Override public void setUserVisibleHint( boolean isVisibleToUser ) {
        super.setUserVisibleHint(isVisibleToUser);

        // Before attach there is no host to read commodityNo from, so no fetch happens here; view
        // creation fetches later if the hint is still true.
        if (isVisibleToUser && getActivity() != null) {
            mCommodityNo = ((MainProductActivity) getActivity()).getCommodityNo();
            fetchProductComment(mCommodityNo);
        }
    }
}
