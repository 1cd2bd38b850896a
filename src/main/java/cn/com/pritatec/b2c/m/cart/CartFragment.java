/*
 * Shows the shopping cart for one of two food categories, chosen by the foodType code, and keeps
 * the list, total price, select-all box and settle button in step with the server. Each fetch,
 * select-all update and delete sends a ShoppingCartParam through CartApi. On response, the shared
 * mDataList is cleared and refilled from the category's item list in ShoppingCartData, and then
 * the adapter and the select-all and settle views are refreshed from that list. Fetches run when
 * the fragment resumes or becomes visible, on pull-to-refresh, on reload after an error and after
 * a category switch.
 */
package cn.com.pritatec.b2c.m.cart;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.com.pritatec.b2c.adapter.ShoppingCartAdapter;
import cn.com.pritatec.b2c.common.BaseFragment;
import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.b2c.common.ErrorCode;
import cn.com.pritatec.b2c.m.main.MainTabController;
import cn.com.pritatec.b2c.utils.AppUtils;
import cn.com.pritatec.b2c.utils.IntentUtils;
import cn.com.pritatec.libs.b2c.api.CartApi;
import cn.com.pritatec.libs.b2c.data.code.CodeMap;
import cn.com.pritatec.libs.b2c.data.request.ShoppingCartParam;
import cn.com.pritatec.libs.b2c.data.response.ShoppingCartData;
import cn.com.pritatec.libs.b2c.data.response.ShoppingCartData.CartItems;
import cn.com.pritatec.libs.b2c.data.response.ShoppingCartResponse;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;
import com.drabera.dj.libs.base.utils.ToastUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;

import java.util.List;

/**
 * Acts as the refresh delegate for pull-to-refresh and as the adapter's PriceListener; both roles
 * are handed over in initListView.
 */
