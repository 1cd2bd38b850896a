/*
 * Lets a user file an after-sales request for one product of an order and attach a photo. onCreate
 * reads the order number, product number, seller address and phone, and a returnFlag from the
 * launching Intent. It then fills the labels and builds two option pickers from CodeMap enums.
 * Picking a reason or a way stores its code. Tapping the image opens TakePhotoActivity, whose
 * result is previewed and uploaded, with the returned value kept in prodPic. submit checks the
 * stored codes and numbers before applyAfterService posts the request and closes the screen on
 * success.
 */
package cn.com.pritatec.b2c.m.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pritatec.b2c.common.BaseActivity;
import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.b2c.common.TakePhotoActivity;
import cn.com.pritatec.b2c.view.pickerview.OptionsPickerView;
import cn.com.pritatec.libs.b2c.api.MiscApi;
import cn.com.pritatec.libs.b2c.api.OrderApi;
import cn.com.pritatec.libs.b2c.data.base.ResponseModel;
import cn.com.pritatec.libs.b2c.data.code.CodeMap;
import cn.com.pritatec.libs.b2c.data.request.ApplyAfterServiceParam;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;
import com.drabera.dj.libs.base.utils.Logger;
import com.drabera.dj.libs.base.utils.ToastUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;

import java.util.ArrayList;

/**
 * @Description : 申请售后
 */

public class ApplicationForAfterSalesActivity extends BaseActivity {

