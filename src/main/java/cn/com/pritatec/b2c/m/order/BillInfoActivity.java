/*
 * Edits the invoice setting of one order and returns it to the caller. The launching Intent
 * supplies the order number, whether an invoice is used, and the current title and title type.
 * initView turns these into checked radio buttons and a visible or hidden detail section. The
 * navbar's save action calls Save, which validates, sends the choice through
 * InvoiceApi.saveInvoice and, on success, returns the saved values with RESULT_OK. The two radio
 * click handlers only toggle the detail section.
 */
package cn.com.pritatec.b2c.m.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pritatec.b2c.common.BaseActivity;
import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.b2c.view.helper.ScrollViewHelper;
import cn.com.pritatec.libs.b2c.api.InvoiceApi;
import cn.com.pritatec.libs.b2c.data.code.CodeMap;
import cn.com.pritatec.libs.b2c.data.request.BillDataParam;
import cn.com.pritatec.libs.b2c.data.response.BillData;
import cn.com.pritatec.libs.b2c.data.response.InvoiceVo;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.ToastUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;
import com.drabera.dj.libs.base.view.NavbarHelper;

/**
 * @Description : 发票类型
 */

public class BillInfoActivity extends BaseActivity {

    /**
     * Extras a launcher must supply as Strings; KEY_USE_INVOICE must hold integer text or
     * fetchIntentData throws.
     */
    public static String KEY_ORDER_NO = "orderNo";

    public static String KEY_USE_INVOICE = "useInvoice";

    public static String KEY_INVOICE_TITLE = "invoiceTitle";

    public static String KEY_INVOICE_TITLE_TYPE = "invoiceTitleType";

    @BindView(R.id.notBillings)
    RadioButton notBillings;
    @BindView(R.id.billings)
    RadioButton billings;
    @BindView(R.id.employer)
    RadioButton employer;
    @BindView(R.id.person)
    RadioButton person;
    @BindView(R.id.companyTitle)
    EditText companyTitle;
    @BindView(R.id.billDetail)
    LinearLayout billDetail;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    private String orderNo;

    /**
     * 1 means an invoice is requested and 2 means none; Save overwrites it from the radio state,
     * and the response callback reads that new value.
     */
    private int useInvoice;

    protected String invoiceTitle;

    /**
     * Null when the extra matches no enum value; Save always replaces it.
     */
    private CodeMap.InvoiceTitleType invoiceTitleType;

    private void Save() {

        // A blank title is rejected only when an invoice is requested; with no invoice, the title
        // text is sent as it stands.
        if (billings.isChecked() && StringUtils.isBlank(companyTitle.getText().toString())) {
            ToastUtils.show("发票抬头不能为空");
        } else {
            showProgress();
            BillDataParam param = new BillDataParam();
            param.setOrderNo(orderNo);
            // Detail and invoice type are fixed values, not read from the screen.
            param.setDetail("食品");
            param.setInvoiceTitle(companyTitle.getText().toString());
            param.setInvoiceType(1);
            // Anything other than person being checked, including neither button checked, counts
            // as Employer.
            if (person.isChecked()) {
                invoiceTitleType = CodeMap.InvoiceTitleType.Person;
            } else
                invoiceTitleType = CodeMap.InvoiceTitleType.Employer;
            // The enum code is a String parsed to an Integer, so a non-numeric code would throw
            // NumberFormatException here.
            param.setInvoiceTitleType(Integer.valueOf(invoiceTitleType.getCode()));
            if (billings.isChecked()) {
                useInvoice = 1;
            } else useInvoice = 2;
            param.setUseInvoice(useInvoice);
            InvoiceApi.saveInvoice(this, param, new CommonCallback<BillData>() {
                @Override
                public boolean onHandleFailure(Exception exception, String message) {
                    if (!showLoginViewIfNeed()) {
                        hideProgress();
                        return super.onHandleFailure(exception, message);
                    }
                    return true;
                }

                @Override
                public void onHandleResponse(BillData billData) {
                    hideProgress();
                    InvoiceVo invoiceVo = billData.getInvoiceVo();

                    // Success needs either no invoice or a non-null InvoiceVo; since useInvoice is
                    // 1 only when billings is checked, invoiceVo is non-null inside the useInvoice
                    // branch.
                    if (!billings.isChecked() || invoiceVo != null) {
                        ToastUtils.show(billData.getMessage());
                        Intent intent = new Intent();
                        if (useInvoice == 1) {
                            if (invoiceVo.getInvoiceType().equals("1")) {
                                intent.putExtra("invoiceType", "普通发票");
                            } else {
                                intent.putExtra("invoiceType", "普通发票");
                            }
                            intent.putExtra("invoiceTitleType", invoiceVo.getInvoiceTitleType());
                            intent.putExtra("detail", invoiceVo.getDetail());
                            intent.putExtra("invoiceTitle", invoiceVo.getInvoiceTitle());
                        }
                        // useInvoice goes back as text, "1" or "2", unlike the int sent in the
                        // request; the detail extras are added only for 1.
                        intent.putExtra("useInvoice", "" + useInvoice);
                        setResult(RESULT_OK, intent);
                        BillInfoActivity.this.finish();
                    } else {
                        ToastUtils.show("保存失败");
                    }
                }
            });
        }
    }

    private void fetchIntentData() {
        Intent intent = getIntent();
        orderNo = intent.getStringExtra(KEY_ORDER_NO);
        // Integer.parseInt throws NumberFormatException on a null or non-numeric extra, which
        // fails onCreate.
        useInvoice = Integer.parseInt(intent.getStringExtra(KEY_USE_INVOICE));
        invoiceTitle = intent.getStringExtra(KEY_INVOICE_TITLE);
        invoiceTitleType = CodeMap.InvoiceTitleType.get(intent.getStringExtra(KEY_INVOICE_TITLE_TYPE));
    }

    private void initView() {
        // Any value other than 1 is shown as no invoice; a null title type selects employer.
        if (useInvoice == 1) {
            billings.setChecked(true);
            billDetail.setVisibility(View.VISIBLE);
            companyTitle.setText(invoiceTitle);
            if (invoiceTitleType == CodeMap.InvoiceTitleType.Person) {
                person.setChecked(true);
            } else employer.setChecked(true);
        } else {
            notBillings.setChecked(true);
            billDetail.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billinfo_refactor);
        ButterKnife.bind(this);
        // Views must be bound before ScrollViewHelper and initView use them; fetchIntentData
        // precedes initView because the check states come from the extras.
        ScrollViewHelper.setup(scrollView);
        fetchIntentData();
        initView();
    }

    @Override
    protected void onNavbarCreate(NavbarHelper navbar) {
        super.onNavbarCreate(navbar);
        navbar.setCenterText("设置发票信息");
        navbar.setRightText("保存");
        navbar.setRightTextColor(ToastUtils.getColor(R.color.gray));
        // The right-hand save text is the only path to Save.
        navbar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Save();
            }
        });
    }

    @OnClick(R.id.notBillings)
    void notBillings() {
        // Only the section's visibility changes; the submitted choice is read from the radio
        // buttons at save time.
        billDetail.setVisibility(View.GONE);
    }

    @OnClick(R.id.billings)
    void openBillings() {
        billDetail.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoginViewIfNeed();
    }
}