public class CartFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, ShoppingCartAdapter.PriceListener {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.cartNull)
    LinearLayout cartNull;
    @BindView(R.id.shopping_cart_settle)
    LinearLayout shoppingCartSettle;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.all_check)
    CheckBox allCheck;
    @BindView(R.id.settle)
    Button settle;
    @BindView(R.id.radioGroup)
    LinearLayout radioGroup;
    @BindView(R.id.delete)
    ImageView delete;

    /**
     * Created once in initListView over mDataList; loadData sets it on listView again after each
     * non-empty fetch.
     */
    private ShoppingCartAdapter adapter;
    /**
     * Every fetch, update and delete clears and refills this same instance, which is the one
     * handed to the adapter constructor.
     */
    private List<CartItems> mDataList = CollectionUtils.newArrayList();//当前列表数据
    /**
     * Sent with every request and looked up in CodeMap.FoodType to pick which item list of the
     * response is shown; toSeafoodView sets "0" and toNonSeafoodView sets "1".
     */
    private String foodType = "0";//初始表示为生鲜

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before initView, because initListView reads the refreshLayout and
        // listView fields that are injected here.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public View onCreateViewNavbar(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shopping_cart, null);
    }

    @Override
    protected boolean needCreateNavbar() {
        return false;
    }

    private void initView() {
        initListView();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume while the fragment is shown, so the spinner and request also
        // run when returning from other screens.
        fetchDataIfVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hiding and showing; fetchDataIfVisible loads only in the shown case.
        fetchDataIfVisible();
    }

    private void fetchDataIfVisible() {
        // A hidden fragment makes no request. The spinner shown here is hidden in both loadData
        // callbacks.
        if (!(isHidden())) {
            showProgress();
            loadData();
        }
    }

    /**
     * description:初始化列表相关设置
     **/
    private void initListView() {
        refreshLayout.setDelegate(this);
        // The true argument enables the holder's load-more footer, but
        // onBGARefreshLayoutBeginLoadingMore returns false, so no extra page is requested.
        BGANormalRefreshViewHolder loadDataViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        refreshLayout.setRefreshViewHolder(loadDataViewHolder);
        // The fragment fills both listener arguments; as PriceListener it receives new totals
        // through updateTotalPrice.
        adapter = new ShoppingCartAdapter(getActivity(), mDataList, this, this);
        listView.setAdapter(adapter);
    }

    private void loadData() {
        ShoppingCartParam param = new ShoppingCartParam();
        // Only the category code is set. The response carries the whole cart, and one of its item
        // lists is picked below.
        param.setFoodType(foodType);
        CartApi.queryCartList(this, param, new CommonCallback<ShoppingCartResponse>() {
            @Override
            public boolean onHandleFailure(Exception exception, String reason) {
                hideProgress();
                radioGroup.setVisibility(View.VISIBLE);
                refreshLayout.endLoadingMore();
                refreshLayout.endRefreshing();
                if (showLoginViewIfNeed()) {
                    delete.setVisibility(View.GONE);
                } else {
                    showReloadLayout(reason);
                }
                return true;
            }

            @Override
            public void onHandleResponse(ShoppingCartResponse data) {
                hideProgress();
                refreshLayout.endLoadingMore();
                refreshLayout.endRefreshing();
                // Shown again here because onCallReload hides it before retrying.
                radioGroup.setVisibility(View.VISIBLE);
                ShoppingCartData shoppingCartData = data.getCart();
                if (shoppingCartData != null) {
                    // The non-empty layout is set first and the list cleared; each branch then
                    // switches to the empty layout if its category has no items.
                    updateView(false);
                    mDataList.clear();
                    // If the lookup gives null, the list stays cleared, but the adapter,
                    // select-all box and settle button are not updated.
                    CodeMap.FoodType surpriseSources = CodeMap.FoodType.get(foodType);
                    if (surpriseSources != null) {
                        switch (surpriseSources) {
                            // Only this branch also shows the delete icon and sets the navbar's
                            // right drawable, when a navbar exists.
                            case Seafood:
                                if (CollectionUtils.isNotEmpty(shoppingCartData.getFreshSeafoodItems())) {
                                    updateView(false);
                                    delete.setVisibility(View.VISIBLE);
                                    if (getNavbar() != null) {
                                        getNavbar().setRightDrawables(R.drawable.ic_cart_delete);
                                    }
                                    totalPrice.setText(AppUtils.formatMoney(shoppingCartData.getPriceTotal()));
                                    mDataList.addAll(shoppingCartData.getFreshSeafoodItems());
                                    adapter.setFoodType(foodType);
                                    // Setting the adapter again makes the ListView rebuild its
                                    // rows from the refilled mDataList.
                                    listView.setAdapter(adapter);
                                } else {
                                    updateView(true);
                                }
                                break;
                            case NonSeafood:
                                if (CollectionUtils.isNotEmpty(shoppingCartData.getNonSeafoodItems())) {
                                    updateView(false);
                                    totalPrice.setText(AppUtils.formatMoney(shoppingCartData.getPriceTotal()));
                                    mDataList.addAll(shoppingCartData.getNonSeafoodItems());
                                    adapter.setFoodType(foodType);
                                    listView.setAdapter(adapter);
                                } else {
                                    updateView(true);
                                }
                                break;
                        }
                        // Both run on the refilled list. When it is empty, each leaves its view
                        // unchanged because of its isNotEmpty guard.
                        setAllCheckView(mDataList);
                        updateSettleBg(mDataList);
                    }
                } else {
                    // A response without a cart object is shown as an empty cart.
                    updateView(true);
                }
            }
        });
    }

    /**
     * description:根据购物车是否为空更新view
     **/
    public void updateView(boolean isEmpty) {
        // The delete icon follows the list: it is hidden together with the list and the settle bar
        // when the placeholder is shown.
        if (isEmpty) {
            cartNull.setVisibility(View.VISIBLE);
            shoppingCartSettle.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
        } else {
            cartNull.setVisibility(View.GONE);
            shoppingCartSettle.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
            delete.setVisibility(View.VISIBLE);
        }
    }


    /**
     * description:切换到生鲜
     **/
    @OnClick(R.id.seafood)
    void toSeafoodView() {
        // Clearing first keeps the other category's rows off screen while the new request runs.
        clearData();
        foodType = "0";
        fetchDataIfVisible();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh reloads without the progress spinner; the header is closed by
        // endRefreshing in either loadData callback.
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more; loadData sends no paging parameter.
        return false;
    }

    @Override
    public void onCallReload(ErrorCode code) {
        // Hides the category switcher until the retried fetch answers; both loadData callbacks
        // make it visible again.
        super.onCallReload(code);
        radioGroup.setVisibility(View.GONE);
        fetchDataIfVisible();
    }

    /**
     * description:切换到非生鲜
     **/
    @OnClick(R.id.nonSeafood)
    void toNonSeafoodView() {
        clearData();
        foodType = "1";
        fetchDataIfVisible();
    }

    private void clearData() {
        mDataList.clear();
        // Invalidating, rather than only notifying a change, tells the ListView that the old rows
        // are no longer valid while the next fetch is pending.
        adapter.notifyDataSetInvalidated();
    }

    /**
     * description:跳转到主页
     **/
    @OnClick(R.id.shopping)
    void toShopping() {
        // Opens the main tab screen with the Home tab selected.
        startActivity(IntentUtils.mainTabIntent(getActivity(), MainTabController.TabTag.Home));
    }


    /*****************************shoppingCart列表事件*************************************************************************************************************************************************/

    /**
     * description:跳转到商品详情
     **/
    @OnItemClick(R.id.listView)
    void toProductDetail(int position) {
        // Rows with no product number are ignored. The position comes from the item click listener
        // set up in the view binding.
        if (mDataList.get(position) != null && StringUtils.noneBlank(mDataList.get(position).getProdNo())) {
            startActivity(IntentUtils.mainProductIntent(getActivity(), mDataList.get(position).getProdNo()));
        }
    }

    /**
     * description:购物车数量增减后的总价格
     **/
    @Override
    public void updateTotalPrice(double total) {
        // Receives the recomputed total from the adapter and formats it the same way as the
        // server's priceTotal.
        totalPrice.setText(AppUtils.formatMoney(total));
    }

    /**
     * description:根据商品的选中状态，判断总价是否可以点击
     **/
    public void updateSettleBg(List<CartItems> dataList) {
        // Settle is enabled and red when at least one row is checked, and grey and disabled
        // otherwise. An empty list leaves the button in its previous state.
        if (CollectionUtils.isNotEmpty(dataList)) {
            boolean isTrue = iteratorDataListForTrue(dataList);
            if (isTrue) {
                settle.setEnabled(true);
                settle.setBackgroundColor(ToastUtils.getColor(R.color.red));
            } else {
                settle.setBackgroundColor(ToastUtils.getColor(R.color.text_gray));
                settle.setEnabled(false);
            }
        }
    }

    private boolean iteratorDataListForTrue(List<CartItems> dataList) {
        // Stops at the first checked row. An empty list returns false.
        boolean isChecked = false;
        if (CollectionUtils.isNotEmpty(dataList)) {
            //只要有一个选中即返回true
            for (CartItems list : dataList) {
                if (list.isBuyState()) {
                    isChecked = true;
                    break;
                }
            }
        }
        return isChecked;
    }

    public void setAllCheckView(List<CartItems> dataList) {
        if (CollectionUtils.isNotEmpty(dataList)) {
            //只要有一个没选中，则全选按钮设置为没选中
            boolean isTrue = iteratorDataListForFalse(dataList);
            allCheck.setChecked(isTrue);
        }
    }

    private boolean iteratorDataListForFalse(List<CartItems> dataList) {
        // Overwritten for each row, so the result is the state of the last row examined: true
        // after a full pass, false at the first unchecked row.
        boolean isChecked = false;
        if (CollectionUtils.isNotEmpty(dataList)) {
            for (CartItems list : dataList) {
                if (!(list.isBuyState())) {
                    isChecked = false;
                    break;
                } else {
                    isChecked = true;
                }
            }
        }
        return isChecked;
    }

    @OnClick(R.id.all_check)
    void allCheck() {
        // CheckBox toggles itself before its click listener runs, so this reads the new state and
        // copies it to every row.
        if (allCheck.isChecked()) {
            for (int i = 0; i < mDataList.size(); i++) {
                mDataList.get(i).setBuyState(true);
            }
        } else {
            for (int i = 0; i < mDataList.size(); i++) {
                mDataList.get(i).setBuyState(false);
            }
        }
        // Rows are redrawn locally first; the server update that follows may then replace the list
        // with its own answer.
        adapter.notifyDataSetChanged();
        allCheckUpdateCartProductData();
    }

    //更新所有商品
    private void allCheckUpdateCartProductData() {
        showProgress();
        ShoppingCartParam param = new ShoppingCartParam();
        // Checking all sends every product number as a comma list, and unchecking sends an empty
        // string. Example: rows A1 and B2 give "A1,B2".
        param.setCheckProds(allCheck.isChecked() ? getCheckProds(true, mDataList) : "");
        param.setFoodType(foodType);
        param.setProdNo(null);
        param.setNum(0);
        // Uses the activity as the request's first argument, whereas loadData and
        // deleteProductInCart pass the fragment.
        CartApi.updateCartProduct(getActivity(), param, new CommonCallback<ShoppingCartResponse>() {
            @Override
            public boolean onHandleFailure(Exception exception, String reason) {
                hideProgress();
                // Hides the spinner and then leaves the rest of the failure handling to the base
                // callback.
                return super.onHandleFailure(exception, reason);
            }

            @Override
            public void onHandleResponse(ShoppingCartResponse data) {
                hideProgress();
                refreshLayout.endLoadingMore();
                refreshLayout.endRefreshing();
                // Refills from the returned cart. If the category's list is empty, the list stays
                // cleared and the layout is not switched to the empty state.
                ShoppingCartData shoppingCartData = data.getCart();
                if (shoppingCartData != null) {
                    mDataList.clear();
                    CodeMap.FoodType surpriseSources = CodeMap.FoodType.get(foodType);
                    if (surpriseSources != null) {
                        switch (surpriseSources) {
                            case Seafood:
                                if (CollectionUtils.isNotEmpty(shoppingCartData.getFreshSeafoodItems())) {
                                    updateView(false);
                                    totalPrice.setText(AppUtils.formatMoney(shoppingCartData.getPriceTotal()));
                                    mDataList.addAll(shoppingCartData.getFreshSeafoodItems());
                                }
                                break;
                            case NonSeafood:
                                if (CollectionUtils.isNotEmpty(shoppingCartData.getNonSeafoodItems())) {
                                    updateView(false);
                                    totalPrice.setText(AppUtils.formatMoney(shoppingCartData.getPriceTotal()));
                                    mDataList.addAll(shoppingCartData.getNonSeafoodItems());
                                }
                                break;
                        }
                        // A notify is enough here because the adapter set in loadData already
                        // reads mDataList.
                        adapter.notifyDataSetChanged();
                        setAllCheckView(mDataList);
                        updateSettleBg(mDataList);
                    }
                }
            }
        });
    }


    /**
     * description:根据商品的选中状态，跳转到购物车确认界面
     **/
    @OnClick(R.id.settle)
    void toSettleView() {
        // Passes the comma-joined numbers of the checked rows, together with the current category,
        // to the order confirmation screen.
        String checkProds = getCheckProds(false, mDataList);
        launch(IntentUtils.orderConfirmationFreshIntent(getActivity(), checkProds, foodType));
    }

    public String getCheckProds(boolean isAll, List<CartItems> dataList) {
        // Returns null for an empty list, an empty string when no row matched, and otherwise the
        // matching numbers joined by commas. Example: with rows P1 and P3 checked out of three,
        // the builder holds "P1,P3,", and substring drops the last character to give "P1,P3".
        String prods = null;
        if (CollectionUtils.isNotEmpty(dataList)) {
            StringBuilder stringBuilder = new StringBuilder();
            int size = dataList.size();
            for (int i = 0; i < size; i++) {
                if (isAll) {
                    stringBuilder.append(dataList.get(i).getProdNo() + ",");
                } else {
                    if (dataList.get(i).isBuyState()) {
                        stringBuilder.append(dataList.get(i).getProdNo() + ",");
                    }
                }
            }
            prods = StringUtils.isBlank(stringBuilder.toString()) ? "" : stringBuilder.substring(0, stringBuilder.length() - 1);
        }
        return prods;
    }

    /**
     * description:删除购物车数据提示
     **/
    @OnClick(R.id.delete)
    void deleteProduct() {
        // Deletion runs only from the positive button; the negative button just dismisses the
        // dialog.
        new AlertDialog.Builder(mContext).setTitle("温馨提示").setMessage("是否删除").setPositiveButton("  确定   ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteProductInCart();
            }
        }).setNegativeButton(" 取消  ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * description:执行删除购物车商品
     **/
    private void deleteProductInCart() {
        ShoppingCartParam param = new ShoppingCartParam();
        param.setFoodType(foodType);
        String prodNos = getCheckProds(false, mDataList);
        // A blank result means no row is checked, so a toast asks the user to select items first
        // and no request is sent.
        if (StringUtils.isBlank(prodNos)) {
            ToastUtils.show("请先选择商品");
        } else {
            // Several numbers go into prodNos and a single one into prodNo. Example: "P1,P3"
            // contains a comma and uses setProdNos; "P1" uses setProdNo.
            if (prodNos.contains(",")) {
                param.setProdNos(prodNos);
            } else {
                param.setProdNo(prodNos);
            }
            showProgress();
            CartApi.deleteCartProduct(this, param, new CommonCallback<ShoppingCartResponse>() {
                @Override
                public boolean onHandleFailure(Exception exception, String reason) {
                    hideProgress();
                    ToastUtils.show("删除失败,请稍后再试!");
                    return super.onHandleFailure(exception, reason);
                }

                @Override
                public void onHandleResponse(ShoppingCartResponse data) {
                    hideProgress();
                    ToastUtils.show("删除成功!");
                    hideProgress();
                    // Refills the list from the returned cart like loadData and shows the empty
                    // layout when the category has nothing left. A null cart leaves mDataList and
                    // the views as they were.
                    ShoppingCartData shoppingCartData = data.getCart();
                    if (shoppingCartData != null) {
                        updateView(false);
                        mDataList.clear();
                        CodeMap.FoodType surpriseSources = CodeMap.FoodType.get(foodType);
                        if (surpriseSources != null) {
                            switch (surpriseSources) {
                                case Seafood:
                                    if (CollectionUtils.isNotEmpty(shoppingCartData.getFreshSeafoodItems())) {
                                        updateView(false);
                                        totalPrice.setText(AppUtils.formatMoney(shoppingCartData.getPriceTotal()));
                                        mDataList.addAll(shoppingCartData.getFreshSeafoodItems());
                                    } else {
                                        updateView(true);
                                        cartNull.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                case NonSeafood:
                                    if (CollectionUtils.isNotEmpty(shoppingCartData.getNonSeafoodItems())) {
                                        updateView(false);
                                        totalPrice.setText(AppUtils.formatMoney(shoppingCartData.getPriceTotal()));
                                        mDataList.addAll(shoppingCartData.getNonSeafoodItems());
                                    } else {
                                        updateView(true);
                                    }
                                    break;
                            }
                            // Runs only when the category lookup succeeds, after the switch has
                            // refilled mDataList.
                            adapter.notifyDataSetChanged();
                            setAllCheckView(mDataList);
                            updateSettleBg(mDataList);
                        }
                    }
                }
            });
        }
    }

}
