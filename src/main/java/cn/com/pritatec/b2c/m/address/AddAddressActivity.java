/*
 * Screen for creating a new delivery address or editing an existing one. processIntent, called
 * from onNavbarCreate, reads an optional Address from the launch intent and sets the mode, and
 * initView pre-fills the form from that address when there is one. Province, city and district are
 * picked one after another in PickCodeAddressActivity, and onActivityResult stores each pick and
 * clears the lower levels when a higher one changes. On submit, checkParam validates the form and
 * copies it into mAddress, createAddressEditParam builds the request from mAddress, and the add or
 * update call closes the screen on success.
 */
package cn.com.pritatec.b2c.m.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pritatec.b2c.common.BaseActivity;
import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.b2c.view.helper.ScrollViewHelper;
import cn.com.pritatec.libs.b2c.api.AddressApi;
import cn.com.pritatec.libs.b2c.data.request.AddressEditParam;
import cn.com.pritatec.libs.b2c.data.response.Address;
import cn.com.pritatec.libs.b2c.data.response.AddressEditResult;
import cn.com.pritatec.libs.b2c.data.response.CodeAddress;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.ActivityStarter;
import com.drabera.dj.libs.base.utils.ToastUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;

/**
 * 新增或编辑收货地址
 */
public class AddAddressActivity extends BaseActivity {
    /**
     * The three request codes tell onActivityResult which level (province, city or district) a
     * picker result belongs to.
     */
    public static final int REQUEST_CODE_PROVINCE = 10001;
    public static final int REQUEST_CODE_CITY = 10002;
    public static final int REQUEST_CODE_DISTRICT = 10003;
    /**
     * Bundle key that open() writes the address under and processIntent reads it back from.
     */
    private static final String KEY_ADDRESS = "AddAddressActivity_Address";

    @BindView(R.id.nameView)
    EditText nameView;
    @BindView(R.id.phoneView)
    EditText phoneView;
    @BindView(R.id.provinceView)
    TextView provinceView;
    @BindView(R.id.cityView)
    TextView cityView;
    @BindView(R.id.districtView)
    TextView districtView;
    @BindView(R.id.detailAddressView)
    EditText detailAddressView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Stays true unless the intent carries an address with a non-blank address number, and it
     * chooses between addAddress and updateAddress and sets the title.
     */
    private boolean isAddMode = true;
    /**
     * Current pick at each level, where null means not chosen yet. A level is cleared when a
     * higher level changes, and checkParam needs all three before it accepts the form.
     */
    private CodeAddress provinceCodeAddress;
    private CodeAddress cityCodeAddress;
    private CodeAddress districtCodeAddress;
    /**
     * The address being edited, or one created by checkParam in add mode, and
     * createAddressEditParam builds the request from it.
     */
    private Address mAddress;

    /**
     * Sends a create request built from mAddress and closes the screen once the server answers.
     */
    private void addAddress() {
        showProgress();
        AddressEditParam param = createAddressEditParam();
        AddressApi.addAddress(mContext, param, new CommonCallback<AddressEditResult>() {
            @Override
            public boolean onHandleFailure(Exception e, String errorMsg) {
                boolean result;
                // When showLoginViewIfNeed returns true, the failure is reported as handled
                // without calling hideProgress or the default failure handling.
                if (showLoginViewIfNeed()) {
                    result = true;
                } else {
                    hideProgress();
                    result = super.onHandleFailure(e, errorMsg);
                }
                return result;
            }

            @Override
            public void onHandleResponse(AddressEditResult addressEditResult) {
                hideProgress();
                finish();
            }
        });
    }

    /**
     * 创建地址编辑参数
     */
    private AddressEditParam createAddressEditParam() {
        AddressEditParam param = new AddressEditParam();
        if (!isAddMode) {
            param.setAddressNo(mAddress.getAddressNo());
            param.setIsdefault(mAddress.getIsdefault());
        }
        param.setRealName(mAddress.getRealName());
        param.setCellphone(mAddress.getCellphone());
        param.setTelephone(mAddress.getTelephone());
        param.setEmail(mAddress.getEmail());
        param.setProvince(mAddress.getProvince());
        param.setProvinceName(mAddress.getProvinceName());
        param.setCity(mAddress.getCity());
        param.setCityName(mAddress.getCityName());
        param.setDistrict(mAddress.getDistrict());
        param.setDistrictName(mAddress.getDistrictName());
        param.setAddress(mAddress.getAddress());
        param.setZipcode(mAddress.getZipcode());
        return param;
    }

