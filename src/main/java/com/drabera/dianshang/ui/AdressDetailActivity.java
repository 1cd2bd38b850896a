/*
 * Shows one saved shipping address passed in the intent and holds the requests that change it:
 * cascading province, city and district pickers, an address update, and a default-address call.
 * Each area request fetches a list from the mall server, copies the names into an array in list
 * order, and shows a single-choice dialog. A pick stores the area id in provinces_code,
 * cities_code or districts_code and its position in i, j or k; picking a higher level clears the
 * levels below it. All requests go through the one HttpUtils created in initData, so they can run
 * only after initData.
 */
package com.drabera.dianshang.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.drabera.dianshang.utils.ProjectUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class AdressDetailActivity extends BaseActivity implements View.OnClickListener {

	private ImageView tv_back;
	/**
	 * The address read from the "memberAddressList" intent extra; when the extra is absent it
	 * stays null and every field keeps its layout default.
	 */
	private  MemberAddressList memberAddressList;
	/**
	 * Created in initData; every request method and the submit click use this same instance, so
	 * the cookies added in onClick apply to later requests.
	 */
	private HttpUtils httpUtils;
	private TextView tv_title, tv_sheng, tv_shi, tv_qu, tv_name, tv_phone_num,
			tv_post_num, tv_email, tv_detail_address;
	private Button submit_suggestion;
	/**
	 * list3, list4 and list5 hold provinces, cities and districts; each success callback replaces
	 * the list with the parsed one, so a dialog position indexes straight into it.
	 */
	private List<LogesticPriceVo> list3 = new ArrayList<LogesticPriceVo>();
	private List<LogesticPriceVo> list4 = new ArrayList<LogesticPriceVo>();
	private List<LogesticPriceVo> list5 = new ArrayList<LogesticPriceVo>();
	/**
	 * i, j and k are the last picked positions in the province, city and district dialogs and
	 * preselect the next dialog; a higher-level pick resets the lower ones to 0.
	 */
	private int i = 0, j = 0, k = 0;
	/**
	 * These three ids start from the intent's address and become null when a higher level changes,
	 * so a stale city or district is never paired with a new parent.
	 */
	private String provinces_code;
	private String cities_code;
	private String districts_code;
	/**
	 * Shown only by setDefaultAddress and dismissed in both of its callbacks.
	 */
	private ProgressDialog progressDialog;

	/**
	 * URL-encodes a query value as UTF-8, for example "a b&c" becomes "a+b%26c"; null returns
	 * null, which string concatenation then writes as the text null.
	 */
	private static String encode(String value) {
		if (value == null) {
			return null;
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a charset every Java runtime must support, so this fallback to the raw
			// value is not reached in practice.
			return value;
		}
	}

	@Override
	protected int getContentViewLayoutResId() {
		return R.layout.activity_address_detail;
	}

	@Override
	protected void initUI(Bundle savedInstanceState) {
		tv_back = (ImageView) findViewById(R.id.tv_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_sheng = (TextView) findViewById(R.id.tv_sheng);
		tv_shi = (TextView) findViewById(R.id.tv_shi);
		tv_qu = (TextView) findViewById(R.id.tv_qu);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_phone_num = (TextView) findViewById(R.id.tv_phone_num);
		tv_post_num = (TextView) findViewById(R.id.tv_post_num);
		tv_email = (TextView) findViewById(R.id.tv_email);
		tv_detail_address = (TextView) findViewById(R.id.tv_detail_address);
		submit_suggestion = (Button) findViewById(R.id.submit_suggestion);

		tv_back.setOnClickListener(this);
		tv_sheng.setOnClickListener(this);
		tv_shi.setOnClickListener(this);
		tv_qu.setOnClickListener(this);
		submit_suggestion.setOnClickListener(this);
		submit_suggestion.setVisibility(View.GONE);
		tv_title.setText("收货地址");
		
		 // Created here so that setDefaultAddress can show it without building a dialog per call.
		 progressDialog=new ProgressDialog(this);
		 progressDialog.setMessage("正在加载中...");
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		httpUtils = new HttpUtils();
		memberAddressList=	(MemberAddressList) getIntent().getSerializableExtra("memberAddressList");
		if(memberAddressList!=null){
			tv_name.setText(memberAddressList.getRealName());
			tv_phone_num.setText(memberAddressList.getTelephone());
			tv_post_num.setText(memberAddressList.getZipcode());
			// Ids are kept apart from the displayed names so that a later update can send both ids
			// and names.
			provinces_code = memberAddressList.getProvince();
			tv_sheng.setText(memberAddressList.getProvinceName());
			cities_code = memberAddressList.getCity();
			tv_shi.setText(memberAddressList.getCityName());
			districts_code = memberAddressList.getDistrict();
			tv_qu.setText(memberAddressList.getDistrictName());
			tv_email.setText(memberAddressList.getEmail());
			tv_detail_address.setText(memberAddressList.getAddress());
			submit_suggestion.setText("设置为默认地址");
		}

	}

	/**
	 * 获取地址区域
	 */
	private void getProvinces() {
		// The success callback replaces the list anyway; clearing it here empties it while the
		// request is pending.
		list3.clear();
		String authSignUrl = "mall/commonarea/mobileGetProvincesLP.ihtml?jsonpCallback=0";
		String url = String.format("https://www.mall.example/%s", authSignUrl);
		httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {

				// The raw response goes through ProjectUtils.getJson before fastjson parses it
				// into the bean.
				String acJson = ProjectUtils.getJson(responseInfo.result);
				ProvincesBean provincesBean = JSONObject.parseObject(acJson,
						ProvincesBean.class);
				list3 = provincesBean.getProvinces();
				// Names are copied in list order, so the dialog's "which" position indexes both
				// this array and list3.
				final String[] provicesName = new String[list3.size()];
				for (int i = 0; i < provicesName.length; i++) {
					provicesName[i] = list3.get(i).getProvinceName();
				}
				// The loop variable i shadows the field only inside the loop; after it, the i
				// passed as the preselected item is the field.
				new AlertDialog.Builder(AdressDetailActivity.this)
						.setTitle("     请选择省份")
						.setSingleChoiceItems(provicesName, i,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// A new province invalidates the city and district, so
										// their ids, labels and positions are reset; for example,
										// picking position 2 sets i = 2 and j = k = 0.
										provinces_code = list3.get(which)
												.getProvinceId();
										cities_code = null;
										districts_code = null;
										tv_qu.setText("区");
										tv_shi.setText("市");
										j = 0;
										k = 0;
										tv_sheng.setText(provicesName[which]);
										i = which;
										dialog.dismiss();
									}
								})
						.setNegativeButton("取消", null).show();
			}

			// On failure no dialog appears and the current picks stay as they were.
			@Override
			public void onFailure(HttpException error, String msg) {

			}
		});
	}

	/**
	 * 获取对应城市
	 */
	private void getCities(String provices_code) {
		list4.clear();
		// The province id is appended unencoded as parentNo; a null id becomes the text
		// "parentNo=null".
		String authSignUrl = "mall/commonarea/mobileGetCitiesLP.ihtml?jsonpCallback=0&parentNo=" + provices_code;
		String url = String.format("https://www.mall.example/%s", authSignUrl);
		httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {

				String acJson = ProjectUtils.getJson(responseInfo.result);
				CitiesBean citiesBean = JSONObject.parseObject(acJson,
						CitiesBean.class);
				list4 = citiesBean.getCities();
				final String[] citiesName = new String[list4.size()];
				for (int i = 0; i < citiesName.length; i++) {
					citiesName[i] = list4.get(i).getCityName();
				}
				new AlertDialog.Builder(AdressDetailActivity.this)
						.setTitle("     请选择城市")
						.setSingleChoiceItems(citiesName, j,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// A city pick clears only the district; the province id
										// and i stay as they were.
										cities_code = list4.get(which)
												.getCityId();
										tv_shi.setText(citiesName[which]);
										districts_code = null;
										tv_qu.setText("区");
										j = which;
										k=0;
										dialog.dismiss();
									}
								})
						.setNegativeButton("取消", null).show();
			}

			@Override
			public void onFailure(HttpException error, String msg) {

			}
		});

	}

	/**
	 * 获取对应管区
	 */
	private void getDistricts(String cities_code) {
		list5.clear();
		// The city id is appended unencoded as parentNo for the district list.
		String authSignUrl = "mall/commonarea/mobileGetDistrictsLP.ihtml?jsonpCallback=0&parentNo=" + cities_code;
		String url = String.format("https://www.mall.example/%s", authSignUrl);
		httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {

				String acJson = ProjectUtils.getJson(responseInfo.result);
				DistrictsBean districtsBean = JSONObject.parseObject(acJson,
						DistrictsBean.class);
				list5 = districtsBean.getDistricts();
				final String[] districtsName = new String[list5.size()];
				for (int i = 0; i < districtsName.length; i++) {
					districtsName[i] = list5.get(i).getDistrictName();
				}
				new AlertDialog.Builder(AdressDetailActivity.this)
						.setTitle("     请选择城市")
						.setSingleChoiceItems(districtsName, k,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// District is the lowest level, so only its own id, label
										// and position change.
										districts_code = list5.get(which)
												.getDistrictId();
										tv_qu.setText(districtsName[which]);
										k = which;
										dialog.dismiss();
									}
								})
						.setNegativeButton("取消", null).show();
			}

			@Override
			public void onFailure(HttpException error, String msg) {

			}
		});

	}

	/**
	 * 修改收货地址
	 */
	private void updateAddress(String addressNo, String realName,
			String telephone, String cellphone, String email, String province,
			String provinceName, String city, String cityName,
			String district, String districtName, String address, String zipcode) {
		// Every value goes through encode so that Chinese text and reserved characters such as &
		// survive in the query; null arguments arrive as the text null.
		String authSignUrl = "mall/member/memberAddress/mobileUpdateAddress.ihtml?jsonpCallback=0&addressNo="
				+ encode(addressNo) + "&realName="
				+ encode(realName) + "&telephone=" + encode(telephone) + "&cellphone="
				+ encode(cellphone) + "&email=" + encode(email) + "&province=" + encode(province)
				+ "&provinceName=" + encode(provinceName) + "&city=" + encode(city)
				+ "&cityName=" + encode(cityName) + "&district=" + encode(district)
				+ "&districtName=" + encode(districtName) + "&address=" + encode(address)
				+ "&zipcode=" + encode(zipcode);
		String url = String.format("https://www.mall.example/%s", authSignUrl);
		httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {

				String acJson = ProjectUtils.getJson(responseInfo.result);
				System.out.println("修改收货地址：" + acJson);
				BaseData baseData = JSONObject.parseObject(acJson,
						BaseData.class);
				// Success only when the result field is exactly "true"; the screen then closes,
				// otherwise the server's message is shown and the screen stays open.
				if (baseData.getResult().equals("true")) {
					Toast.makeText(AdressDetailActivity.this, "修改成功",
							Toast.LENGTH_SHORT).show();
					finish();
				} else {
					Toast.makeText(AdressDetailActivity.this, baseData.getMessage(),
							Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// Network or HTTP errors show a fixed message and leave the screen open.
				Toast.makeText(AdressDetailActivity.this, "连接服务器失败",
						Toast.LENGTH_SHORT).show();
			}

		});

	}
	/**
	 * 设置默认地址
	 */
	private void setDefaultAddress(MemberAddressList memberAddressList){
		// Shown before the request and dismissed in both callbacks, so the user cannot act while
		// it runs.
		progressDialog.show();
		// The address number is appended without encode, unlike in updateAddress.
		String authSignUrl = "mall/member/memberAddress/mobileSetDefaultAddress.ihtml?jsonpCallback=0&addressNo="
				+ memberAddressList.getAddressNo();
		String url = String.format("https://www.mall.example/%s", authSignUrl);
		httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						progressDialog.dismiss();
						String acJson = ProjectUtils
								.getJson(responseInfo.result);
						System.out.println("设置默认收货地址：" + acJson);
						BaseData baseData = JSONObject.parseObject(acJson,
								BaseData.class);
						// Both branches show the server's message, parsed from the same JSON a
						// second time.
						if (baseData.getResult().equals("true")) {
							Toast.makeText(AdressDetailActivity.this, JSONObject.parseObject(acJson,
									BaseData.class).getMessage(),
									Toast.LENGTH_SHORT).show();
						}else {
							Toast.makeText(AdressDetailActivity.this, JSONObject.parseObject(acJson,
									BaseData.class).getMessage(),
									Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						progressDialog.dismiss();
						Toast.makeText(AdressDetailActivity.this, "连接服务器失败",
								Toast.LENGTH_SHORT).show();
					}

				});
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back:
			// Back closes through the shared ProjectUtils helper.
			ProjectUtils.backword(this);
			break;
		case R.id.submit_suggestion:
			// Adds cookies to the shared httpUtils; no request is sent from this click.
			ProjectUtils.addCookie(this, httpUtils);
			break;
		default:
			break;
		}
	}
}
