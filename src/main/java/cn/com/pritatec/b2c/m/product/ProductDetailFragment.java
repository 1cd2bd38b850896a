/*
 * Shows one product's detail page inside MainProductActivity and lets the user pick a spec
 * variant, set a quantity, favourite the item or chat with the shop. Each onResume reads productId
 * from the arguments and starts three separate requests: product detail, recommendations and
 * stock. The detail response sets mCommodityNo, which then drives the comment count request and,
 * only when comments exist, the top-comment request. Spec handling runs in two steps:
 * generateSpecViewItemMapData indexes every variant's spec values into shared maps, then
 * buildProductSpecView draws one tag row per spec name from those maps. Tag clicks go through
 * handleOnClickTagView, which narrows mSelectedSpecMap by intersecting the product numbers each
 * chosen value supports, and reloads the page when exactly one variant remains.
 */
package cn.com.pritatec.b2c.m.product;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pritatec.b2c.common.BaseFragment;
import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.b2c.utils.AppUtils;
import cn.com.pritatec.b2c.utils.IntentUtils;
import cn.com.pritatec.b2c.utils.LoginNavigator;
import cn.com.pritatec.b2c.utils.xiaoneng.XiaoNengHelper;
import cn.com.pritatec.b2c.view.DListView;
import cn.com.pritatec.b2c.view.SelectTextWatcher;
import cn.com.pritatec.b2c.view.autoviewpager.ProductImageViewPager;
import cn.com.pritatec.b2c.view.helper.ScrollViewHelper;
import cn.com.pritatec.libs.b2c.api.CollectionApi;
import cn.com.pritatec.libs.b2c.api.ProductApi;
import cn.com.pritatec.libs.b2c.api.UserApi;
import cn.com.pritatec.libs.b2c.data.base.ResponseModel;
import cn.com.pritatec.libs.b2c.data.request.AddProductFavoriteParam;
import cn.com.pritatec.libs.b2c.data.request.ProductCommentParam;
import cn.com.pritatec.libs.b2c.data.request.ProductDetailParam;
import cn.com.pritatec.libs.b2c.data.request.RecordXNChart;
import cn.com.pritatec.libs.b2c.data.response.ProdSpecInfo;
import cn.com.pritatec.libs.b2c.data.response.ProductCollectionResponse;
import cn.com.pritatec.libs.b2c.data.response.ProductComment;
import cn.com.pritatec.libs.b2c.data.response.ProductCommentCount;
import cn.com.pritatec.libs.b2c.data.response.ProductCommentCountResult;
import cn.com.pritatec.libs.b2c.data.response.ProductCommentResult;
import cn.com.pritatec.libs.b2c.data.response.ProductDetailResult;
import cn.com.pritatec.libs.b2c.data.response.ProductStock;
import cn.com.pritatec.libs.b2c.data.response.RecommendProduct;
import cn.com.pritatec.libs.b2c.data.response.RecommendProductResult;
import cn.com.pritatec.libs.b2c.data.response.ShopInfoBean;
import cn.com.pritatec.libs.b2c.data.response.SpecBean;
import cn.com.pritatec.libs.b2c.data.response.UserInfo;
import cn.com.pritatec.libs.view.flowlayout.FlowLayout;
import cn.com.pritatec.libs.view.flowlayout.TagAdapter;
import cn.com.pritatec.libs.view.flowlayout.TagFlowLayout;
import cn.com.pritatec.libs.view.flowlayout.TagFlowLayout.OnSelectListener;
import cn.com.pritatec.libs.view.flowlayout.TagFlowLayout.OnTagClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;
import com.drabera.dj.libs.base.utils.Logger;
import com.drabera.dj.libs.base.utils.ToastUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;
import com.drabera.dj.libs.base.utils.text.number.NumberUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * The pager, cart button, description and commodity number are pushed to the host through casts of
 * getActivity(), so this fragment must be attached to a MainProductActivity or those calls throw
 * ClassCastException.
 */
public class ProductDetailFragment extends BaseFragment {
    @BindView(R.id.productImageViewPager)
    ProductImageViewPager productImageViewPager;
    @BindView(R.id.shopName)
    TextView shopName;
    @BindView(R.id.rateView)
    TextView rateView;
    @BindView(R.id.productTitleView)
    TextView productTitleView;
    @BindView(R.id.productSubTitleView)
    TextView productSubTitleView;
    @BindView(R.id.priceView)
    TextView priceView;
    @BindView(R.id.marketPriceView)
    TextView marketPriceView;
    @BindView(R.id.stockView)
    TextView stockView;
    @BindView(R.id.addFavoriteView)
    TextView addFavoriteView;
    @BindView(R.id.salesVolumeView)
    TextView salesVolumeView;
    @BindView(R.id.groupView)
    LinearLayout groupView;

    @BindView(R.id.commentLayout)
    RelativeLayout commentLayout;
    @BindView(R.id.commentListView)
    DListView commentListView;

    @BindView(R.id.selectView)
    RelativeLayout selectView;
    @BindView(R.id.selectText)
    TextView selectText;
    @BindView(R.id.specKind)
    LinearLayout specKind;

