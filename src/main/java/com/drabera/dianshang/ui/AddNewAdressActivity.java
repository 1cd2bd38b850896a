/*
 * Collects a new delivery address and saves it to the server. Province, city and district are
 * chosen in cascading steps. Tapping each label fetches its list with a TestTask, whose
 * onPostExecute parses the reply with fastjson and shows a single-choice dialog. Picking an entry
 * stores its code and clears every level below it. onClick enforces the order: cities need a
 * province code, and districts need a city code. Submitting checks the required fields and the
 * phone and zip formats, adds cookies to httpUtils, and sends everything in one query string. All
 * four requests share TestTask and are told apart by a type string from "1" to "4".
 */
package com.drabera.dianshang.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.drabera.dianshang.R;
import com.drabera.dianshang.base.BaseActivity;
import com.drabera.dianshang.bean.BaseData;
import com.drabera.dianshang.bean.CitiesBean;
import com.drabera.dianshang.bean.DistrictsBean;
import com.drabera.dianshang.bean.LogesticPriceVo;
import com.drabera.dianshang.bean.ProvincesBean;
import com.drabera.dianshang.utils.DialogUtils;
import com.drabera.dianshang.utils.JsonHelper;
import com.drabera.dianshang.utils.ProjectUtils;
import com.lidroid.xutils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public class AddNewAdressActivity extends BaseActivity implements View.OnClickListener {

    private ImageView tv_back;
    private TextView tv_title;
    private TextView tv_sheng;//省
    private TextView tv_shi;//市
    private TextView tv_qu;//区
    private EditText et_name;//姓名
    private EditText et_phone_num;//手机
    private EditText et_post_num;//邮政编号
    private EditText et_email;//邮箱
    private EditText et_detail_address;//详细地址
    private Button submit_suggestion;//提交button

    private HttpUtils httpUtils;
    /**
     * These lists are replaced by freshly parsed lists in onPostExecute, so clear() only empties
     * the previous list. Each dialog callback indexes into whichever list was assigned last.
     */
    private List<LogesticPriceVo> list3 = new ArrayList<LogesticPriceVo>();//省数据集合
    private List<LogesticPriceVo> list4 = new ArrayList<LogesticPriceVo>();//市数据集合
    private List<LogesticPriceVo> list5 = new ArrayList<LogesticPriceVo>();//区数据集合
    /**
     * Each field holds the id of the current choice. A null or empty value means that level is not
     * chosen, which blocks the later steps and submit.
     */
    private String provinces_code, cities_code, districts_code;//每个地区的编号
    /**
     * Comes from the launching intent. When the extra is absent it is null, and the area URLs are
     * sent without an isFresh parameter.
     */
    private String isFresh;
    /**
     * These are the preselected rows of the province, city and district dialogs. Choosing province
     * row 5 sets i to 5 and resets j and k to 0, so the next city dialog starts on its first row.
     */
    private int i = 0, j = 0, k = 0;//选择地区选中的下标值

    @Override
    protected int getContentViewLayoutResId() {
        return R.layout.activity_add_new_address;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {

        tv_back = (ImageView) findViewById(R.id.tv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_sheng = (TextView) findViewById(R.id.tv_sheng);
        tv_shi = (TextView) findViewById(R.id.tv_shi);
        tv_qu = (TextView) findViewById(R.id.tv_qu);

        et_name = (EditText) findViewById(R.id.et_name);
        et_phone_num = (EditText) findViewById(R.id.et_phone_num);
        et_post_num = (EditText) findViewById(R.id.et_post_num);
        et_email = (EditText) findViewById(R.id.et_email);
        et_detail_address = (EditText) findViewById(R.id.et_detail_address);
        submit_suggestion = (Button) findViewById(R.id.submit_suggestion);

        tv_title.setText("新增收货地址");
        tv_back.setOnClickListener(this);
        tv_sheng.setOnClickListener(this);
        tv_shi.setOnClickListener(this);
        tv_qu.setOnClickListener(this);
        submit_suggestion.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        httpUtils = new HttpUtils();
        isFresh = getIntent().getStringExtra("isFresh");
    }

    private void getProvinces() {
        list3.clear();
        String url = String.format("https://www.shop.example/%s", "mall/commonarea/mobileGetProvincesLP.ihtml?jsonpCallback=0");
        // With isFresh "1", this appends "&isFresh=1" to the area URL.
        if(isFresh!=null){
            url = url+"&isFresh="+isFresh;
        }
        new TestTask("2").execute(url);
    }

    private void getCities(String t) {
        list4.clear();
        // parentNo is the chosen province code, appended unencoded, so the reply lists the cities
        // under that province.
        String url = String.format("https://www.shop.example/%s", "mall/commonarea/mobileGetCitiesLP.ihtml?jsonpCallback=0&parentNo=" + t);
        if(isFresh!=null){
            url = url+"&isFresh="+isFresh;
        }
        new TestTask("3").execute(url);

    }

    private void getDistricts(String t) {
        list5.clear();
        // parentNo here is the chosen city code, so the reply lists that city's districts.
        String url = String.format("https://www.shop.example/%s", "mall/commonarea/mobileGetDistrictsLP.ihtml?jsonpCallback=0&parentNo=" + t);
        if(isFresh!=null){
            url = url+"&isFresh="+isFresh;
        }
        new TestTask("4").execute(url);
    }

    /**
     * Every argument is joined into the query exactly as passed. onClick runs the text values
     * through ProjectUtils.getChineseData and passes the area codes unchanged. The reply is
     * handled by the type "1" branch.
     */
    private void addNewAddress(String realName, String telephone, String cellphone, String email, String province, String provinceName, String city, String cityName, String district, String districtName, String address, String zipcode) {
        String url = String.format("https://www.shop.example/%s", "mall/member/memberAddress/mobileSaveAddress.ihtml?" + "jsonpCallback=0&realName=" + realName +
                "&telephone=" + telephone + "&cellphone=" + cellphone + "&email=" + email + "&province=" + province + "&provinceName=" + provinceName + "&city=" + city + "&cityName=" + cityName + "&district=" + district + "&districtName=" + districtName + "&address=" + address + "&zipcode=" + zipcode);

        new TestTask("1").execute(url);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sheng:
                getProvinces();
                break;
            case R.id.tv_shi:
                // Cities are only requested once a province code exists.
                if (TextUtils.isEmpty(provinces_code)) {
                    Toast.makeText(this, "请选择省份", Toast.LENGTH_SHORT).show();
                } else {
                    getCities(provinces_code);
                }
                break;
            case R.id.tv_qu:
                // The province is checked before the city, so when both are missing the user is
                // asked for the province first.
                if (TextUtils.isEmpty(provinces_code)) {
                    Toast.makeText(this, "请选择省份", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(cities_code)) {
                    Toast.makeText(this, "请选择城市", Toast.LENGTH_SHORT).show();
                } else {
                    getDistricts(cities_code);
                }
                break;
            case R.id.submit_suggestion:
                // The checks run in order, and the first one that fails shows its toast and stops.
                // The phone and zip formats are checked only after every required field is
                // present.
                if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                    Toast.makeText(this, "请填写收货人姓名", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(et_phone_num.getText().toString().trim())) {
                    Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(provinces_code)) {
                    Toast.makeText(this, "请选择省份", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(cities_code)) {
                    Toast.makeText(this, "请选择城市", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(districts_code)) {
                    Toast.makeText(this, "请选择区县", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(et_detail_address.getText().toString().trim())) {
                    Toast.makeText(this, "请填写详细地址", Toast.LENGTH_SHORT).show();
                } else if (ProjectUtils.isMobileNO(et_phone_num, "手机号不正确")) {
                    if (ProjectUtils.isZipNO(et_post_num.getText().toString().trim())) {

                        // Cookies are put on httpUtils before the save request is built.
                        ProjectUtils.addCookie(this, httpUtils);
                        // The phone number fills both the telephone and cellphone parameters, and
                        // email comes from an empty string rather than et_email. The area names
                        // are read from the labels, which hold the chosen entries because every
                        // code was checked above.
                        addNewAddress(ProjectUtils.getChineseData(et_name.getText().toString().trim()),
                                ProjectUtils.getChineseData(et_phone_num.getText().toString().trim()),
                                ProjectUtils.getChineseData(et_phone_num.getText().toString().trim()),
                                ProjectUtils.getChineseData(""),
                                provinces_code, ProjectUtils.getChineseData(tv_sheng.getText().toString().trim()),
                                cities_code, ProjectUtils.getChineseData(tv_shi.getText().toString().trim()),
                                districts_code, ProjectUtils.getChineseData(tv_qu.getText().toString().trim()),
                                ProjectUtils.getChineseData(et_detail_address.getText().toString().trim()), ProjectUtils.getChineseData(et_post_num.getText().toString().trim()));
                    } else {
                        Toast.makeText(this, "邮政编码不正确", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.tv_back:
                ProjectUtils.backword(this);
                break;
        }
    }

    /**
     * One task class serves all four requests. Its type string picks the branch in onPostExecute:
     * "1" saves the address, "2" loads provinces, "3" loads cities, and "4" loads districts.
     */
    class TestTask extends AsyncTask<String, Void, String> {
        public String type;

        private TestTask(String type) {
            this.type = type;
        }

        @Override
        protected String doInBackground(String... arg0) {
            return JsonHelper.getJson(arg0[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Closes the shared loading dialog whatever the type is.
            DialogUtils.getInstance().dialogDismiss();
            if (result != null && !"".equals(result)) {
                String rs = ProjectUtils.getJson(result);
                if (type.equals("1")) {
                    System.out.println("新增收货地址：" + rs);
                    // Only a result equal to "true" shows the success toast and closes the screen.
                    // Any other result leaves the form as it was, with no message.
                    if (com.alibaba.fastjson.JSONObject.parseObject(rs, BaseData.class).getResult().equals("true")) {
                        Toast.makeText(AddNewAdressActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                        AddNewAdressActivity.this.finish();
                    }
                } else if (type.equals("2")) {
                    list3 = com.alibaba.fastjson.JSONObject.parseObject(rs, ProvincesBean.class).getProvinces();
                    // P holds the names in the same order as list3, so the chosen row which
                    // indexes both arrays.
                    final String P[] = new String[list3.size()];
                    for (int z = 0; z < P.length; z++) {
                        P[z] = list3.get(z).getProvinceName();
                    }

                    new AlertDialog.Builder(AddNewAdressActivity.this).setTitle("     请选择省份").setSingleChoiceItems(P, i, new DialogInterface.OnClickListener() {//参数1：需要显示的列表项 参数2：默认选中的列表项 参数3：点击列表项操作回调
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A new province makes the old city and district invalid. Their codes
                            // are nulled, their labels reset to "市" and "区", and j and k return to
                            // 0, so submit requires fresh city and district picks.
                            provinces_code = list3.get(which).getProvinceId();
                            cities_code = null;
                            districts_code = null;

                            tv_qu.setText("区");
                            tv_shi.setText("市");
                            j = 0;
                            k = 0;

                            tv_sheng.setText(P[which]);
                            i = which;
                            dialog.dismiss();
                        }
                    }).setNegativeButton("取消", null).show();

                } else if (type.equals("3")) {
                    // The city list is parsed from the reply for the province whose code was sent
                    // as parentNo.
                    list4 = com.alibaba.fastjson.JSONObject.parseObject(rs, CitiesBean.class).getCities();
                    final String P[] = new String[list4.size()];
                    for (int z = 0; z < P.length; z++) {
                        P[z] = list4.get(z).getCityName();
                    }

                    new AlertDialog.Builder(AddNewAdressActivity.this).setTitle("     请选择城市").setSingleChoiceItems(P, j, new DialogInterface.OnClickListener() {//参数1：需要显示的列表项 参数2：默认选中的列表项 参数3：点击列表项操作回调
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Choosing a city clears only the district level; the province choice
                            // and i are kept.
                            cities_code = list4.get(which).getCityId();
                            tv_shi.setText(P[which]);
                            districts_code = null;
                            tv_qu.setText("区");
                            j = which;
                            k = 0;
                            dialog.dismiss();
                        }
                    }).setNegativeButton("取消", null).show();

                } else if (type.equals("4")) {
                    // The district list is parsed from the reply for the city code sent as
                    // parentNo.
                    list5 = com.alibaba.fastjson.JSONObject.parseObject(rs, DistrictsBean.class).getDistricts();
                    final String P[] = new String[list5.size()];
                    for (int z = 0; z < P.length; z++) {
                        P[z] = list5.get(z).getDistrictName();
                    }

                    new AlertDialog.Builder(AddNewAdressActivity.this).setTitle("     请选择城市").setSingleChoiceItems(P, k, new DialogInterface.OnClickListener() {//参数1：需要显示的列表项 参数2：默认选中的列表项 参数3：点击列表项操作回调
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // District is the last level, so only its own code, label and k
                            // change.
                            districts_code = list5.get(which).getDistrictId();
                            tv_qu.setText(P[which]);
                            k = which;
                            dialog.dismiss();
                        }
                    }).setNegativeButton("取消", null).show();
                }
            } else {
                // A null or empty reply for any of the four request types ends here.
                Toast.makeText(AddNewAdressActivity.this, "服务器连接失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
