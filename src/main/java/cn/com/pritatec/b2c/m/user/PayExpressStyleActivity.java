/*
 * Lets the user choose, for one order, between seller delivery to an address and self pickup from
 * a list of pickup points, and hands the choice back to the calling screen as a result Intent.
 * onCreate reads the address, order number, starting shipping code, pickup list and fee totals
 * from the Intent, then draws the consignee section. Tapping pickUp opens a picker, and a
 * selection calls save(), which posts the delivery choice through OrderApi. A new address returned
 * from the address list also triggers save(). Both the navbar back button and the system back call
 * back() before finish(), so the result is always set from the current shipping way and the label
 * text.
 */
package cn.com.pritatec.b2c.m.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pritatec.b2c.common.BaseActivity;
import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.b2c.data.DefaultAddress;
import cn.com.pritatec.b2c.m.address.AddressListActivity;
import cn.com.pritatec.b2c.utils.IntentUtils;
import cn.com.pritatec.b2c.view.helper.ScrollViewHelper;
import cn.com.pritatec.b2c.view.pickerview.OptionsPickerView;
import cn.com.pritatec.libs.b2c.api.OrderApi;
import cn.com.pritatec.libs.b2c.data.base.ResponseModel;
import cn.com.pritatec.libs.b2c.data.code.CodeMap;
import cn.com.pritatec.libs.b2c.data.code.CodeMap.ShippingWay;
import cn.com.pritatec.libs.b2c.data.request.SaveOrderDeliveryParam;
import cn.com.pritatec.libs.b2c.data.response.Address;
import cn.com.pritatec.libs.b2c.data.response.OrderAddress;
import cn.com.pritatec.libs.b2c.data.response.TakeAddressListData;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;
import com.drabera.dj.libs.base.utils.ToastUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;

import java.util.ArrayList;
import java.util.List;

import static cn.com.pritatec.libs.b2c.data.code.CodeMap.PayWay.Online;
import static cn.com.pritatec.libs.b2c.data.code.CodeMap.ShippingWay.SelfPick;
import static cn.com.pritatec.libs.b2c.data.code.CodeMap.ShippingWay.Seller;

public class PayExpressStyleActivity extends BaseActivity {

    @BindView(R.id.consigneeName)
    TextView consigneeName;
    @BindView(R.id.consigneeMobile)
    TextView consigneeMobile;
    @BindView(R.id.consigneeAddress)
    TextView consigneeAddress;
    @BindView(R.id.logistics)
    TextView logistics;
    @BindView(R.id.pickUp)
    TextView pickUp;
    @BindView(R.id.consigneeInfo)
    TextView consigneeInfo;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Drives both the display and the result. Its starting value comes from the Intent code, which
     * defaults to 3.
     */
    private CodeMap.ShippingWay shippingWay;

    /**
     * Current consignee. It is replaced when the address list returns, and save() reads its name
     * and phone on both paths.
     */
    private DefaultAddress address;
    private boolean singleShop;
    private OrderAddress orderAddressBean;
    private String orderNo;

    /**
     * Raw pickup entries from the Intent. takeAddress holds their text, rebuilt on each pickUp
     * tap, and pos is the picker index chosen last.
     */
    private List<TakeAddressListData> takeAddressList;
    private ArrayList<String> takeAddress;
    private int pos;

    /**
     * Latest fees, reported by the address list. The save* pair below holds what is returned to
     * the caller, and it is copied from this pair only on a seller save.
     */
    private double feeTotal;
    private double deliveryFeeTotal;

    /**
     * Reset to Online after every successful save on either path.
     */
    private CodeMap.PayWay payWay = CodeMap.PayWay.Online;
    private String pickUpAddress;
    private double saveFeeTotal;
    private double saveDeliveryFeeTotal;