    @BindView(R.id.inputView)
    EditText inputView;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView horizontalScrollView;

    @BindView(R.id.prodSpec)
    LinearLayout prodSpec;

    /**
     * Variant number being shown. It is read from the arguments on each resume and replaced by
     * handleOnClickTagView when the spec choice narrows to one variant.
     */
    private String mProductId;
    /**
     * Null until the detail response arrives; addProductFavorite sends whatever value it holds at
     * click time.
     */
    private String mCommodityNo;
    /**
     * isFavorite and collectId are written only through updateFavoriteStatus. collectId is the id
     * that cancelCollection deletes, and it is reset to an empty string after a cancel or a failed
     * add.
     */
    private boolean isFavorite = false;
    private String collectId;
    /**
     * Backing list handed to mCommentAdapter in initView. It is cleared and refilled in place
     * rather than replaced, so the adapter keeps seeing the same list object.
     */
    private List<ProductComment> mComments = CollectionUtils.newArrayList();
    private CommentAdapter mCommentAdapter;
    /**
     * Set only by updateShop for a non-null shop, so a later detail without shop info keeps the
     * previous shop.
     */
    public ShopInfoBean shopInfo;
    private List<ProdSpecInfo> mProdSpecInfos;
    /**
     * Maps specName to specValue to SpecViewItem. One item exists per distinct name/value pair,
     * and its prodNoSet collects every variant carrying that pair. The maps are not cleared
     * between detail loads, so items are reused and their sets only grow.
     */
    private Map<String, Map<String, SpecViewItem>> mNameValueSpecViewItemMap = CollectionUtils.newHashMap();
    /**
     * Spec names in row order. The list is filled only while it is empty, from the first variant
     * in the list. A later variant's extra names therefore get no row, and every later load keeps
     * the first order.
     */
    private List<String> mSpecNameList = CollectionUtils.newArrayList();
    /**
     * Maps specName to its items in first-seen order. The tag adapters are built on these lists,
     * so a tag position in a row equals an index here.
     */
    private Map<String, List<SpecViewItem>> mNameSpecViewListMap = CollectionUtils.newHashMap();
    /**
     * Maps specName to its inflated row view. It is rebuilt in buildProductSpecView and cleared in
     * onDestroyView, and notifySpecDataChanged refreshes only the rows present here.
     */
    private Map<String, View> mTagFlowLayoutMap = CollectionUtils.newHashMap();
    /**
     * Current choice per spec name, at most one value each. It is seeded by
     * generateSpecViewItemMapData with the shown variant's specs and then changed by tag clicks.
     */
    private Map<String, SpecViewItem> mSelectedSpecMap = CollectionUtils.newHashMap();
    /**
     * Prefix of the selection summary, rebuilt in notifySpecDataChanged.
     */
    private String selectedText = "";
    private SelectTextWatcher mSelectTextWatcher;
    /**
     * Last count from fetchProductStock, set to 0 on a failed or empty reply. The plus button
     * stops at this value.
     */
    public int stock;

    /**
     * Switches the host activity's pager to page 2.
     */
    @OnClick(R.id.commentLayout)
    void openProductComment() {
        ((MainProductActivity) getActivity()).pager.setCurrentItem(2);
    }

    /**
     * Toggles on the cached isFavorite, which updateFavoriteStatus keeps in step with the server
     * replies.
     */
    @OnClick(R.id.addFavoriteView)
    void productFavorite() {
        if (isFavorite) {
            cancelCollection();
        } else {
            addProductFavorite();
        }
    }

    /**
     * Page 1 of the same pager. The detail callback passes the description to the host through
     * setDescription.
     */
    @OnClick(R.id.moreDetailLayout)
    void openProductMoreDetail() {
        ((MainProductActivity) getActivity()).pager.setCurrentItem(1);
    }

    /**
     * The detail area and the shop name both lead to the same shop page.
     */
    @OnClick(R.id.detailLayout)
    void shopLayout() {
        toShopHome();
    }

    @OnClick(R.id.shopName)
    void shopName() {
        toShopHome();
    }

    /**
     * Only shows or hides the spec panel; the current selection is kept.
     */
    @OnClick(R.id.selectView)
    void toggleProdSpec() {
        if (prodSpec != null) {
            if (prodSpec.getVisibility() == View.VISIBLE) {
                prodSpec.setVisibility(View.GONE);
            } else {
                prodSpec.setVisibility(View.VISIBLE);
            }
        }
    }

    private void cancelCollection() {
        showProgress();
        CollectionApi.deleteCollection(mContext, collectId, new CommonCallback<ResponseModel>() {
            @Override
            public boolean onHandleFailure(Exception error, String msg) {
                // When showLoginViewIfNeed returns true, the failure is treated as handled here
                // and the base failure handler is skipped.
                if (!showLoginViewIfNeed()) {
                    hideProgress();
                    return super.onHandleFailure(error, msg);
                }
                return true;
            }

            @Override
            public void onHandleResponse(ResponseModel result) {
                hideProgress();
                // Success clears both the flag and collectId, so the next click on the favourite
                // view sends an add request.
                updateFavoriteStatus(false, "");
            }
        });
    }