    /**
     * When an address came in, fills the text fields and seeds all three CodeAddress picks from
     * its codes and names, so the city and district pickers and checkParam treat those levels as
     * already chosen.
     */
    private void initView() {
        if (mAddress != null) {
            nameView.setText(mAddress.getRealName());
            phoneView.setText(mAddress.getCellphone());
            provinceView.setText(mAddress.getProvinceName());
            cityView.setText(mAddress.getCityName());
            districtView.setText(mAddress.getDistrictName());
            detailAddressView.setText(mAddress.getAddress());
            if (provinceCodeAddress == null) {
                provinceCodeAddress = new CodeAddress();
            }
            provinceCodeAddress.settNo(mAddress.getProvince());
            provinceCodeAddress.setName(mAddress.getProvinceName());

            if (cityCodeAddress == null) {
                cityCodeAddress = new CodeAddress();
            }
            cityCodeAddress.settNo(mAddress.getCity());
            cityCodeAddress.setName(mAddress.getCityName());

            if (districtCodeAddress == null) {
                districtCodeAddress = new CodeAddress();
            }
            districtCodeAddress.settNo(mAddress.getDistrict());
            districtCodeAddress.setName(mAddress.getDistrictName());
        }
    }

    /**
     * Opens the screen with no address, which processIntent turns into add mode.
     */
    public static void open(Context context) {
        open(context, null);
    }