    /**
     * Extra keys shared with the caller, for the incoming Intent and the result Intent.
     */
    public static String KEY_ADDRESS = "address";
    public static String KEY_ORDER_ADDRESS = "orderAddressBean";
    public static String KEY_SELF_PICK_ADDRESS = "SelfPickAddress";
    public static String KEY_PAY_WAY_CODE = "PayWayCode";
    public static String KEY_SHIPPING_WAY_CODE = "ShippingWayCode";
    public static String KEY_SINGLE_SHOP = "singleShop";
    public static String KEY_ORDER_NO = "orderNo";
    public static String KEY_SHIPPING_CODE = "shippingCode";
    public static String KEY_TAKE_ADDRESS_LIST = "takeAddressList";
    public static String KEY_TAKE_ADDRESS = "takeAddress";
    public static String KEY_FEE_TOTAL = "feeTotal";
    public static String KEY_DELIVERY_FEE_TOTAL = "deliveryFeeTotal";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_express_style);
        ButterKnife.bind(this);
        ScrollViewHelper.setup(scrollView);

        // 取 Intent 数据
        fetchIntentData();
        // 初始化
        initView();
        // 更新收货人信息
        updateConsigneeInfo(address);
        // 更新配送方式信息
        updateShippingWay(singleShop);

    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoginViewIfNeed();
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        navbar.setCenterText("支付及配送方式");
        navbar.setBackgroundColor(ToastUtils.getColor(R.color.white));
        navbar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 返回时设置返回信息
                back();
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        back();
        finish();
    }

    /**
     * If the Intent is null, the fields keep their defaults, including a null shippingWay and a
     * null address.
     */
    private void fetchIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            address = (DefaultAddress) intent.getSerializableExtra(KEY_ADDRESS);
            singleShop = intent.getBooleanExtra(KEY_SINGLE_SHOP, true);
            orderNo = intent.getStringExtra(KEY_ORDER_NO);
            // These are the same codes back() writes: 3 together with seller data, 1 for self
            // pickup.
            shippingWay = ShippingWay.get(intent.getIntExtra(KEY_SHIPPING_CODE, 3));
            takeAddressList = (List<TakeAddressListData>) intent.getSerializableExtra(KEY_TAKE_ADDRESS_LIST);
            pickUpAddress = intent.getStringExtra(KEY_TAKE_ADDRESS);
            saveFeeTotal = intent.getDoubleExtra(KEY_FEE_TOTAL, 0);
            saveDeliveryFeeTotal = intent.getDoubleExtra(KEY_DELIVERY_FEE_TOTAL, 0);
            // Both fee pairs start equal, so returning without any change gives back the caller's
            // own totals.
            feeTotal = saveFeeTotal;
            deliveryFeeTotal = saveDeliveryFeeTotal;
        }
    }

    private void initView() {
        takeAddress = new ArrayList<>();
    }

    // 更新收货人信息
    private void updateConsigneeInfo(DefaultAddress data) {
        if (data != null) {
            this.consigneeName.setText(String.format("收货人:%s",
                    StringUtils.isBlank(data.getRealName()) ? "" : data.getRealName()));
            this.consigneeMobile.setText(String.format("联系电话:%s",
                    StringUtils.isBlank(data.getCellphone()) ? "" : data.getCellphone()));
            if (shippingWay == ShippingWay.Seller) {
                address = data;
                this.consigneeInfo.setVisibility(View.VISIBLE);
                this.consigneeAddress.setText(String.format("地址:%s%s%s%s",
                        StringUtils.isBlank(data.getProvinceName()) ? "" : data.getProvinceName(),
                        StringUtils.isBlank(data.getCityName()) ? "" : data.getCityName(),
                        StringUtils.isBlank(data.getDistrictName()) ? "" : data.getDistrictName(),
                        StringUtils.isBlank(data.getAddress()) ? "" : data.getAddress()
                ));
            } else if (shippingWay == ShippingWay.SelfPick) {
                logistics.setBackgroundResource(R.drawable.wuliu);
                pickUp.setBackgroundResource(R.drawable.dasha_select);
                this.consigneeInfo.setVisibility(View.GONE);
                this.consigneeAddress.setText(pickUpAddress);
            }
        }
    }

    private void updateShippingWay(boolean singleShop) {
        if (singleShop) {
            pickUp.setVisibility(View.GONE);
        } else {
            pickUp.setVisibility(View.GONE);
        }
    }

    /**
     * On the seller path nothing is sent. Only a local OrderAddress is built and the fees are
     * committed for the result. On the self-pickup path, the bare "自提信息:" label means no pickup
     * point is chosen yet. Otherwise the order number, consignee name and phone, delivery code and
     * the chosen pickup text are posted.
     */
    private void save() {
        if (shippingWay == ShippingWay.Seller) {
            if (address == null) {
                ToastUtils.show("保存失败");
            } else {
                orderAddressBean = new OrderAddress();
                orderAddressBean.setRealName(address.getRealName());
                orderAddressBean.setTelephone(address.getTelephone());
                orderAddressBean.setCellphone(address.getCellphone());
                orderAddressBean.setProvinceName(address.getProvinceName());
                orderAddressBean.setCityName(address.getCityName());
                orderAddressBean.setDistrictName(address.getDistrictName());
                orderAddressBean.setAddress(address.getAddress());

                payWay = CodeMap.PayWay.Online;
                saveFeeTotal = feeTotal;
                saveDeliveryFeeTotal = deliveryFeeTotal;
            }

        } else if (shippingWay == ShippingWay.SelfPick) {
            if (StringUtils.equals("自提信息:", consigneeAddress.getText().toString())) {
                ToastUtils.show("请选择自提地址");
            } else {
                showProgress();
                SaveOrderDeliveryParam param = new SaveOrderDeliveryParam();
                param.setOrderNo(orderNo);
                param.setCellphone(address.getCellphone());
                param.setRealName(address.getRealName());
                param.setDeliveryId(shippingWay.getCode());
                // pos comes from the last picker selection, and takeAddress was rebuilt just
                // before the picker opened.
                param.setDeliveryAddress(takeAddress.get(pos));
                OrderApi.saveOrderDelivery(this, param, new CommonCallback<ResponseModel>() {

                    // 保存信息失败的时候, 文本恢复默认
                    @Override
                    public boolean onHandleFailure(Exception error, String message) {
                        if (showLoginViewIfNeed()) {
                            return true;
                        } else {
                            hideProgress();
                            ToastUtils.show("修改信息失败");
                            // Restoring the bare label makes back() fall into its first branch and
                            // return seller data instead of an unconfirmed pickup.
                            consigneeAddress.setText("自提信息:");
                            return super.onHandleFailure(error, message);
                        }
                    }

                    //保存信息成功的时候, 设置为线上支付
                    @Override
                    public void onHandleResponse(ResponseModel model) {
                        hideProgress();
                        payWay = Online;
                    }
                });

            }
        }

    }

    /**
     * The bare "自提信息:" label wins over shippingWay, so an unconfirmed pickup still returns seller
     * data with code 3. A confirmed pickup returns code 1, the pickup text and the pay way. If
     * shippingWay is null and the label is not bare, no result is set.
     */
    private void back() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        if (StringUtils.equals("自提信息:", consigneeAddress.getText().toString())) {
            saveSellerDataToIntent(bundle, intent, Seller);
        } else if (shippingWay == Seller) {
            saveSellerDataToIntent(bundle, intent, Seller);
        } else if (shippingWay == SelfPick) {
            intent.putExtra(KEY_SHIPPING_WAY_CODE, 1);
            // takeAddress stays empty when the picker was never filled, so the pickup text given
            // by the caller is returned instead.
            intent.putExtra(KEY_SELF_PICK_ADDRESS, takeAddress.isEmpty() ? pickUpAddress : takeAddress.get(pos));
            intent.putExtra(KEY_PAY_WAY_CODE, payWay.getCode());
            setResult(Activity.RESULT_OK, intent);
        }
    }

    /**
     * orderAddressBean stays null until a seller save with a non-null address has run, and the
     * fees written are the committed save* pair.
     */
    private void saveSellerDataToIntent(Bundle bundle, Intent intent, ShippingWay shippingWay) {
        bundle.putSerializable(KEY_ORDER_ADDRESS, orderAddressBean);

        intent.putExtras(bundle);
        intent.putExtra(KEY_SHIPPING_WAY_CODE, 3);
        intent.putExtra(KEY_PAY_WAY_CODE, payWay.getCode());
        intent.putExtra(KEY_FEE_TOTAL, saveFeeTotal);
        intent.putExtra(KEY_DELIVERY_FEE_TOTAL, saveDeliveryFeeTotal);

        PayExpressStyleActivity.this.setResult(Activity.RESULT_OK, intent);
    }

    @OnClick(R.id.logistics)
    void logistics() {
        // Switches to seller delivery and redraws, which also shows the address row again.
        logistics.setBackgroundResource(R.drawable.wuliu_select);
        pickUp.setBackgroundResource(R.drawable.dasha);
        shippingWay = CodeMap.ShippingWay.Seller;
        updateConsigneeInfo(address);
    }

    @OnClick(R.id.pickUp)
    void pickUp() {
        logistics.setBackgroundResource(R.drawable.wuliu);
        pickUp.setBackgroundResource(R.drawable.dasha_select);
        // 切换到自提模式, 原先其他模式下的数据置空
        if (shippingWay != SelfPick) {
            shippingWay = CodeMap.ShippingWay.SelfPick;
            this.consigneeInfo.setVisibility(View.GONE);
            this.consigneeAddress.setText("自提信息:");
        }

        OptionsPickerView v = new OptionsPickerView(this);
        v.setTitle("选择自提地址");

        // Cleared first, so that reopening the picker does not append the same entries again.
        takeAddress.clear();

        if (CollectionUtils.isNotEmpty(takeAddressList)) {
            for (TakeAddressListData data : takeAddressList) {
                takeAddress.add(data.getTakeAddress());
            }
        }

        v.setPicker(takeAddress);
        v.setCyclic(false);
        v.setOnOptionsSelectListener(new OptionsPickerView.OptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Only the first picker column is used, and its index is kept for save() and
                // back().
                pos = options1;
                consigneeAddress.setText(String.format("自提信息:%s", takeAddress.get(options1)));
                save();
            }
        });
        v.show();

    }

    @OnClick(R.id.consigneeInfo)
    void toConsigneeInfo() {
        // Request code 1 is the one onActivityResult handles.
        startActivityForResult(IntentUtils.addressListIntent(this, orderNo, "saveFlag"), 1);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result or a missing Intent leaves everything unchanged.
        if (data != null && Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        Address addressItem = data.getParcelableExtra(AddressListActivity.KEY_ADDRESS_ITEM);
                        // The fees are taken before the address check, so they are overwritten
                        // even when no address item is returned. Missing extras give 0.
                        feeTotal = data.getDoubleExtra(AddressListActivity.KEY_FEE_TOTAL, 0);
                        deliveryFeeTotal = data.getDoubleExtra(AddressListActivity.KEY_DELIVERY_FEE_TOTAL, 0);
                        if (addressItem != null) {
                            // Setting address here first means save() uses the new name and phone,
                            // in either mode.
                            address = new DefaultAddress(addressItem);
                            // 将地址信息更新到收货人信息部分
                            updateConsigneeInfo(address);
                            // 跟随地址改变, 保存数据
                            save();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