    private void fetchArgumentsData() {
        // Read on every resume. After a spec switch, this also resets mProductId to the argument
        // value.
        mProductId = getArguments().getString("productId");
    }

    private void fetchData() {
        // A blank id sends no request at all. The three requests run independently, so their
        // callbacks can arrive in any order.
        if (StringUtils.isNotBlank(mProductId)) {
            Logger.debug("mProductId", mProductId);
            fetchProductDetail(mProductId);
            fetchRecommendProduct(mProductId);
            fetchProductStock(mProductId);
        }
    }

    /**
     * @param commoNo 商品编号
     */
    private void fetchProductComment(String commoNo) {
        // State "0" and page 1 are fixed values, so only the first page is ever requested.
        ProductCommentParam param = new ProductCommentParam();
        param.setCommoNo(commoNo);
        param.setState("0");
        param.setPageNo(1);
        ProductApi.queryProductComment(this, param, new CommonCallback<ProductCommentResult>() {
            @Override
            public boolean onHandleFailure(Exception error, String msg) {
                return super.onHandleFailure(error, msg);
            }

            @Override
            public void onHandleResponse(ProductCommentResult result) {
                // Clearing first makes a reload replace rather than append. At most five comments
                // are kept: with 12 rows, rows 0 to 4 are copied through subList(0, 5).
                mComments.clear();
                List<ProductComment> comments = result.getComments().getRows();
                if (CollectionUtils.isNotEmpty(comments)) {
                    if (comments.size() > 5) {
                        mComments.addAll(comments.subList(0, 5));
                    } else {
                        mComments.addAll(comments);
                    }
                }
                // The adapter holds mComments itself, so notifying is enough to redraw the list.
                mCommentAdapter.notifyDataSetChanged();
            }
        });
    }

    // 获取商品评论数
    private void fetchProductCommentCount(String commoNo) {
        // Runs only after the detail response has set mCommodityNo.
        ProductApi.queryProductCommentCount(this, commoNo, new CommonCallback<ProductCommentCountResult>() {
            @Override
            public boolean onHandleFailure(Exception error, String msg) {
                return super.onHandleFailure(error, msg);
            }

            @Override
            public void onHandleResponse(ProductCommentCountResult result) {
                ProductCommentCount commentsCountNum = result.getCommentsCountNum();
                // The total > 0 check guards the division. Example: goodNum 45 and total 50 give
                // 45 / 50 * 100 = 90.0, shown as 好评率 90.00%. The comment list is fetched only in
                // this branch.
                if (commentsCountNum != null && commentsCountNum.getTotal() > 0) {
                    float percent = (float) commentsCountNum.getGoodNum() / (float) commentsCountNum.getTotal() * 100;
                    rateView.setText(String.format("好评率 %.2f%%", percent));
                    // Passes the field rather than the parameter, so it uses the value current
                    // when this callback runs.
                    fetchProductComment(mCommodityNo);
                } else {
                    rateView.setText("暂无评价");
                }
            }
        });
    }

    private void fetchProductDetail(String prodNo) {
        if (StringUtils.isNotBlank(prodNo)) {
            // This showProgress pairs with hideProgress in both callbacks.
            showProgress();
            ProductDetailParam param = new ProductDetailParam();
            param.setProdNo(prodNo);
            ProductApi.queryProductDetail(this, param, new CommonCallback<ProductDetailResult>() {
                @Override
                public boolean onHandleFailure(Exception error, String msg) {
                    hideProgress();
                    return super.onHandleFailure(error, msg);
                }

                @Override
                public void onHandleResponse(ProductDetailResult result) {
                    hideProgress();
                    if (result != null) {
                        ProductDetailResult.CommodityDataModel commodityData = result.getCommodityData();
                        if (commodityData != null) {
                            productTitleView.setText(commodityData.getCommoName());
                            productSubTitleView.setText(commodityData.getCommoTitle());
                            ProductDetailResult.ProdPriceDataModel prodPriceData = result.getProdPriceData();
                            if (prodPriceData != null) {
                                // Sell price gets the money prefix; market price is formatted
                                // without one and drawn struck through (see initView).
                                priceView.setText(AppUtils.formatMoneyWithPrefix(prodPriceData.getSellPrice(), null));
                                marketPriceView.setText(AppUtils.formatMoney(prodPriceData.getMarketPrice()));
                            }
                            // mCommodityNo comes only from the detail response. The comment count,
                            // comment list and favourite request all depend on it.
                            mCommodityNo = commodityData.getCommoNo();
                            ((MainProductActivity) getActivity()).setCommodityNo(mCommodityNo);
                            if (StringUtils.isNotBlank(mCommodityNo)) {
                                fetchProductCommentCount(mCommodityNo);
                            } else {
                                rateView.setText("暂无评价");
                            }

                            ((MainProductActivity) getActivity()).setDescription(commodityData.getDescription());
                            // The sales volume is turned into a string before formatting, so 120
                            // is shown as 120件.
                            salesVolumeView.setText(String.format("%s件", String.valueOf(result.getSalesVolume())));

                            // Banner, shop and favourite state all come from this one response.
                            // The favourite flag and collectId replace any earlier values.
                            updateBanner(commodityData);
                            updateShop(result.getShopInfo());
                            updateFavoriteStatus(result.isFavorite(), result.getCollectId());

                            // The index maps are built before the views so that each row reads
                            // complete lists. When getProdSpecInfo is null, no indexing runs.
                            mProdSpecInfos = result.getProdSpecInfo();
                            if (mProdSpecInfos != null) {
                                generateSpecViewItemMapData();
                            }
                            buildProductSpecView(result.getProdSpecInfo());
                        }
                    }
                }
            });
        } else {
            // Reached only with a blank number; fetchData already filters blank ids before calling
            // here.
            hideProgress();
            showReloadLayout("商品ID为空,请联系管理员!");
        }
    }