    /**
     * A null address is stored under KEY_ADDRESS as null, so processIntent reads null back and
     * picks add mode.
     */
    public static void open(Context context, Address address) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_ADDRESS, address);
        ActivityStarter.startActivity(context, AddAddressActivity.class, bundle);
    }

    /**
     * Follows the same flow as addAddress but calls the update endpoint, and its request carries
     * the address number.
     */
    private void updateAddress() {
        showProgress();
        AddressEditParam param = createAddressEditParam();
        AddressApi.updateAddress(mContext, param, new CommonCallback<AddressEditResult>() {
            @Override
            public boolean onHandleFailure(Exception e, String errorMsg) {
                boolean result;
                if (showLoginViewIfNeed()) {
                    result = true;
                } else {
                    hideProgress();
                    result = super.onHandleFailure(e, errorMsg);
                }
                return result;
            }

            @Override
            public void onHandleResponse(AddressEditResult addressEditResult) {
                hideProgress();
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            CodeAddress oldCodeAddress = data.getParcelableExtra("PickCodeAddressActivity_key_selected_codeaddress");
            if (oldCodeAddress != null) {
                switch (requestCode) {
                    case REQUEST_CODE_PROVINCE:
                        // isSame is false when no province is set yet, so the first province pick
                        // always resets the city and district labels too.
                        boolean isSame = provinceCodeAddress != null && StringUtils.equals(provinceCodeAddress.gettNo(), oldCodeAddress.gettNo());
                        if (!isSame) {
                            cityCodeAddress = null;
                            cityView.setText("选择市");
                            districtCodeAddress = null;
                            districtView.setText("选择区");
                        }
                        provinceCodeAddress = oldCodeAddress;
                        provinceView.setText(provinceCodeAddress.getName());
                        break;
                    case REQUEST_CODE_CITY:
                        isSame = cityCodeAddress != null && StringUtils.equals(cityCodeAddress.gettNo(), oldCodeAddress.gettNo());
                        if (!isSame) {
                            districtCodeAddress = null;
                            districtView.setText("选择区");
                        }
                        cityCodeAddress = oldCodeAddress;
                        cityView.setText(cityCodeAddress.getName());
                        break;
                    case REQUEST_CODE_DISTRICT:
                        // District has no level below it, so the pick is stored without any
                        // comparison.
                        districtCodeAddress = oldCodeAddress;
                        districtView.setText(districtCodeAddress.getName());
                        break;
                }
            }
        }
    }

    @OnClick(R.id.submitView)
    public void onClick() {
        if (checkParam()) {
            if (isAddMode) {
                addAddress();
            } else {
                updateAddress();
            }
        }
    }

    @OnClick(R.id.cityView)
    public void onClickCityView() {
        // The city picker needs the chosen province as its parent and is handed the current city
        // as the preselection.
        if (provinceCodeAddress == null) {
            ToastUtils.show("请先选择省");
        } else {
            Intent intent = PickCodeAddressActivity.openIntent(mContext, "PickCodeAddressActivity_key_city", provinceCodeAddress, cityCodeAddress);
            startActivityForResult(intent, REQUEST_CODE_CITY);
        }
    }

    @OnClick(R.id.districtView)
    public void onClickDistrictView() {
        // The district picker needs both a province and a city, and it checks them in that order
        // so the toast names the first missing level.
        if (provinceCodeAddress == null) {
            ToastUtils.show("请先选择省");
        } else if (cityCodeAddress == null) {
            ToastUtils.show("请先选择市");
        } else {
            Intent intent = PickCodeAddressActivity.openIntent(mContext, "PickCodeAddressActivity_key_district", cityCodeAddress, districtCodeAddress);
            startActivityForResult(intent, REQUEST_CODE_DISTRICT);
        }
    }

    @OnClick(R.id.provinceView)
    public void onClickProvinceView() {
        // Provinces have no parent level, so null is passed along with the current province pick.
        Intent intent = PickCodeAddressActivity.openIntent(mContext, "PickCodeAddressActivity_key_province", null, provinceCodeAddress);
        startActivityForResult(intent, REQUEST_CODE_PROVINCE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        ScrollViewHelper.setup(scrollView);
        initView();
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbarHelper) {
        super.onNavbarCreate(navbarHelper);
        processIntent();
        navbarHelper.setCenterText(isAddMode ? "新增收货地址" : "编辑收货地址");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checks login again each time the screen comes back to the front.
        showLoginViewIfNeed();
    }

    /**
     * Checks name, phone, province, city, district and detail address in that order, and the first
     * failure shows a toast and returns false. Only when every check passes is mAddress created if
     * needed and overwritten with the form values, so a failed check leaves mAddress unchanged.
     */
    boolean checkParam() {
        boolean result = false;
        String name = nameView.getText().toString().trim();
        String phone = phoneView.getText().toString().trim();
        String detailAddress = detailAddressView.getText().toString().trim();
        if (StringUtils.isBlank(name)) {
            ToastUtils.show("请输入姓名");
        } else if (StringUtils.isBlank(phone) || !phone.matches("1\\d{10}")) {
            ToastUtils.show("请输入正确格式手机号");
        } else {
            if (provinceCodeAddress == null) {
                ToastUtils.show("请选择省");
            } else if (cityCodeAddress == null) {
                ToastUtils.show("请选择市");
            } else if (districtCodeAddress == null) {
                ToastUtils.show("请选择区");
            } else if (StringUtils.isBlank(detailAddress)) {
                ToastUtils.show("请输入详细地址");
            } else {
                if (mAddress == null) {
                    mAddress = new Address();
                }
                mAddress.setRealName(name);
                mAddress.setCellphone(phone);
                mAddress.setProvince(provinceCodeAddress.gettNo());
                mAddress.setProvinceName(provinceCodeAddress.getName());
                mAddress.setCity(cityCodeAddress.gettNo());
                mAddress.setCityName(cityCodeAddress.getName());
                mAddress.setDistrict(districtCodeAddress.gettNo());
                mAddress.setDistrictName(districtCodeAddress.getName());
                mAddress.setAddress(detailAddress);
                result = true;
            }
        }
        return result;
    }

    /**
     * An address that is passed but has a blank address number still puts the screen in add mode,
     * and initView still pre-fills the form from it.
     */
    void processIntent() {
        mAddress = getIntent().getParcelableExtra(KEY_ADDRESS);
        if (null == mAddress || StringUtils.isBlank(mAddress.getAddressNo())) {
            isAddMode = true;
        } else
            isAddMode = false;
    }
}
