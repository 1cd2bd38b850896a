/*
 * Shows the member's saved delivery addresses in a pull-to-refresh list, where the user can add,
 * edit, delete or set a default address, or pick one for an order when the list is opened for
 * that. Every load goes through fetchAddressList, which clears mDataList and refills it. onResume,
 * pull-to-refresh, reload and set-default all call it, so coming back from the add or edit screen
 * shows fresh data. The adapter holds the same mDataList instance, so each change to it must be
 * followed by notifyDataSetChanged. In picking mode, a tap sends the address to the server for
 * orderNo, and on the expected answer the address and fee totals go back to the caller through
 * setResult.
 */
package cn.com.pritatec.b2c.m.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.com.pritatec.b2c.adapter.AddressAdapter;
import cn.com.pritatec.b2c.common.BaseActivity;
import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.b2c.common.ErrorCode;
import cn.com.pritatec.libs.b2c.api.AddressApi;
import cn.com.pritatec.libs.b2c.data.base.ResponseModel;
import cn.com.pritatec.libs.b2c.data.request.AddressEditParam;
import cn.com.pritatec.libs.b2c.data.response.Address;
import cn.com.pritatec.libs.b2c.data.response.AddressChangeData;
import cn.com.pritatec.libs.b2c.data.response.AddressResult;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;
import com.drabera.dj.libs.base.utils.ToastUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;

import java.util.List;

public class AddressListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, AddressAdapter.AddressActionListener {

    /**
     * Keys for intent and result extras shared with callers; the result carries the address under
     * KEY_ADDRESS_ITEM and the totals under the two fee keys.
     */
    public static String KEY_ADDRESS_ITEM = "addressItem";
    public static String KEY_ORDER_NO = "orderNo";
    public static String KEY_SAVE_FLAG = "saveFlag";
    public static String KEY_FEE_TOTAL = "feeTotal";
    public static String KEY_DELIVERY_FEE_TOTAL = "deliveryFeeTotal";

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;

