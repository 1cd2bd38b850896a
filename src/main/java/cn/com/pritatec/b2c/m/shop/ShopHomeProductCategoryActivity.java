/*
 * Shows a shop's product categories in two panes: a list of top-level categories and, for the
 * selected one, a column of sub-category sections, each with a grid of its own children. onCreate
 * reads the shop id from the intent, binds views, creates the root adapter and then requests the
 * categories through ShopApi. The response refills nodeData1, which the root adapter was built
 * with, selects the first root and draws its sections. Clicking a root row changes the selection
 * and catNo. The buttons and any sub-category tap open the shop search screen with the shop id and
 * an optional category number.
 */
package cn.com.pritatec.b2c.m.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.com.pritatec.b2c.common.BaseActivity;
import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.b2c.common.ErrorCode;
import cn.com.pritatec.b2c.utils.IntentUtils;
import cn.com.pritatec.b2c.view.DGridView;
import cn.com.pritatec.b2c.view.helper.ScrollViewHelper;
import cn.com.pritatec.libs.b2c.api.ShopApi;
import cn.com.pritatec.libs.b2c.data.request.SearchShopProductParam;
import cn.com.pritatec.libs.b2c.data.request.ShopHomeCategoryParam;
import cn.com.pritatec.libs.b2c.data.response.ProductCategoriesBean;
import cn.com.pritatec.libs.b2c.data.response.ShopProductCategoriesResponse;
import cn.com.pritatec.libs.b2c.data.response.SubCategoriesBean;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;

import java.util.List;

public class ShopHomeProductCategoryActivity extends BaseActivity {

