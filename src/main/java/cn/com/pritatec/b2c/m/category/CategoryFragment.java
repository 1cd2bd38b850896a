/*
 * Shows a two-level category browser: a list of root categories next to a grid of the selected
 * root's sub categories. The root list reads from nodeData1 and the grid from nodeData2, and both
 * lists are changed in place with clear and addAll before their adapter is notified. The category
 * tree is fetched on each resume and after a reload, but only while the fragment is not hidden.
 * Tapping a root refills the grid with that root's children, and tapping a grid cell opens a
 * search for that sub category.
 */
package cn.com.pritatec.b2c.m.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import cn.com.pritatec.b2c.common.BaseFragment;
import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.b2c.common.ErrorCode;
import cn.com.pritatec.b2c.utils.IntentUtils;
import cn.com.pritatec.b2c.view.helper.ScrollViewHelper;
import cn.com.pritatec.libs.b2c.api.CategoryApi;
import cn.com.pritatec.libs.b2c.data.response.Category;
import cn.com.pritatec.libs.b2c.data.response.CategoryNode1;
import cn.com.pritatec.libs.b2c.data.response.CategoryNode2;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;

import java.util.List;

/**
 * Purpose: 分类
 */

public class CategoryFragment extends BaseFragment {
    @BindView(R.id.listView1)
    ListView listView1;
    @BindView(R.id.listView2)
    GridView listView2;

    /**
     * Backs the root list. It is changed only with clear and addAll, each time followed by
     * notifyDataSetChanged on mRootCategoryAdapter.
     */
    private List<CategoryNode1> nodeData1 = CollectionUtils.newArrayList();
    /**
     * Backs the grid. It is refilled only through updateSubCategoryView.
     */
    private List<CategoryNode2> nodeData2 = CollectionUtils.newArrayList();

    RootCategoryAdapter mRootCategoryAdapter;
    SubCategoryAdapter mSubCategoryAdapter;

    /**
     * Loads the whole tree in one request. On success the roots are replaced, the first root's
     * children fill the grid and row 0 is marked selected. On failure the progress is hidden and a
     * reload layout shows the error message.
     */
    private void fetchCategory() {
        showProgress();
        CategoryApi.queryCategory(this, new CommonCallback<Category>() {
            @Override
            public boolean onHandleFailure(Exception e, String errorMsg) {
                hideProgress();
                showReloadLayout(errorMsg);
                // Passes the call on to the base handler so that its default failure handling
                // still runs and its result is returned.
                return super.onHandleFailure(e, errorMsg);
            }

            @Override
            public void onHandleResponse(Category model) {
                hideProgress();
                nodeData1.clear();
                List<CategoryNode1> list = model.getCategoryList();
                // The sub list and the selection are reset to index 0 only when at least one root
                // category arrived; otherwise the sub list is emptied.
                if (CollectionUtils.isNotEmpty(list)) {
                    nodeData1.addAll(list);
                    updateSubCategoryView(list.get(0).getCategoryList());
                    mRootCategoryAdapter.setSelectedPosition(0);
                } else {
                    updateSubCategoryView(null);
                }
                // Runs in both branches: the roots were cleared above, so an empty response must
                // still redraw the list as empty.
                mRootCategoryAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * A hidden fragment sends no request, whether the call comes from a resume or a reload.
     */
    private void fetchDataIfVisible() {
        if (isHidden()) {
            return;
        }
        fetchCategory();
    }

    /**
     * Must run after ButterKnife.bind, because it uses the bound listView1 and listView2. Row 0 is
     * preselected so that the first root is highlighted.
     */
    private void initView() {
        mRootCategoryAdapter = new RootCategoryAdapter(mContext, nodeData1);
        mRootCategoryAdapter.setSelectedPosition(0);
        listView1.setAdapter(mRootCategoryAdapter);
        mSubCategoryAdapter = new SubCategoryAdapter(mContext, nodeData2);
        listView2.setAdapter(mSubCategoryAdapter);
    }

    /**
     * A null or empty list leaves the grid empty. For example, tapping a root with no children
     * clears the grid.
     */
    private void updateSubCategoryView(List<CategoryNode2> categoryList) {
        nodeData2.clear();
        if (CollectionUtils.isNotEmpty(categoryList)) {
            nodeData2.addAll(categoryList);
        }
        mSubCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCallReload(ErrorCode errorCode) {
        super.onCallReload(errorCode);
        // Fetches again after the base class has handled the reload request.
        fetchDataIfVisible();
    }

    @Override
    public View onCreateViewNavbar(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_category, container, false);
        // Binding must come before initView, which reads the bound views.
        ButterKnife.bind(this, contentView);
        initView();
        ScrollViewHelper.setup(listView1);
        ScrollViewHelper.setup(listView2);
        return contentView;
    }

    @OnItemClick(R.id.listView1)
    void onItemClickNode1(int position) {
        // Moves the highlight to the tapped root, redraws the list so the old highlight is
        // cleared, and then shows that root's children.
        CategoryNode1 item = nodeData1.get(position);
        mRootCategoryAdapter.setSelectedPosition(position);
        mRootCategoryAdapter.notifyDataSetChanged();
        updateSubCategoryView(item.getCategoryList());
    }

    @OnItemClick(R.id.listView2)
    void onItemClickNode2(int position) {
        CategoryNode2 item = nodeData2.get(position);
        // Opens the search screen for the tapped sub category, passing its number and its name.
        launch(IntentUtils.sortSearchIntent(mContext, item.getOprtCatNo(), item.getOprtCatName()));
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        navbar.setCenterText("分类");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so coming back to the fragment reloads the tree and resets
        // the selection to the first root.
        fetchDataIfVisible();
    }
}