    /**
     * Order that the picked address is applied to; only read in picking mode.
     */
    private String orderNo;
    /**
     * Picking mode is on only when this equals the literal "saveFlag"; null or any other value
     * leaves the list browse-only.
     */
    private String saveFlag;
    /**
     * The same list instance is handed to the adapter, so it is changed in place with clear,
     * addAll and remove and is never reassigned.
     */
    private java.util.List<Address> mDataList = CollectionUtils.newArrayList();
    private AddressAdapter mAddressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);
        initView();
        fetchIntentData();
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbarHelper) {
        super.onNavbarCreate(navbarHelper);
        navbarHelper.setCenterText("收货地址");
        navbarHelper.setRightDrawables(R.drawable.tv_add_address);
        // Adding opens the edit screen; the new address appears because onResume reloads the list
        // on return.
        navbarHelper.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                AddAddressActivity.open(mContext);
            }
        });
        navbarHelper.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                back();
            }
        });

    }

    /**
     * The hardware back key and the navbar's left button both go through back(), so both report an
     * emptied list the same way.
     */
    @Override
    protected void onBackEvent() {
        back();
    }

    private void back() {
        // When the caller is picking and no addresses remain (for example after deleting the last
        // one), it gets RESULT_OK with listIsEmpty=true; otherwise no result is set and the caller
        // sees the default canceled result.
        if (StringUtils.equals(saveFlag, "saveFlag")&&CollectionUtils.isEmpty(mDataList)){
            Intent intent = new Intent();
            intent.putExtra("listIsEmpty",true);
            setResult(RESULT_OK,intent);
        }
        finish();
    }

    /**
     * Runs after initView in onCreate; a missing intent leaves both fields null, which turns
     * picking mode off.
     */
    private void fetchIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            orderNo = intent.getStringExtra(KEY_ORDER_NO);
            saveFlag = intent.getStringExtra(KEY_SAVE_FLAG);
        }
    }

    private void initView() {
        refreshLayout.setDelegate(this);
        // Loading more is refused by the delegate, so only pull-down refresh ever starts a load
        // from this layout.
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));

        // The adapter's edit, delete and set-default actions call back into this activity as its
        // listener.
        mAddressAdapter = new AddressAdapter(this, mDataList);
        mAddressAdapter.setListener(this);
        listView.setAdapter(mAddressAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the user is not logged in, the login view is shown instead and no request is made.
        boolean show = showLoginViewIfNeed();
        if (show) {
            return;
        }
        // Reloads on every resume, not only on first creation, so changes made on other screens
        // show up.
        showProgress();
        fetchAddressList();
    }

    private void fetchAddressList() {
        AddressApi.queryAddressList(this, new CommonCallback<AddressResult>() {
            @Override
            public boolean onHandleFailure(Exception exception, String responseStr) {
                // If a login view is shown, the failure counts as handled (true); otherwise both
                // refresh indicators and the progress stop and the default failure handling runs.
                boolean show = showLoginViewIfNeed();
                if (!show) {
                    refreshLayout.endRefreshing();
                    refreshLayout.endLoadingMore();
                    hideProgress();

                    return super.onHandleFailure(exception, responseStr);
                }
                return true;
            }

            @Override
            public void onHandleResponse(AddressResult addressResult) {
                // Clearing before refilling makes each successful load replace the list
                // completely; both indicators are ended whichever gesture started the load.
                mDataList.clear();
                refreshLayout.endRefreshing();
                refreshLayout.endLoadingMore();
                hideProgress();
                List<Address> countries = addressResult.getMemberAddressList();
                if (CollectionUtils.isNotEmpty(countries)) {
                    mDataList.addAll(countries);
                    mAddressAdapter.notifyDataSetChanged();
                } else {
                    mAddressAdapter.notifyDataSetChanged();
                    showReloadLayout("无地址信息!");
                }
            }

        });
    }

    @Override
    public void onCallReload(ErrorCode errorCode) {
        super.onCallReload(errorCode);
        // A retry from the reload layout repeats the full load behind a progress indicator.
        showProgress();
        fetchAddressList();
    }


    @OnItemClick(R.id.listView)
    void onItemClick(int position) {
        // Outside picking mode a tap does nothing; editing goes through the adapter's
        // onEditAddress instead.
        if (StringUtils.equals(saveFlag, "saveFlag")) {
            final Address addressItem = mDataList.get(position);
            showProgress();
            // Copies every field of the tapped address into the change request together with
            // orderNo.
            AddressEditParam param = new AddressEditParam();
            param.setAddressNo(addressItem.getAddressNo());
            param.setOrderNo(orderNo);
            param.setRealName(addressItem.getRealName());
            param.setTelephone(addressItem.getTelephone());
            param.setCellphone(addressItem.getCellphone());
            param.setProvince(addressItem.getProvince());
            param.setCity(addressItem.getCity());
            param.setDistrict(addressItem.getDistrict());
            param.setAddress(addressItem.getAddress());
            param.setZipcode(addressItem.getZipcode());

            AddressApi.changeAddress(this, param, new CommonCallback<AddressChangeData>() {
                @Override
                public boolean onHandleFailure(Exception exception, String responseStr) {
                    boolean show = showLoginViewIfNeed();
                    if (!show) {
                        hideProgress();
                        return super.onHandleFailure(exception, responseStr);
                    }
                    return true;
                }

                @Override
                public void onHandleResponse(AddressChangeData addressChangeData) {
                    hideProgress();
                    // A null payload or a null order address only hides the progress and leaves
                    // the screen open.
                    if (addressChangeData ==null||addressChangeData.getOrderAddress()==null){
                        return;
                    }

                    // superSellerNo "0" shows the server's sellerNames text as a toast and keeps
                    // the list open; "1" accepts the address and closes with it; any other value
                    // does nothing more.
                    if (StringUtils.equals("0",addressChangeData.getOrderAddress().getSuperSellerNo())){
                        ToastUtils.show(addressChangeData.getOrderAddress().getSellerNames());

                    }else if (StringUtils.equals("1",addressChangeData.getOrderAddress().getSuperSellerNo())){
                        Bundle bundle = new Bundle();
                        // Stored as a Parcelable, so the caller reads it back with
                        // getParcelableExtra(KEY_ADDRESS_ITEM).
                        bundle.putParcelable(KEY_ADDRESS_ITEM, addressItem);
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        intent.putExtra(KEY_FEE_TOTAL,addressChangeData.getFeeTotal()); //邮费合计
                        intent.putExtra(KEY_DELIVERY_FEE_TOTAL,addressChangeData.getDeliveryFeeTotal()); //快递费合计
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });
        }

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        fetchAddressList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is nothing more to load, so no loading-more state
        // begins.
        return false;
    }

    @Override
    public void onEditAddress(int position) {
        // Opens the edit screen with the row's address; the list updates when this screen resumes.
        AddAddressActivity.open(mContext, mDataList.get(position));
    }

    @Override
    public void onDeleteAddress(final int position) {
        showProgress();
        AddressApi.deleteAddress(this, mDataList.get(position).getAddressNo(), new CommonCallback<ResponseModel>() {
            @Override
            public boolean onHandleFailure(Exception exception, String responseStr) {
                boolean show = showLoginViewIfNeed();
                if (!show) {
                    hideProgress();
                    return super.onHandleFailure(exception, responseStr);
                }
                return true;
            }

            @Override
            public void onHandleResponse(ResponseModel responseModel) {
                // Removes the row locally by the index given at tap time, with no reload from the
                // server.
                mDataList.remove(position);
                mAddressAdapter.notifyDataSetChanged();
                hideProgress();
            }
        });
    }

    @Override
    public void onSetDefaultAddress(final int position) {
        showProgress();
        AddressApi.setDefaultAddress(this, mDataList.get(position).getAddressNo(), new CommonCallback<ResponseModel>() {
            @Override
            public boolean onHandleFailure(Exception exception, String responseStr) {
                boolean show = showLoginViewIfNeed();
                if (!show) {
                    hideProgress();
                    return super.onHandleFailure(exception, responseStr);
                }
                return true;
            }

            @Override
            public void onHandleResponse(ResponseModel responseModel) {
                // Reloads the whole list instead of changing rows locally, so the new default
                // comes from server data; the reload's handlers hide the progress shown above.
                fetchAddressList();
            }
        });

    }

}