    /**
     * Intent extra key under which the caller passes the shop id; it is read once, in
     * fetchIntentData.
     */
    public static String KEY_SHOP_ID = "keyShopId";

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.scrollView)
    ScrollView scrollView;


    /**
     * Passed to mRootCategoryAdapter at creation and never reassigned; it is only cleared and
     * refilled, followed by notifyDataSetChanged.
     */
    private List<ProductCategoriesBean> nodeData1 = CollectionUtils.newArrayList();
    /**
     * Reassigned for every section in updateSubCategoryView, so after a redraw it holds only the
     * last section's children.
     */
    private List<SubCategoriesBean> nodeData2;
    private ShopHomeProductRootCategoryAdapter mRootCategoryAdapter;
    private String shopHomeId;
    private ShopHomeSubCategoryAdapter mSubCategoryAdapter;
    /**
     * Category number of the selected root; it stays null until the first non-empty response or a
     * row click, and getAllWithcatNo then passes null as the category.
     */
    private String catNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_home_product_category);
        ButterKnife.bind(this);
        // Must run before initView, because initView starts the fetch that reads shopHomeId.
        fetchIntentData();
        initView();
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbarHelper) {
        super.onNavbarCreate(navbarHelper);
        navbarHelper.setCenterText("店铺分类");
    }

    private void fetchIntentData() {
        Intent intent = getIntent();
        shopHomeId = intent.getStringExtra(KEY_SHOP_ID);
    }

    /**
     * With a blank shop id no request is made: the progress indicator is hidden and the list stays
     * empty.
     */
    private void fetchShopHomeCategoryData() {
        showProgress();
        if (StringUtils.isNotBlank(shopHomeId)) {
            ShopHomeCategoryParam param = new ShopHomeCategoryParam();
            param.setShopId(shopHomeId);
            ShopApi.shopProductCategories(ShopHomeProductCategoryActivity.this, param, new CommonCallback<ShopProductCategoriesResponse>() {
                @Override
                public boolean onHandleFailure(Exception ex, String message) {
                    hideProgress();
                    // The reload layout leads back to onCallReload, which repeats this fetch.
                    showReloadLayout(message);
                    return super.onHandleFailure(ex, message);
                }

                @Override
                public void onHandleResponse(ShopProductCategoriesResponse response) {
                    hideProgress();
                    // Cleared before the check so that a missing or empty result leaves an empty
                    // list rather than the previous data.
                    nodeData1.clear();
                    if (response.getObj() != null && CollectionUtils.isNotEmpty(response.getObj().getProductCategories())) {
                        nodeData1.addAll(response.getObj().getProductCategories());
                        if (CollectionUtils.isNotEmpty(nodeData1)) {
                            updateSubCategoryView(nodeData1.get(0).getSubCategories());
                            // The first root becomes the selection. For example, with three roots
                            // the first row is highlighted and its sub-categories fill the right
                            // pane.
                            mRootCategoryAdapter.setSelectedPosition(0);
                            if (nodeData1.get(0) != null) {
                                catNo = nodeData1.get(0).getCatNo().toString();

                            }
                        }
                    }


                    // Runs for empty responses too, so a cleared list is redrawn as empty.
                    mRootCategoryAdapter.notifyDataSetChanged();
                }
            });
        } else {
            hideProgress();
        }
    }


    private void initData() {
        fetchShopHomeCategoryData();
    }


    private void initView() {
        ScrollViewHelper.setup(listView);
        ScrollViewHelper.setup(scrollView);

        mRootCategoryAdapter = new ShopHomeProductRootCategoryAdapter(this, nodeData1);
        // Set before any data exists so that row 0 is highlighted as soon as the rows arrive.
        mRootCategoryAdapter.setSelectedPosition(0);
        listView.setAdapter(mRootCategoryAdapter);

        initData();

    }


    @OnItemClick(R.id.listView)
    void onItemClickNode(int position) {
        // The position indexes nodeData1 directly, because the adapter's rows come from that same
        // list.
        ProductCategoriesBean node = nodeData1.get(position);
        // Redraws the list so that only the clicked row shows as selected.
        mRootCategoryAdapter.setSelectedPosition(position).notifyDataSetChanged();
        updateSubCategoryView(node.getSubCategories());

        if (nodeData1.get(position) != null) {
            catNo = nodeData1.get(position).getCatNo().toString();

        }

    }

    /**
     * Searches the whole shop; no category number is set.
     */
    @OnClick(R.id.allProduct)
    void getAllProduct() {
        SearchShopProductParam param = new SearchShopProductParam();
        param.setShopId(shopHomeId);
        toShopSearchProductActivity(param);
    }

    @Override
    public void onCallReload(ErrorCode provider) {
        super.onCallReload(provider);
        // After an error, the reload repeats the whole category fetch.
        initData();
    }

    @OnClick(R.id.getAllWithcatNo)
    void getAllWithcatNo() {
        SearchShopProductParam param = new SearchShopProductParam();
        param.setShopId(shopHomeId);
        param.setCatNo(catNo);
        toShopSearchProductActivity(param);
    }

    /**
     * Public so that ShopHomeSubCategoryAdapter can call it through its Context when a grid item
     * is tapped.
     */
    public void toShopSearchProduct(String categoryNo) {
        SearchShopProductParam param = new SearchShopProductParam();
        param.setShopId(shopHomeId);
        param.setCatNo(categoryNo);
        toShopSearchProductActivity(param);
    }

    private void toShopSearchProductActivity(SearchShopProductParam param) {
        startActivity(IntentUtils.shopSearchIntent(getBaseContext(), param));
    }


    /**
     * Rebuilds the right pane from scratch: all old sections are removed, then one section with a
     * title and a grid is inflated for each sub-category. A null or empty list only clears the
     * pane.
     */
    private void updateSubCategoryView(List<SubCategoriesBean> nodeList) {
        if (CollectionUtils.isEmpty(nodeList)) {
            root.removeAllViews();
        } else {
            root.removeAllViews();
            for (final SubCategoriesBean sub : nodeList) {
                // Inflated without a parent; it is attached by addView at the end of the loop.
                View subView = getLayoutInflater().inflate(R.layout.view_subcategorie_layout, null);
                TextView tittle = (TextView) subView.findViewById(R.id.tittle);
                tittle.setText(sub.getCatName());
                tittle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on a section title searches by that sub-category's own number, not
                        // by catNo.
                        toShopSearchProduct(sub.getCatNo());
                    }
                });
                // Each section gets a fresh list and adapter so that its grid shows only its own
                // children.
                nodeData2 = CollectionUtils.newArrayList();
                mSubCategoryAdapter = new ShopHomeSubCategoryAdapter(this, nodeData2);
                nodeData2.clear();

                // A grid gets an adapter only when its section has children; otherwise it is left
                // without one.
                if (CollectionUtils.isNotEmpty(sub.getSubCategories())) {
                    nodeData2.addAll(sub.getSubCategories());
                    DGridView gridView = (DGridView) subView.findViewById(R.id.gridView);
                    gridView.setAdapter(mSubCategoryAdapter);
                }
                root.addView(subView);
            }
        }


    }
}