    private void fetchProductStock(String productId) {
        ProductApi.queryProductStock(this, productId, new CommonCallback<ProductStock>() {
            @Override
            public boolean onHandleFailure(Exception e, String msg) {
                // A failure is reported as handled and treated as zero stock. The host cart button
                // gets false, and the plus button cannot raise the quantity.
                stockView.setText("0");
                updateCartButton(0);
                stock = 0;
                return true;
            }

            @Override
            public void onHandleResponse(ProductStock stockData) {
                // stock is set together with the label, so the plus-button limit and the cart
                // state match the shown count.
                if (stockData != null) {
                    stockView.setText(String.format("%s件", String.valueOf(stockData.getProductStock())));
                    stock = stockData.getProductStock();
                    updateCartButton(stockData.getProductStock());
                } else {
                    stockView.setText("0件");
                    stock = 0;
                    updateCartButton(0);
                }
            }
        });
    }

    /**
     * 推荐商品
     *
     * @param prodNo
     */
    private void fetchRecommendProduct(String prodNo) {
        ProductApi.queryRecommendProduct(this, prodNo, new CommonCallback<RecommendProductResult>() {
            @Override
            public boolean onHandleFailure(Exception error, String msg) {
                // Recommendation failures are swallowed by returning true, and the row keeps
                // whatever it showed before.
                return true;
            }

            @Override
            public void onHandleResponse(RecommendProductResult result) {
                if (result != null) {
                    updateRecommendProduct(result.getCommoList());
                }
            }
        });
    }

    /**
     * Example: variants P1 {Color Red, Size S}, P2 {Red, M} and P3 {Blue, S} give names [Color,
     * Size], Color: Red->{P1,P2}, Blue->{P3}, and Size: S->{P1,P3}, M->{P2}. If mProductId is P2,
     * mSelectedSpecMap ends as {Color: Red, Size: M}.
     */
    private void generateSpecViewItemMapData() {
        // Only the selection is reset. The index maps keep earlier entries, so items are looked up
        // and reused rather than recreated.
        mSelectedSpecMap.clear();
        for (ProdSpecInfo prodSpecInfo : mProdSpecInfos) {
            String prodNo = prodSpecInfo.getProdNo();
            // 该商品是否是在商品详情里面的
            boolean isSelected = StringUtils.equals(mProductId, prodNo);

            // 是否需要触发新增商品规格列表
            boolean shouldAddNewSpec = mSpecNameList.isEmpty();

            for (SpecBean specBean : prodSpecInfo.getSpec()) {
                String specName = specBean.getSpecName();
                String specValue = specBean.getSpecValue();

                // shouldAddNewSpec was fixed before this inner loop. Within the first variant,
                // each of its names is therefore added once, in order.
                if (shouldAddNewSpec && !mSpecNameList.contains(specName)) {
                    mSpecNameList.add(specName);
                }

                Map<String, SpecViewItem> valueSpecViewItemMap = mNameValueSpecViewItemMap.get(specName);
                if (valueSpecViewItemMap == null) {
                    valueSpecViewItemMap = CollectionUtils.newHashMap();
                    mNameValueSpecViewItemMap.put(specName, valueSpecViewItemMap);
                }

                SpecViewItem specViewItem = valueSpecViewItemMap.get(specValue);
                if (specViewItem == null) {
                    specViewItem = new SpecViewItem(specBean);
                    valueSpecViewItemMap.put(specValue, specViewItem);
                }

                // A product number joins the set of every value it carries. A set ignores the
                // duplicate when the same variant is indexed again.
                specViewItem.addSupportProdNo(prodNo);

                List<SpecViewItem> list = mNameSpecViewListMap.get(specName);
                if (list == null) {
                    list = CollectionUtils.newArrayList();
                    mNameSpecViewListMap.put(specName, list);
                }
                // An existing item is reused from valueSpecViewItemMap, so without this check the
                // same object would be appended once per variant carrying it.
                if (!list.contains(specViewItem)) {
                    list.add(specViewItem);
                }

                // 如果当前商品是默认商品
                // 则增加默认选中项
                if (isSelected) {
                    mSelectedSpecMap.put(specName, specViewItem);
                }
            }
        }

        Logger.warn("default mSelectedSpecMap=", mSelectedSpecMap);
    }