    /**
     * Intent extra keys a launcher must use; every value is read with getStringExtra, so each must
     * be put as a String or it reads back as null.
     */
    public static String KEYRETURNFLAG = "key_return_flag";
    public static String KEYORDERNO = "orderNo";
    public static String KEYPRODNO = "prodNo";
    public static String KEYADDRESS = "keyaddress";
    public static String KEYMOBILE = "keymobile";

    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.way)
    TextView way;
    @BindView(R.id.returnReason)
    TextView returnReason;
    @BindView(R.id.returnWay)
    TextView returnWay;
    @BindView(R.id.problemDescription)
    EditText problemDescription;
    @BindView(R.id.imgShow)
    ImageView imgShow;
    @BindView(R.id.sellerPhone)
    TextView sellerPhone;

    /**
     * "0" selects the return-goods wording and "1" the exchange wording; any other value, null
     * included, leaves the layout's default labels and untitled pickers.
     */
    private String returnFlag;
    private String orderNo;
    private String addressText;
    private String sellerPhoneText;
    /**
     * Set only by the picker listeners; submit refuses to send while either is empty.
     */
    private String returnReasonCode;
    private String returnWayCode;
    /**
     * Set by the upload callback; it stays null until an upload completes, and each later upload
     * replaces it.
     */
    private String prodPic;
    private String prodNo;

    private OptionsPickerView returnReasonOptions;
    private OptionsPickerView returnWayOptions;
    /**
     * Picker rows in CodeMap enum order; a selected index maps back to a title here, and that
     * title is looked up again to get the code.
     */
    private ArrayList<String> ReturnReasonData = CollectionUtils.newArrayList();
    private ArrayList<String> ReturnWayData = CollectionUtils.newArrayList();

    /**
     * 申请售后
     */
    private void applyAfterService() {
        // Sends fields that submit has already checked; afterSaleType is always "1" and
        // problemType carries the reason code.
        showProgress();
        ApplyAfterServiceParam param = new ApplyAfterServiceParam();
        param.setOrderNo(orderNo);
        param.setProdNo(prodNo);
        // The description is sent as typed and may be empty.
        param.setProblemDescribe(problemDescription.getText().toString());
        param.setProblemType(returnReasonCode);
        param.setAfterSaleType("1");
        param.setProdPic(prodPic);
        OrderApi.applyAfterService(this, param, new CommonCallback<ResponseModel>() {
            @Override
            public boolean onHandleFailure(Exception exception, String message) {
                // When showLoginViewIfNeed returns true the failure counts as handled: true is
                // returned and the default failure handling is skipped.
                if (!showLoginViewIfNeed()) {
                    hideProgress();
                    return super.onHandleFailure(exception, message);
                }
                return true;
            }

            @Override
            public void onHandleResponse(ResponseModel responseModel) {
                // On success the screen finishes without setting a result.
                hideProgress();
                ToastUtils.show("退货成功!");
                ApplicationForAfterSalesActivity.this.finish();
            }
        });
    }

    private void fetchIntentData() {
        Intent intent = getIntent();
        // Missing extras read as null; submit later rejects a null orderNo or prodNo, while a null
        // address or phone is formatted into the labels as the text "null".
        returnFlag = intent.getStringExtra(KEYRETURNFLAG);
        orderNo = intent.getStringExtra(KEYORDERNO);
        prodNo = intent.getStringExtra(KEYPRODNO);
        addressText = intent.getStringExtra(KEYADDRESS);
        sellerPhoneText = intent.getStringExtra(KEYMOBILE);
    }

    private void initDate() {
        initReturnReasonData();
        initReturnWayData();
    }

    private void initReturnReasonData() {
        // Clearing first means a repeat call rebuilds the list instead of appending duplicate
        // titles.
        ReturnReasonData.clear();
        returnReasonOptions = new OptionsPickerView<>(this);
        for (CodeMap.ReturnReason returnReason : CodeMap.ReturnReason.values()) {
            ReturnReasonData.add(returnReason.getTitle());
        }
        // With no enum values the picker still exists but gets no data or listener.
        if (CollectionUtils.isNotEmpty(ReturnReasonData)) {
            if (StringUtils.equals(returnFlag, "0")) {
                returnReasonOptions.setTitle("选择退货理由");
            } else if (StringUtils.equals(returnFlag, "1")) {
                returnReasonOptions.setTitle("选择换货理由");
            }
            returnReasonOptions.setPicker(ReturnReasonData);
            returnReasonOptions.setCyclic(false);
            returnReasonOptions.setOnOptionsSelectListener(new OptionsPickerView.OptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // options1 indexes the title list; for example, choosing the third row reads
                    // ReturnReasonData.get(2) and resolves it back to its enum by title. The local
                    // variable shadows the field, so the TextView is reached through the outer
                    // instance.
                    CodeMap.ReturnReason returnReason = CodeMap.ReturnReason.get(ReturnReasonData.get(options1));
                    if (returnReason != null) {
                        returnReasonCode = returnReason.getCode();
                        ApplicationForAfterSalesActivity.this.returnReason.setText(returnReason.getTitle());
                    }
                }
            });
        }

    }

    private void initReturnWayData() {
        // Mirrors initReturnReasonData for the ways, storing the chosen code in returnWayCode.
        ReturnWayData.clear();
        returnWayOptions = new OptionsPickerView<>(this);
        for (CodeMap.ReturnWay returnWay : CodeMap.ReturnWay.values()) {
            ReturnWayData.add(returnWay.getTitle());
        }
        if (CollectionUtils.isNotEmpty(ReturnWayData)) {
            if (StringUtils.equals(returnFlag, "0")) {
                returnWayOptions.setTitle("选择退货方式");
            } else if (StringUtils.equals(returnFlag, "1")) {
                returnWayOptions.setTitle("选择换货方式");
            }
            returnWayOptions.setPicker(ReturnWayData);
            returnWayOptions.setCyclic(false);
            returnWayOptions.setOnOptionsSelectListener(new OptionsPickerView.OptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    CodeMap.ReturnWay returnWay = CodeMap.ReturnWay.get(ReturnWayData.get(options1));
                    if (returnWay != null) {
                        returnWayCode = returnWay.getCode();
                        ApplicationForAfterSalesActivity.this.returnWay.setText(returnWay.getTitle());
                    }
                }
            });
        }
    }

    private void initView() {
        address.setText(String.format("商家地址:\b\b%s", addressText));
        sellerPhone.setText(String.format("商家电话:\b\b%s", sellerPhoneText));
        // Same returnFlag rule as the picker titles: only "0" and "1" change the labels.
        if (StringUtils.equals(returnFlag, "0")) {
            reason.setText("退货理由:");
            way.setText("退货方式:");
        } else if (StringUtils.equals(returnFlag, "1")) {
            reason.setText("换货理由:");
            way.setText("换货方式:");
        }
    }

    private void showImg(String imgUrl) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize 2 decodes at half width and half height, so a 4000x3000 photo becomes
        // 2000x1500, a quarter of the pixels; this only affects the preview, and the full file
        // path is still what is uploaded.
        options.inSampleSize = 2;
        // decodeFile returns null for an unreadable path, which clears the preview.
        Bitmap bitmap = BitmapFactory.decodeFile(imgUrl, options);
        imgShow.setImageBitmap(bitmap);
    }

    /**
     * 上传图片
     */
    private void uploadImage(String bankId, String imgUrl) {
        // The product number is passed as bankId; the callback runs later, so prodPic is still
        // unset if submit is tapped before it returns.
        MiscApi.uploadImage(this, bankId, imgUrl, new CommonCallback<String>() {
            @Override
            public void onHandleResponse(String s) {
                Logger.warn(s);
                prodPic = s;
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any RESULT_OK result carrying an imgUrl extra is
        // previewed and uploaded; a null Intent does nothing.
        if (data != null) {
            switch (resultCode) {
                case RESULT_OK:
                    String imgUrl = data.getStringExtra("imgUrl");
                    showImg(imgUrl);
                    // The preview appears before the upload finishes, so prodPic may still hold an
                    // older or null value at that point.
                    uploadImage(prodNo, imgUrl);
                    Logger.debug(imgUrl);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_for_after_sales);
        // Binding must come before initView and the pickers, which write to bound views;
        // fetchIntentData runs before both because they read returnFlag.
        ButterKnife.bind(this);
        fetchIntentData();
        initView();
        initDate();
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        navbar.setCenterText("申请售后");
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoginViewIfNeed();
    }


    @OnClick(R.id.returnReason)
    void showReturnReason() {
        // Guards against a click arriving before initDate has created the picker.
        if (returnReasonOptions != null) {
            returnReasonOptions.show();
        }
    }

    @OnClick(R.id.returnWay)
    void returnWay() {
        if (returnWayOptions != null) {
            returnWayOptions.show();
        }
    }

    @OnClick(R.id.submit)
    void submit() {
        // Checks run in order and only the first failing one is reported; the request is sent only
        // when reason, way, order number and product number are all non-empty.
        if (StringUtils.isEmpty(returnReasonCode)) {
            ToastUtils.show("您还没有选择退换货理由");
        } else if (StringUtils.isEmpty(returnWayCode)) {
            ToastUtils.show("您还没有选择退换货方式");
        } else if (StringUtils.isEmpty(orderNo)) {
            ToastUtils.show("订单编号为空");
        } else if (StringUtils.isEmpty(prodNo)) {
            ToastUtils.show("商品编号为空");
        } else {
            applyAfterService();
        }

    }

    @OnClick(R.id.imgShow)
    void upLoadPicture() {
        // A product number is required first because it is passed to the upload once the photo
        // returns.
        if (StringUtils.isEmpty(prodNo)) {
            ToastUtils.show("商品编号为空");
        } else {
            Intent intent = new Intent(mContext, TakePhotoActivity.class);
            startActivityForResult(intent, 10000);
        }
    }


}
