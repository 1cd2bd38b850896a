/*
 * Edits an existing shipping address that arrives in the intent as a serialized MemberAddressList:
 * it fills the form, lets the user re-pick province, city and district through chained server
 * lookups, then sends the edited address back. Each lookup and the final update runs a TestTask
 * tagged with a type string, and onPostExecute uses that tag to either show a single-choice dialog
 * or handle the update reply. Chosen areas are kept as codes in provinces_code, cities_code and
 * districts_code, and i, j and k remember the checked row of each dialog. Picking a higher level
 * clears the codes and rows below it, so the user must choose them again.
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

import com.alibaba.fastjson.JSONObject;
import com.drabera.dianshang.R;
import com.drabera.dianshang.base.BaseActivity;
import com.drabera.dianshang.bean.BaseData;
import com.drabera.dianshang.bean.CitiesBean;
import com.drabera.dianshang.bean.DistrictsBean;
import com.drabera.dianshang.bean.LogesticPriceVo;
import com.drabera.dianshang.bean.MemberAddressList;
import com.drabera.dianshang.bean.ProvincesBean;
import com.drabera.dianshang.utils.DialogUtils;
import com.drabera.dianshang.utils.JsonHelper;
import com.drabera.dianshang.utils.ProjectUtils;
import com.lidroid.xutils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public class UpdateAdressActivity extends BaseActivity implements View.OnClickListener{

	private ImageView tv_back;
	private TextView tv_title;
	private EditText et_name;
	private EditText et_phone_num;
	private EditText et_post_num;
	private EditText et_email;
	private EditText et_detail_address;
	private Button submit_suggestion;

	private HttpUtils httpUtils;
	private TextView tv_sheng;
	private TextView tv_shi;
	private TextView tv_qu;
	/**
	 * Latest province, city and district lists from the server; dialog clicks index into them by
	 * position, so each must stay the same list that built the dialog's label array.
	 */
	private List<LogesticPriceVo> list3= new ArrayList<LogesticPriceVo>();
	private List<LogesticPriceVo> list4= new ArrayList<LogesticPriceVo>();
	private List<LogesticPriceVo> list5= new ArrayList<LogesticPriceVo>();
	/**
	 * Checked rows preselected when the province, city or district dialog reopens; e.g. province
	 * row 5 then city row 3, after which picking another province sets j and k back to 0.
	 */
	private int i = 0;
	private int j= 0;
	private int k= 0;
	/**
	 * Area codes sent on submit; provinces_code is the parent for the city lookup and cities_code
	 * the parent for the district lookup.
	 */
	private String provinces_code;
	private String cities_code;
	private String districts_code;

	private MemberAddressList memberAddressList;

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
		tv_back.setOnClickListener(this);
		tv_sheng.setOnClickListener(this);
		tv_shi.setOnClickListener(this);
		tv_qu.setOnClickListener(this);
		submit_suggestion.setOnClickListener(this);

		tv_title.setText("修改收货地址");
	}

	@Override
	protected  void  initData(Bundle savedInstanceState) {
		httpUtils = new HttpUtils();

		memberAddressList = (MemberAddressList) getIntent().getSerializableExtra("memberAddressList");

		// Only when the extra is present are the fields filled and the button relabeled; the codes
		// come from the stored address, so the city and district dialogs work without reopening
		// the province dialog first.
		if(memberAddressList != null){
			et_name.setText(memberAddressList.getRealName());
			et_phone_num.setText(memberAddressList.getTelephone());
			et_post_num.setText(memberAddressList.getZipcode());
			provinces_code = memberAddressList.getProvince();
			tv_sheng.setText(memberAddressList.getProvinceName());
			cities_code = memberAddressList.getCity();
			tv_shi.setText(memberAddressList.getCityName());
			districts_code = memberAddressList.getDistrict();
			tv_qu.setText(memberAddressList.getDistrictName());
			et_email.setText(memberAddressList.getEmail());
			et_detail_address.setText(memberAddressList.getAddress());
			submit_suggestion.setText("修改");
		}
	}

	//获取省
	private  void  getProvinces(){
		//清空数据集合
		list3.clear();
		// 定义访问服务器的地址(json数据)
		String urlPath = String.format("https://www.mall.example/%s",
				"mall/commonarea/mobileGetProvincesLP.ihtml?jsonpCallback=0");
		// 启动AsyncTask
		TestTask testTask = new TestTask("2");
		// The tag is the only link between this request and how onPostExecute parses its reply:
		// "2" means a province list.
		testTask.execute(urlPath);
	}

	//获取市
	private  void  getCities(String parentNo){
		//清空数据集合
		list4.clear();
		// 定义访问服务器的地址(json数据)
		String urlPath = String.format("https://www.mall.example/%s",
				"mall/commonarea/mobileGetCitiesLP.ihtml?jsonpCallback=0"+"&parentNo="+parentNo);
		// 启动AsyncTask
		TestTask testTask = new TestTask("3");
		// The province code is appended to the query as is; tag "3" routes the reply to the city
		// dialog.
		testTask.execute(urlPath);
	}

	//获取区
	private  void  getDistricts(String parentNo){
		//清空数据集合
		list5.clear();
		// 定义访问服务器的地址(json数据)
		String urlPath = String.format("https://www.mall.example/%s",
				"mall/commonarea/mobileGetDistrictsLP.ihtml?jsonpCallback=0"+"&parentNo="+parentNo);
		// 启动AsyncTask
		TestTask testTask = new TestTask("4");
		// The city code is appended as the parent; tag "4" routes the reply to the district
		// dialog.
		testTask.execute(urlPath);
	}

	//修改地址
	private void  updateAddress(String addressNo,String realName,String telephone,String cellphone,
			String email,String province,String provinceName,String city,String cityName,String district,
			String districtName,String address,String zipcode){
		// Values are concatenated straight into the query; onClick passes the text fields through
		// ProjectUtils.getChineseData first, while the area codes and addressNo go in untouched.
		String urlPath = String.format("https://www.mall.example/%s",
				"mall/member/memberAddress/mobileUpdateAddress.ihtml?jsonpCallback=0"+"&addressNo="+addressNo+"&realName="+realName+"&telephone="+telephone
				+"&cellphone="+cellphone+"&email="+email+"&province="+province+"&provinceName="
				+provinceName+"&city="+city+"&cityName="+cityName+"&district="+district+"&districtName="
				+districtName+"&address="+address+"&zipcode="+zipcode);
		// With no stored isdefault the request sends 0; otherwise the stored value is resent
		// unchanged.
		if(memberAddressList.getIsdefault()==null){
			urlPath = urlPath +"&isdefault=0";
		}else{
			urlPath = urlPath +"&isdefault="+memberAddressList.getIsdefault();
		}
		// 启动AsyncTask
		TestTask testTask = new TestTask("1");
		testTask.execute(urlPath);
	}

	/**
	 * 从服务器获取Json数据
	 */
	class TestTask extends AsyncTask<String, Void, String> {

		/**
		 * "1" update, "2" provinces, "3" cities, "4" districts; any other value does nothing on a
		 * non-empty reply.
		 */
		public  String type;
		private TestTask(String type){
			this.type=type;
		}

		@Override
		protected String doInBackground(String... params) {
			// Runs off the main thread; a null or empty string returned here is treated as a
			// failed connection in onPostExecute.
			return JsonHelper.getJson(params[0]);
		}

		// 此方法在主线程执行，任务执行的结果作为此方法的参数返回
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			DialogUtils.getInstance().dialogDismiss();
			if (result != null && !"".equals(result)) {
				// The raw reply goes through ProjectUtils.getJson before fastjson parses it into
				// the matching bean.
				String json = ProjectUtils.getJson(result);
				if(type.equals("1")){
					System.out.println("修改收货地址："+json);
					BaseData baseData = JSONObject.parseObject(json, BaseData.class);
					// Only a result of "true" shows the toast and closes the screen; any other
					// result leaves the form open with no message.
					if (baseData.getResult().equals("true")) {
						Toast.makeText(UpdateAdressActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
						finish();
					}
				}else if(type.equals("2")){
					ProvincesBean provincesBean = JSONObject.parseObject(json, ProvincesBean.class);
					// The list is replaced by the parsed one, so the label array and the click
					// handler both read this same list.
					list3 = provincesBean.getProvinces();

					final  String[]s = new String[list3.size()];
					for (int i = 0; i < s.length; i++) {
						s[i] = list3.get(i).getProvinceName();
					}
					new AlertDialog.Builder(UpdateAdressActivity.this).setTitle("     请选择省份")
					.setSingleChoiceItems(s,i, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							provinces_code = list3.get(which).getProvinceId();

							// A new province makes the old city and district invalid, so their
							// codes are cleared and the labels reset; submit and the district
							// lookup are then refused until they are chosen again.
							cities_code = null;
							districts_code = null;
							tv_qu.setText("区");
							tv_shi.setText("市");
							j= 0;k= 0;
							tv_sheng.setText(s[which]);
							// Remembered so reopening the province dialog shows this row checked.
							i=which;
							dialog.dismiss();
						}
					}).setNegativeButton("取消",null).show();
				}else if(type.equals("3")){
					CitiesBean citiesBean = JSONObject.parseObject(json, CitiesBean.class);
					list4 = citiesBean.getCities();

					final  String[]s = new String[list4.size()];
					for (int i = 0; i < s.length; i++) {
						s[i] = list4.get(i).getCityName();
					}
					new AlertDialog.Builder(UpdateAdressActivity.this).setTitle("     请选择城市")
					.setSingleChoiceItems(s, j, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Reading the code by position relies on list4 still being the list
							// that built s.
							cities_code = list4.get(which).getCityId();
							tv_shi.setText(s[which]);

							// A new city invalidates only the district; the province choice is
							// kept.
							districts_code = null;
							tv_qu.setText("区");
							j=which;
							k= 0;
							dialog.dismiss();
						}
					}).setNegativeButton("取消",null).show();
				}else if(type.equals("4")){
					DistrictsBean districtsBean = JSONObject.parseObject(json, DistrictsBean.class);
					list5 = districtsBean.getDistricts();

					final  String[]s = new String[list5.size()];
					for (int i = 0; i < s.length; i++) {
						s[i] = list5.get(i).getDistrictName();
					}
					new AlertDialog.Builder(UpdateAdressActivity.this).setTitle("     请选择城市")
					.setSingleChoiceItems(s, k, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Picking a district clears nothing else; k keeps the row for the next
							// reopening.
							districts_code = list5.get(which).getDistrictId();
							tv_qu.setText(s[which]);
							k = which;
							dialog.dismiss();
						}
					}).setNegativeButton("取消",null).show();
				}
			} else {
				// Also reached when the request fails outright, since doInBackground's result is
				// then null or empty.
				Toast.makeText(UpdateAdressActivity.this, "服务器连接失败", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back:
			ProjectUtils.backword(this);
			break;
		case R.id.tv_sheng:
			getProvinces();
			break;
		case R.id.tv_shi:
			// The city lookup needs a province code as its parent.
			if(TextUtils.isEmpty(provinces_code)){
				Toast.makeText(this, "请选择省份", Toast.LENGTH_SHORT).show();
			}else{
				getCities(provinces_code);
			}
			break;
		case R.id.tv_qu:
			// The district lookup checks province then city, so the toast names the highest
			// missing level.
			if(TextUtils.isEmpty(provinces_code)){
				Toast.makeText(this, "请选择省份", Toast.LENGTH_SHORT).show();
			}else if(TextUtils.isEmpty(cities_code)){
				Toast.makeText(this, "请选择城市", Toast.LENGTH_SHORT).show();
			}else{
				getDistricts(cities_code);
			}
			break;
		case R.id.submit_suggestion:
			// Checks run in order (phone, province, city, district, detail address, phone format,
			// zip format) and the first failure stops the submit; when isMobileNO returns false
			// nothing more happens here.
			if(TextUtils.isEmpty(et_phone_num.getText().toString().trim())){
				Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show();
			}else if (TextUtils.isEmpty(provinces_code)){
				Toast.makeText(this, "请选择省份", Toast.LENGTH_SHORT).show();
			}else if (TextUtils.isEmpty(cities_code)){
				Toast.makeText(this, "请选择城市", Toast.LENGTH_SHORT).show();
			}else if(TextUtils.isEmpty(districts_code)){
				Toast.makeText(this, "请选择区县", Toast.LENGTH_SHORT).show();
			}else if(TextUtils.isEmpty(et_detail_address.getText().toString().trim())){
				Toast.makeText(this, "请填写详细地址", Toast.LENGTH_SHORT).show();
			}else if(ProjectUtils.isMobileNO(et_phone_num,"手机号不正确")){
				if(ProjectUtils.isZipNO(et_post_num.getText().toString().trim())){
					// The cookie is added to httpUtils just before the update request is built.
					ProjectUtils.addCookie(this, httpUtils);
					// The one phone field is sent as both telephone and cellphone;
					// memberAddressList supplies the addressNo that identifies which address is
					// changed.
					updateAddress(memberAddressList.getAddressNo(),ProjectUtils.getChineseData(et_name.getText().toString().trim()),
							ProjectUtils.getChineseData(et_phone_num.getText().toString().trim()),
							ProjectUtils.getChineseData(et_phone_num.getText().toString().trim()),
							ProjectUtils.getChineseData(et_email.getText().toString().trim()),
							provinces_code,ProjectUtils.getChineseData(tv_sheng.getText().toString().trim()),
							cities_code, ProjectUtils.getChineseData(tv_shi.getText().toString().trim()),
							districts_code, ProjectUtils.getChineseData(tv_qu.getText().toString().trim()),
							ProjectUtils.getChineseData(et_detail_address.getText().toString().trim()),
							ProjectUtils.getChineseData(et_post_num.getText().toString().trim()));
				}else{
					Toast.makeText(this, "邮政编码不正确", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}
	}
}