    /**
     * The bundle must carry "productId"; it is read in onResume, not here.
     */
    public static Fragment getInstance(Bundle bundle) {
        ProductDetailFragment commentListFragment = new ProductDetailFragment();
        commentListFragment.setArguments(bundle);
        return commentListFragment;
    }

    // 所有已选规格共同支持的商品编号
    private Set<String> getSpecGroupIntersection(Map<String, SpecViewItem> valueSpecViewItemMap) {
        // The first entry seeds the set, and every entry, the first included, is then retained
        // against it. Example: Red {P1,P2} and S {P1,P3} give {P1}. An empty map yields an empty
        // set.
        Set<String> prodNoIntersection = CollectionUtils.newHashSet();
        boolean isFirstLoop = true;

        for (Entry<String, SpecViewItem> entry : valueSpecViewItemMap.entrySet()) {
            SpecViewItem specViewItem = entry.getValue();
            if (isFirstLoop) {
                prodNoIntersection.addAll(specViewItem.getProdNoSet());
                isFirstLoop = false;
            }
            prodNoIntersection.retainAll(specViewItem.getProdNoSet());
        }

        return prodNoIntersection;
    }

    /**
     * The clicked value replaces any earlier value of the same spec name. If the combined choice
     * matches no variant, the other choices are dropped and only the clicked value stays. Example
     * with the variants above: with {Red, M} selected, clicking Blue gives {P3} ∩ {P2}, which is
     * empty, so the choice becomes {Blue} alone.
     */
    private void handleOnClickTagView(SpecViewItem currentSelectedItem) {
        mSelectedSpecMap.put(currentSelectedItem.getSpecName(), currentSelectedItem);
        Logger.info("mSelectedSpecSet---before", mSelectedSpecMap);

        Set<String> groupIntersection = getSpecGroupIntersection(mSelectedSpecMap);
        Logger.info("specGroupIntersection---after", groupIntersection);

        boolean hasIntersection = !groupIntersection.isEmpty();

        if (!hasIntersection) {
            mSelectedSpecMap.clear();
            mSelectedSpecMap.put(currentSelectedItem.getSpecName(), currentSelectedItem);
        }
        Logger.info("mSelectedSpecSet---after", mSelectedSpecMap);
        notifySpecDataChanged();

        // groupIntersection was computed before any reset, so after a reset it is empty and no
        // reload happens. A reload needs a value for every spec name and exactly one matching
        // variant. Example: {Red, S} gives {P1}, so mProductId becomes P1 and fetchData reloads
        // detail, recommendations and stock for P1.
        if (mSelectedSpecMap.values().size() == mSpecNameList.size()) {
            if (groupIntersection.size() == 1) {
                for (String selectedProdNo : groupIntersection) {
                    Logger.warn("selectedProdNo=", selectedProdNo);
                    mProductId = selectedProdNo;
                    showProgress();
                    fetchData();
                }
            }
        }
    }

    private void initView() {
        ScrollViewHelper.setup(scrollView);
        ScrollViewHelper.setup(horizontalScrollView);
        marketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 中划线/删除线
        // The adapter is created once per view and bound to the shared mComments list; later
        // comment callbacks only notify it.
        mCommentAdapter = new CommentAdapter(mContext, mComments);
        commentListView.setAdapter(mCommentAdapter);
    }

    /**
     * 跳转到店铺首页
     */
    private void toShopHome() {
        // Needs shopInfo with a shop id from a detail response; before that, a toast is shown
        // instead.
        if (shopInfo != null && shopInfo.getShopId() != null) {
            startActivity(IntentUtils.shopHomeIntent(getActivity(), shopInfo.getShopId()));
        } else {
            ToastUtils.show("商铺ID为空,请联系管理员");
        }
    }

    /**
     * The banner is replaced only for a non-empty picture list; otherwise the previous images
     * stay.
     */
    private void updateBanner(ProductDetailResult.CommodityDataModel commodityData) {
        List<ProductDetailResult.CommodityDataModel.CommoPicsModel> commoPics = commodityData.getCommoPics();
        if (CollectionUtils.isNotEmpty(commoPics)) {
            List<String> headerImages = CollectionUtils.newArrayList();
            for (ProductDetailResult.CommodityDataModel.CommoPicsModel commoPicsModel : commoPics) {
                headerImages.add(commoPicsModel.getPicUrl());
            }
            productImageViewPager.setDataList(headerImages);
        }
    }

    /**
     * Any positive count passes true to the host; zero or a negative count passes false.
     */
    private void updateCartButton(int number) {
        if (number > 0) {
            ((MainProductActivity) getActivity()).updateCartButton(true);
        } else {
            ((MainProductActivity) getActivity()).updateCartButton(false);
        }
    }

