/*
 * Lets the user type a coupon number and activate it on the server. onClick rejects empty input,
 * shows the shared loading dialog and passes the text to mobileRegisterNewCoupon. That method
 * URL-encodes the text into a request URL and starts a CouponTask. The task fetches the reply off
 * the main thread with JsonHelper.getJson, then on the main thread closes the dialog and reads the
 * result, message and code fields. On success the screen closes. A code of "201" opens
 * UserLoadActivity with type "1".
 */
package com.drabera.dianshang.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.drabera.dianshang.R;
import com.drabera.dianshang.base.BaseActivity;
import com.drabera.dianshang.utils.DialogUtils;
import com.drabera.dianshang.utils.JsonHelper;
import com.drabera.dianshang.utils.ProjectUtils;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 优惠卷激活
 */
public class ActivateCouponActivity extends BaseActivity implements View.OnClickListener{

    private ImageView tv_back;
    private TextView tv_title;
    private Button activate_bt;//确定激活
    private EditText activate_et;//输入优惠卷编号

    @Override
    protected int getContentViewLayoutResId() {
        return R.layout.activity_activatecoupon;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        tv_back = (ImageView) findViewById(R.id.tv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        activate_et = (EditText) findViewById(R.id.activate_et);
        activate_bt = (Button) findViewById(R.id.activate_bt);

        tv_title.setText("激活优惠券");
        tv_back.setOnClickListener(this);
        activate_bt.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back:
                ProjectUtils.backword(this);
                break;
            case R.id.activate_bt:
                // The input is trimmed first, so text made only of spaces counts as empty and no
                // request is sent.
                if(activate_et.getText().toString().trim().equals("")){
                    Toast.makeText(this,"请先输入优惠券编号",Toast.LENGTH_SHORT).show();
                }else{
                    // The loading dialog shown here is closed in CouponTask.onPostExecute, on
                    // every outcome.
                    DialogUtils.getInstance().dialogShow(this);
                    mobileRegisterNewCoupon(activate_et.getText().toString().trim());
                }
                break;
        }
    }

    //新激活优惠卷异步任务
    private void mobileRegisterNewCoupon(String s){
        String couponNo;
        try {
            // Encoding keeps spaces and symbols from breaking the query string, so "AB 12&3" is
            // sent as "AB+12%263". UTF-8 is a charset every Java platform must support, so the
            // raw-text fallback only satisfies the checked exception.
            couponNo = URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            couponNo = s;
        }
        String url= "https://www.shop.example/mall/myCoupons/mobileRegisterNewCoupon.ihtml?jsonpCallback=0&couponNo="+couponNo;
        // An AsyncTask instance can run only once, so each activation builds a new task.
        new CouponTask("1").execute(url);
    }
    /**
     * doInBackground returns the raw reply text. onPostExecute gets that text on the main thread,
     * where it can touch views and show toasts.
     */
    class CouponTask extends AsyncTask<String, Void, String> {
        public String type;
        public CouponTask(String type) {
            this.type = type;
        }

        @Override
        protected String doInBackground(String... arg0) {
            return JsonHelper.getJson(arg0[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            DialogUtils.getInstance().dialogDismiss();
            // A null or empty reply is treated as a failed connection, and no JSON is parsed.
            if (result != null && !"".equals(result)) {
                // JSONObject parses the string that ProjectUtils.getJson returns, not the raw
                // reply itself.
                String rs = ProjectUtils.getJson(result);
                System.out.println("激活优惠券："+rs);
                try {
                    JSONObject j=new JSONObject(rs);
                    // The comparison ignores case, so "TRUE" also counts as success. If the result
                    // or message key is missing, getString throws, and the catch below handles it.
                    if("true".equalsIgnoreCase(j.getString("result"))){
                        Toast.makeText(ActivateCouponActivity.this,j.getString("message"),Toast.LENGTH_SHORT).show();
                        ActivateCouponActivity.this.finish();
                    }else{
                        Toast.makeText(ActivateCouponActivity.this,j.getString("message"),Toast.LENGTH_SHORT).show();
                        // The server message is shown first. Code "201" then also opens
                        // UserLoadActivity. Any other code only shows the message.
                        if("201".equalsIgnoreCase(j.getString("code"))){
                            ProjectUtils.startActivityWithAnim(ActivateCouponActivity.this,new Intent(ActivateCouponActivity.this, UserLoadActivity.class).putExtra("type", "1"), false, "1");
                        }
                    }
                } catch (Exception e) {
                    // Parse errors, missing keys and any exception from starting the activity all
                    // end here with a generic failure toast.
                    e.printStackTrace();
                    Toast.makeText(ActivateCouponActivity.this, "激活失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(ActivateCouponActivity.this, "服务器连接失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
