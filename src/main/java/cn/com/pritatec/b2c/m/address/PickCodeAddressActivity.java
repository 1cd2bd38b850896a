/*
 * Lists provinces, cities or districts from the server for one step of an address picker and
 * returns the entry the user taps. Callers build the intent with openIntent, giving the level, the
 * parent entry whose number scopes the query, and the current selection to mark with a check.
 * onCreate reads the intent, builds the adapter, then chooses the title and fetch method by level.
 * A tap stores the entry as the result and finishes.
 */
package cn.com.pritatec.b2c.m.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import cn.com.pritatec.b2c.common.BaseActivity;
import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.libs.b2c.api.AddressApi;
import cn.com.pritatec.libs.b2c.data.response.CodeAddress;
import cn.com.pritatec.libs.b2c.data.response.CodeAddressResult;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;

import java.util.List;

/**
 * 地址选择页
 */
public class PickCodeAddressActivity extends BaseActivity {

    /**
     * KEY_TYPE holds one of the three TYPE_ values; a blank or missing value falls back to
     * TYPE_PROVINCE.
     */
    public static final String KEY_TYPE = "PickCodeAddressActivity_key_type";
    public static final String TYPE_PROVINCE = "PickCodeAddressActivity_key_province";
    public static final String TYPE_CITY = "PickCodeAddressActivity_key_city";
    public static final String TYPE_DISTRICT = "PickCodeAddressActivity_key_district";

    /**
     * This extra holds the whole parent CodeAddress, not only its number.
     */
    public static final String KEY_PARENTNO = "PickCodeAddressActivity_key_parentno";
    public static final String KEY_SELECTED_CODEADDRESS = "PickCodeAddressActivity_key_selected_codeaddress";
    @BindView(R.id.listView)
    ListView listView;
    PickCodeAddressAdapter mPickCodeAddressAdapter;

    private CodeAddress parentCodeAddress;
    private CodeAddress mSelectedCodeAddress;
    private java.util.List<CodeAddress> mDataList = CollectionUtils.newArrayList();
    private String pickType = TYPE_PROVINCE;

    /**
     * Either CodeAddress may be null; at province level, for example, there is no parent. The pick
     * comes back under KEY_SELECTED_CODEADDRESS.
     */
    public static Intent openIntent(Context context, String type, CodeAddress parentCodeAddress,CodeAddress codeAddress){
        Intent intent= new Intent(context, PickCodeAddressActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_PARENTNO, parentCodeAddress);
        intent.putExtra(KEY_SELECTED_CODEADDRESS, codeAddress);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_code_address);
        ButterKnife.bind(this);
        // The intent must be read before the level switch below, and initView must run before the
        // adapter is given the preselected entry.
        processIntent();
        initView();
        mPickCodeAddressAdapter.setSelectedCodeAddress(mSelectedCodeAddress);
        // A non-blank type that matches no branch leaves the title from onNavbarCreate and loads
        // nothing.
        if (StringUtils.equals(TYPE_PROVINCE,pickType)){
            getNavbar().setCenterText("选择省");
            fetchProvinceList();
        }else if (StringUtils.equals(TYPE_CITY,pickType)){
            // City and district titles show the parent's name when one was passed.
            getNavbar().setCenterText(parentCodeAddress != null ? parentCodeAddress.getName() : "选择市");
            fetchCityList();
        }else if (StringUtils.equals(TYPE_DISTRICT,pickType)){
            getNavbar().setCenterText(parentCodeAddress != null ? parentCodeAddress.getName() : "选择区");
            fetchDistrictList();
        }
    }

    private void initView() {
        mPickCodeAddressAdapter = new PickCodeAddressAdapter(mContext, mDataList);
        listView.setAdapter(mPickCodeAddressAdapter);
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbarHelper) {
        super.onNavbarCreate(navbarHelper);
        // Placeholder title, replaced in onCreate according to the level.
        navbarHelper.setCenterText("请选择");

    }

    private void processIntent(){
        Intent intent = getIntent();
        pickType=intent.getStringExtra(KEY_TYPE);
        parentCodeAddress = intent.getParcelableExtra(KEY_PARENTNO);
        mSelectedCodeAddress = intent.getParcelableExtra(KEY_SELECTED_CODEADDRESS);

        // Missing extras read back as null; only the type gets a fallback.
        if (StringUtils.isBlank(pickType)){
            pickType=TYPE_PROVINCE;
        }
    }

    private void fetchProvinceList() {
        showProgress();
        AddressApi.queryProvinceList(this, new CommonCallback<CodeAddressResult>() {
            @Override
            public boolean onHandleFailure(Exception exception, String responseStr) {
                // A failure only hides the progress and defers to the default handling, so the
                // list keeps whatever it showed before.
                hideProgress();
                return super.onHandleFailure(exception, responseStr);
            }

            @Override
            public void onHandleResponse(CodeAddressResult countryListResult) {
                hideProgress();
                List<CodeAddress> countries = countryListResult.getProvinces();
                // Clearing before refilling makes the list reflect only the latest response; a
                // null or empty result leaves it empty.
                mDataList.clear();
                if (CollectionUtils.isNotEmpty(countries)) {
                    mDataList.addAll(countries);
                }
                mPickCodeAddressAdapter.notifyDataSetChanged();
            }
        });
    }

    private void fetchCityList() {
        // Without a parent there is nothing to scope the query, so no request is sent and the list
        // stays empty.
        if (parentCodeAddress == null) {
            return;
        }
        showProgress();
        // The parent's gettNo value is sent as the scope of the city query.
        AddressApi.queryCityList(this, parentCodeAddress.gettNo(), new CommonCallback<CodeAddressResult>() {
            @Override
            public boolean onHandleFailure(Exception exception, String responseStr) {
                hideProgress();
                return super.onHandleFailure(exception, responseStr);
            }

            @Override
            public void onHandleResponse(CodeAddressResult countryListResult) {
                hideProgress();
                List<CodeAddress> countries = countryListResult.getCities();
                mDataList.clear();
                if (CollectionUtils.isNotEmpty(countries)) {
                    mDataList.addAll(countries);
                }
                mPickCodeAddressAdapter.notifyDataSetChanged();
            }
        });
    }

    private void fetchDistrictList() {
        showProgress();
        // The district query is scoped the same way, by the parent entry's gettNo.
        AddressApi.queryDistrictList(this, parentCodeAddress.gettNo(), new CommonCallback<CodeAddressResult>() {
            @Override
            public boolean onHandleFailure(Exception exception, String responseStr) {
                hideProgress();
                return super.onHandleFailure(exception, responseStr);
            }

            @Override
            public void onHandleResponse(CodeAddressResult countryListResult) {
                hideProgress();
                List<CodeAddress> countries = countryListResult.getDistricts();
                mDataList.clear();
                if (CollectionUtils.isNotEmpty(countries)) {
                    mDataList.addAll(countries);
                }
                mPickCodeAddressAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnItemClick(R.id.listView)
    void onItemClick(int position) {
        // Setting the adapter selection and notifying redraws the check mark on the tapped row
        // before the activity closes.
        mSelectedCodeAddress = mDataList.get(position);
        mPickCodeAddressAdapter.setSelectedCodeAddress(mSelectedCodeAddress);
        mPickCodeAddressAdapter.notifyDataSetChanged();
        Intent intent=new Intent();
        // Written as a Parcelable extra under the same key that openIntent used for the incoming
        // selection.
        intent.putExtra(KEY_SELECTED_CODEADDRESS,mSelectedCodeAddress);
        setResult(RESULT_OK, intent);
        finish();
    }
    
}