    /**
     * Both branches set bounds before setCompoundDrawables, which draws each drawable at its own
     * bounds. Without the bounds, the icon would not show.
     */
    private void updateFavoriteStatus(boolean isFavorite, String collectId) {
        this.collectId = collectId;
        if (isFavorite) {
            this.isFavorite = true;
            Drawable topDrawable = ToastUtils.getResources().getDrawable(R.drawable.add_collect_true);
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
            addFavoriteView.setCompoundDrawables(null, topDrawable, null, null);
            addFavoriteView.setText("已收藏");
        } else {
            this.isFavorite = false;
            Drawable topDrawable = ToastUtils.getResources().getDrawable(R.drawable.add_collect);
            topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
            addFavoriteView.setCompoundDrawables(null, topDrawable, null, null);
            addFavoriteView.setText("收藏");
        }
    }

    private void updateRecommendProduct(List<RecommendProduct> products) {
        // Rows are removed first, so a resume that reloads recommendations replaces the list
        // rather than appending to it. An empty list leaves the current rows untouched.
        if (!CollectionUtils.isEmpty(products)) {
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            groupView.removeAllViews();

            int size = products.size();
            for (int i = 0; i < size; i++) {
                final RecommendProduct recommendProduct = products.get(i);
                // Inflated without a parent, so the item root's layout attributes are ignored and
                // groupView.addView applies default params.
                View view = layoutInflater.inflate(R.layout.view_recommend_product_item, null);
                ImageView productImageView = (ImageView) view.findViewById(R.id.productImageView);
                Glide.with(mContext)
                    .load(AppUtils.toFullUrl(recommendProduct.getDefaultPic()))
                    .placeholder(R.drawable.img_bg)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(productImageView);
                ((TextView) view.findViewById(R.id.productTitleView)).setText(recommendProduct.getCommoName());
                ((TextView) view.findViewById(R.id.priceView)).setText(AppUtils.formatMoney(recommendProduct.getCostPrice()));
                // Opens the first variant of the recommended commodity. If there is no variant, or
                // it has no product number, the click does nothing.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CollectionUtils.isNotEmpty(recommendProduct.getProducts())
                            && recommendProduct.getProducts().get(0) != null && recommendProduct.getProducts().get(0).getProdNo() != null) {
                            MainProductActivity.open(mContext, recommendProduct.getProducts().get(0).getProdNo());
                        }
                    }
                });
                groupView.addView(view);
            }
        }
    }

    /**
     * notifySpecDataChanged passes the quantity text of inputView as the second argument. Example:
     * prefix "Red M " and "2" give "Red M 2件".
     */
    private void updateSelectText(String prefix, String stock) {
        selectText.setText(String.format("%s%s件", prefix, stock));
    }

    private void updateShop(ShopInfoBean shop) {
        if (shop != null) {
            this.shopInfo = shop;
            shopName.setText(shopInfo.getShopName());
        }
    }

    /**
     * Compares counts only. When a choice is missing, it toasts the first spec name without a
     * choice in row order, such as 请选择Size, and returns false.
     */
    public boolean checkSelectAllSpec() {
        boolean result = true;
        if (mSelectedSpecMap.size() != mSpecNameList.size()) {
            result = false;
            for (String specName : mSpecNameList) {
                if (mSelectedSpecMap.get(specName) == null) {
                    ToastUtils.show("请选择" + specName);
                    break;
                }
            }
        }
        return result;
    }

    @OnClick(R.id.connectionView)
    void connectionShop() {
        // Proceeds only when requireLogin returns false. A shop without a chat setting id gets a
        // toast, and no request is sent.
        if (!LoginNavigator.requireLogin(mContext)) {
            if (shopInfo == null || TextUtils.isEmpty(shopInfo.getXnSettingId())) {
                ToastUtils.show(R.string.custom_service);
                return;
            }
            UserApi.fetchUserInfo(this, new CommonCallback<UserInfo>() {
                @Override
                public boolean onHandleFailure(Exception error, String msg) {
                    return super.onHandleFailure(error, msg);
                }

                @Override
                public void onHandleResponse(UserInfo result) {
                    Logger.debug("user", result.toString());
                    // The fetched user is registered with the XiaoNeng helper first, then a chat
                    // opens with the shop's setting id and the current mProductId. Only a chat
                    // that actually starts is recorded through recordXNChat.
                    if (XiaoNengHelper.registerUser(result)) {
                        if (XiaoNengHelper.startChatForCompany(mContext, shopInfo.getShopName(), null, mProductId, shopInfo.getXnSettingId())) {
                            recordXNChat(shopInfo.getShopId(), shopInfo.getXnSettingId());
                        }
                    } else {
                        Toast.makeText(mContext, "链接客服超时", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    public String getCommodityNo() {
        return mCommodityNo;
    }

    public String getProductId() {
        return mProductId;
    }

    public ShopInfoBean getShopInfo() {
        return shopInfo;
    }

    @Override
    protected boolean needCreateNavbar() {
        return false;
    }

    /**
     * Syncs each drawn row with mSelectedSpecMap, then rebuilds the summary text. Each row's
     * selection becomes the chosen value's index in its list. A row with no choice gets an empty
     * selection, because indexOf(null) is -1. notifyDataChanged then makes getView recolour every
     * tag.
     */
    public void notifySpecDataChanged() {
        for (Entry<String, View> entry : mTagFlowLayoutMap.entrySet()) {
            String specName = entry.getKey();
            SpecViewItem specViewItem = mSelectedSpecMap.get(specName);

            boolean contains = mSelectedSpecMap.containsValue(specViewItem);

            List<SpecViewItem> specViewItemList = mNameSpecViewListMap.get(specName);

            int selectedIndex = specViewItemList.indexOf(specViewItem);
            Logger.debug(specName, "selectedIndex=", selectedIndex);

            if (selectedIndex > -1) {
                ((TagFlowLayout) entry.getValue().findViewById(R.id.tagFlowLayout)).getAdapter().setSelectedList(selectedIndex);
            } else {
                ((TagFlowLayout) entry.getValue().findViewById(R.id.tagFlowLayout)).getAdapter().setSelectedList(new HashSet<Integer>());
            }
            ((TagFlowLayout) entry.getValue().findViewById(R.id.tagFlowLayout)).getAdapter().notifyDataChanged();
        }

        // When anything is chosen, the quantity resets to 1 and the prefix lists each spec in row
        // order, with a prompt for missing ones: {Color: Red} over [Color, Size] gives "Red
        // 请选择Size ". With no choice at all, the prefix is 请选择规格 and the quantity is left as it is.
        if(!mSelectedSpecMap.isEmpty()) {
            selectedText = "";
            inputView.setText("1");
            for (String specName : mSpecNameList) {
                SpecViewItem specViewItem = mSelectedSpecMap.get(specName);
                if (specViewItem != null) {
                    selectedText += specViewItem.getSpecValue() + " ";
                } else {
                    selectedText += "请选择" + specName + " ";
                }
            }
        } else {
            selectedText = "请选择规格";
        }
        updateSelectText(selectedText, inputView.getText().toString());
        // Only one watcher stays registered: the old one, built with the old prefix, is removed
        // before a new one with the current prefix is added.
        if (mSelectTextWatcher != null) {
            inputView.removeTextChangedListener(mSelectTextWatcher);
        }
        mSelectTextWatcher = new SelectTextWatcher(selectText, selectedText);
        inputView.addTextChangedListener(mSelectTextWatcher);
    }

    @OnClick(R.id.minusView)
    public void onClickMinusView(View view) {
        // The quantity never goes below 1.
        int num = NumberUtils.toInt(inputView.getText().toString());
        if (num > 1) {
            inputView.setText(String.valueOf(--num));
        }
    }

    @OnClick(R.id.plusView)
    public void onClickPlusView(View view) {
        // stock is 0 until the stock reply arrives and after a failed reply. With the usual
        // quantity of 1 or more, the toast is shown in that case.
        int num = NumberUtils.toInt(inputView.getText().toString());
        if (num < stock) {
            inputView.setText(String.valueOf(++num));
        } else {
            ToastUtils.show("已超过库存啦!");
        }
    }

    @Override
    public View onCreateViewNavbar(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds views and prepares the comment list; data loading waits for onResume.
        View contentView = inflater.inflate(R.layout.fragment_product_detail, container, false);
        ButterKnife.bind(this, contentView);

        initView();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to the destroyed rows, so notifySpecDataChanged cannot update detached
        // views before buildProductSpecView runs again.
        mTagFlowLayoutMap.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refetches stock, favourite state and comments after the user
        // returns from another screen.
        fetchArgumentsData();
        fetchData();
    }

    public void recordXNChat(String shopId, String setting) {
        RecordXNChart param = new RecordXNChart();
        param.setShopId(shopId);
        param.setXnSettingId(setting);
        // The result is not used: failure is marked handled and the response body is ignored.
        UserApi.recordXNChat(this, param, new CommonCallback() {
            @Override
            public boolean onHandleFailure(Exception error, String msg) {
                return true;
            }

            @Override
            public void onHandleResponse(Object result) {

            }
        });
    }

    private void addProductFavorite() {
        // Sends both the variant number and mCommodityNo. On failure, the view falls back to
        // not-favourite and requireLogin is called again before the base failure handling runs.
        if (!LoginNavigator.requireLogin(mContext)) {
            showProgress();
            AddProductFavoriteParam param = new AddProductFavoriteParam();
            param.setProdNo(mProductId);
            param.setCommodityId(mCommodityNo);
            ProductApi.addProductFavorite(this, param, new CommonCallback<ProductCollectionResponse>() {
                @Override
                public boolean onHandleFailure(Exception error, String msg) {
                    hideProgress();
                    updateFavoriteStatus(false, "");
                    LoginNavigator.requireLogin(mContext);
                    return super.onHandleFailure(error, msg);
                }

                @Override
                public void onHandleResponse(ProductCollectionResponse result) {
                    hideProgress();
                    if (result != null && result.getCommodityCollect() != null) {
                        // The new collection id is kept so that a later click can delete it.
                        updateFavoriteStatus(true, result.getCommodityCollect().getId());
                        ToastUtils.show("收藏成功");
                    } else {
                        ToastUtils.show("收藏异常");
                    }
                }
            });
        }
    }

    private void buildProductSpecView(List<ProdSpecInfo> prodSpecInfo) {
        // Rebuilds all rows from scratch after clearing existing row views and mTagFlowLayoutMap.
        // Rows follow mSpecNameList, and each adapter is bound to its list from
        // mNameSpecViewListMap. notifySpecDataChanged runs after each row is added, so after the
        // last row every row reflects mSelectedSpecMap.
        if (CollectionUtils.isEmpty(prodSpecInfo)) {
            selectView.setVisibility(View.GONE);
        } else {
            selectView.setVisibility(View.VISIBLE);
            final LayoutInflater inflater = getActivity().getLayoutInflater();
            specKind.removeAllViews();
            mTagFlowLayoutMap.clear();
            for (String specName : mSpecNameList) {
                Logger.warn("key= "+specName+" and value= "+ mNameValueSpecViewItemMap);
                View specKindView = inflater.inflate(R.layout.view_spec_kind_layout, null);
                TextView specNameView = (TextView) specKindView.findViewById(R.id.specNameView);
                final TagFlowLayout tagFlowLayout = (TagFlowLayout) specKindView.findViewById(R.id.tagFlowLayout);
                mTagFlowLayoutMap.put(specName, specKindView);
                final List<SpecViewItem> specViewItems = mNameSpecViewListMap.get(specName);
                tagFlowLayout.setAdapter(new TagAdapter<SpecViewItem>(specViewItems) {
                    @Override
                    public View getView(FlowLayout parent, int position, SpecViewItem specValue) {
                        TextView tv = (TextView) inflater.inflate(R.layout.view_spec_item, tagFlowLayout, false);
                        tv.setText(specValue.getSpecValue());
                        boolean support = specValue.isSupport(mSelectedSpecMap);
                        Logger.debug("support=====", support);
                        Logger.debug(specValue, "selected===", mSelectedSpecMap);
                        // Red marks a row's chosen value. Dark grey means the value still combines
                        // with the choices in other rows; light grey means no variant has it with
                        // those choices. Example: with {Color: Blue} chosen, size M (only P2,
                        // which is Red) is light grey, while S ({P1,P3} ∩ {P3}) stays dark.
                        if (mSelectedSpecMap.containsValue(specValue)) {
                            tv.setTextColor(Color.RED);
                        } else {
                            if (support) {
                                tv.setTextColor(Color.parseColor("#28282B"));
                            } else {
                                tv.setTextColor(Color.LTGRAY);
                            }
                        }
                        return tv;
                    }
                });
                tagFlowLayout.setOnTagClickListener(new OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // position indexes specViewItems, the same list the adapter was built
                        // from.
                        SpecViewItem specViewItem = specViewItems.get(position);
                        handleOnClickTagView(specViewItem);
                        return true;
                    }
                });
                tagFlowLayout.setOnSelectListener(new OnSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> selectPosSet) {
                        Logger.debug("selectPosSet=", selectPosSet);
                    }
                });
                specNameView.setText(specName);
                specKind.addView(specKindView);
                notifySpecDataChanged();
            }
        }
    }

    /**
     * A spec name/value pair plus the set of variant numbers that carry it. All selection and
     * colouring logic works on intersections of these sets.
     */
    class SpecViewItem extends SpecBean {
        Set<String> prodNoSet = CollectionUtils.newHashSet();

        /**
         * Copies only the name and value from the bean; the product set starts empty and is filled
         * by addSupportProdNo.
         */
        public SpecViewItem(SpecBean specBean) {
            setSpecName(specBean.getSpecName());
            setSpecValue(specBean.getSpecValue());
        }

        public void addSupportProdNo(String prodNo) {
            prodNoSet.add(prodNo);
        }

        public Set<String> getProdNoSet() {
            return prodNoSet;
        }

        // 与其他规格的已选项组合后是否仍有可用商品
        boolean isSupport(Map<String, SpecViewItem> valueSpecViewItemMap) {
            // Selected values of this item's own spec name are skipped, so values in one row are
            // judged only against the other rows' choices. A null or empty selection makes every
            // value supported. Example: this = Size M {P2} with selection {Color: Red {P1,P2},
            // Size: S} gives {P2}, so the result is true.
            boolean result = true;

            if (valueSpecViewItemMap != null && !valueSpecViewItemMap.isEmpty()) {
                Set<String> prodNoIntersection = new HashSet<String>();
                // Intersects a copy so that prodNoSet itself is never altered.
                prodNoIntersection.addAll(prodNoSet);

                for (Entry<String, SpecViewItem> entry : valueSpecViewItemMap.entrySet()) {
                    SpecViewItem specViewItem = entry.getValue();
                    if (!specViewItem.getSpecName().equals(this.getSpecName())) {
                        prodNoIntersection.retainAll(specViewItem.getProdNoSet());
                    }
                }

                result = !prodNoIntersection.isEmpty();
            }

            return result;
        }

        @Override
        public String toString() {
            return "SpecViewItem{" +
                    "prodNoSet=" + prodNoSet +
                    "} " + super.toString();
        }
    }

}
