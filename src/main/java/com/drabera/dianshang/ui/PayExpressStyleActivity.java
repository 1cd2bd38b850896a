/*
 * Lets the user pick how an order is delivered, among three modes tracked by deliveryId (1 for
 * dasha_txt, 2 for plane_txt, 3 for wuliu_txt), fill in the pickup details, and save the choice to
 * the server. initData reads the order number, a saved address, the incoming mode and a server
 * time from the Intent, works out the earliest allowed pickup date, then calls performClick on the
 * matching mode button, so onClick sets up both the first screen and every later switch. Network
 * work runs in TestTask, whose onPostExecute hands a coded Message to the handler. On a successful
 * save the handler returns the chosen mode through setResult and closes the activity.
 */
package com.drabera.dianshang.ui;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drabera.dianshang.R;
import com.drabera.dianshang.base.BaseActivity;
import com.drabera.dianshang.bean.DefaultAddress;
import com.drabera.dianshang.bean.DefaultAddressBean;
import com.drabera.dianshang.bean.MemberAddressList;
import com.drabera.dianshang.utils.JsonHelper;
import com.drabera.dianshang.utils.ProjectUtils;
import com.drabera.dianshang.widget.MyDatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class PayExpressStyleActivity extends BaseActivity implements View.OnClickListener {
	private ImageView tv_back;
	private TextView tv_title;
	
	private TextView online_pay_txt;
	private TextView pay_chose_text;
	private TextView dasha_txt;
	private TextView plane_txt;
	private TextView wuliu_txt;
	private LinearLayout wuliu_ll;
	
	private LinearLayout consignee_info_lay;
	private TextView consignee_name_txt;
	private TextView consignee_mobile_txt;
	private TextView consignee_address_txt;
	private LinearLayout ziti_ll;
	private EditText realName_txt;
	private EditText cellphone_txt;
	
	private LinearLayout ziti_address_ll;
	private TextView address_txt;
	private LinearLayout ziti_date_ll;
	private TextView date_txt;
	private LinearLayout ziti_time_ll;
	private TextView time_txt;
	private Button save_bt;
	
	private String[] pay_chose_Items;
	private String[] express_chose_Items;
	private String[] address_chose_Items;
	private String[] times_chose_Items;
	private int pay_chosed = 0;
	private int express_chosed = 0;
	private ProgressDialog progressDialog;
	/**
	 * Becomes true only in plane mode. The address_txt click handler opens the location chooser
	 * only when this is true.
	 */
	public boolean changeAddress=false;
	
	private String orderNo;
	private String nowTime;
	
	/**
	 * sformat parses full timestamps such as nowTime and the saved delivery date, format builds
	 * the date shown in date_txt, and sDF builds the yyyy-MM-dd value that is sent to the server
	 * and compared in the date picker.
	 */
	public SimpleDateFormat sformat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	public SimpleDateFormat format=new SimpleDateFormat("yyyy年MM月dd日");
	public SimpleDateFormat sDF=new SimpleDateFormat("yyyy-MM-dd");
	private DefaultAddress address=new DefaultAddress();
	
	/**
	 * Current delivery mode, from 1 to 3. It decides which fields save_bt checks and which query
	 * parameters mobileSaveOrderDelivery adds.
	 */
	private int deliveryId=1;
	/**
	 * Read from the Intent, then always set to 2 before it is returned on a successful save.
	 */
	private int changeDelivery=1;
	/**
	 * Earliest pickup date allowed, fixed once in initData. The date picker listener rejects any
	 * day before it.
	 */
	private Calendar calendar;
	/**
	 * yyyy-MM-dd date that is sent as deliveryData in plane mode. It is kept apart from date_txt,
	 * which shows the other format.
	 */
	private String deliveryData;
	@Override
	protected int getContentViewLayoutResId() {
		return R.layout.activity_payexpressstyle;
	}
	
	
	@Override
	protected void initUI(Bundle savedInstanceState) {

		tv_back = (ImageView) findViewById(R.id.tv_back);
		tv_title = (TextView) findViewById(R.id.tv_title);

		online_pay_txt=(TextView) findViewById(R.id.online_pay_txt);
		pay_chose_text=(TextView) findViewById(R.id.pay_chose_text);
		dasha_txt=(TextView) findViewById(R.id.dasha_txt);
		plane_txt=(TextView) findViewById(R.id.plane_txt);
		wuliu_txt = (TextView) findViewById(R.id.wuliu_txt);
		wuliu_ll=(LinearLayout) findViewById(R.id.wuliu_ll);
		consignee_info_lay=(LinearLayout) findViewById(R.id.consignee_info_lay);
		consignee_name_txt=(TextView) findViewById(R.id.consignee_name_txt);
		consignee_mobile_txt=(TextView) findViewById(R.id.consignee_mobile_txt);
		consignee_address_txt=(TextView) findViewById(R.id.consignee_address_txt);
		ziti_ll=(LinearLayout) findViewById(R.id.ziti_ll);
		realName_txt=(EditText) findViewById(R.id.realName_txt);
		cellphone_txt=(EditText) findViewById(R.id.cellphone_txt);
		
		ziti_address_ll=(LinearLayout)findViewById(R.id.ziti_address_ll);
		address_txt=(TextView) findViewById(R.id.address_txt);
		ziti_date_ll=(LinearLayout)findViewById(R.id.ziti_date_ll);
		date_txt=(TextView) findViewById(R.id.date_txt);
		ziti_time_ll=(LinearLayout)findViewById(R.id.ziti_time_ll);
		time_txt=(TextView) findViewById(R.id.time_txt);
		save_bt=(Button) findViewById(R.id.save_bt);
		
		tv_back.setOnClickListener(this);
		online_pay_txt.setOnClickListener(this);
		dasha_txt.setOnClickListener(this);
		plane_txt.setOnClickListener(this);
		wuliu_txt.setOnClickListener(this);
		consignee_info_lay.setOnClickListener(this);
		address_txt.setOnClickListener(this);
		date_txt.setOnClickListener(this);
		time_txt.setOnClickListener(this);
		save_bt.setOnClickListener(this);
		
		tv_title.setText("支付及配送方式");

	
		ziti_date_ll.setVisibility(View.GONE);
		ziti_time_ll.setVisibility(View.GONE);
		
		consignee_name_txt.setText("");
		consignee_mobile_txt.setText("");
		consignee_address_txt.setText("");
		
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在加载中...");
		
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// Fields read here are used by the performClick calls below, so they must be set before
		// those calls. Modes 1 and 3 use address, and mode 2 uses it for its saved pickup fields.
		orderNo=(String) getIntent().getStringExtra("orderNo");
		address=(DefaultAddress) getIntent().getSerializableExtra("address");
		deliveryId=getIntent().getIntExtra("deliveryId", 1);
		changeDelivery=getIntent().getIntExtra("changeDelivery", 1);
		nowTime=getIntent().getStringExtra("nowTime");
		pay_chose_Items=getResources().getStringArray(R.array.pay_chose);
		express_chose_Items=getResources().getStringArray(R.array.express_chose);
		address_chose_Items=getResources().getStringArray(R.array.address_chose);
		times_chose_Items=getResources().getStringArray(R.array.times_chose);
		
		String date1="";
		try {
			// Builds 21:00:00 on the same day as nowTime. If parsing fails, date1 stays empty, any
			// non-empty nowTime compares greater, and the later branch adds two days.
			date1=sDF.format(sformat.parse(nowTime))+" 21:00:00";
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		calendar = Calendar.getInstance();
		// Both strings use the same zero-padded layout, so string order matches time order. For
		// example, a nowTime ending 20:30:00 is not after 21:00:00, so the earliest day is
		// tomorrow, while 21:30:00 gives the day after. The day offset uses the device clock, not
		// nowTime. A lenient Calendar rolls over, so day 31 plus 1 becomes the first of the next
		// month.
		if(nowTime.compareTo(date1)<=0){
			calendar.set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)+1);
		}else {
			calendar.set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)+2);
		}
		// Both the shown date and deliveryData start at the earliest allowed day. In plane mode, a
		// saved delivery date on address can overwrite them during the performClick below.
		date_txt.setText(format.format(calendar.getTimeInMillis()));
		deliveryData=sDF.format(calendar.getTimeInMillis());
		
		
		// Runs the same onClick branch a user tap would, so the layout, button backgrounds and
		// deliveryId are set up in one place. Any other deliveryId leaves every mode unselected.
		if(deliveryId==1){
			dasha_txt.performClick();
		}
		else if(deliveryId==2){
			plane_txt.performClick();
			
		}else if(deliveryId==3){
			wuliu_txt.performClick();
		}
		
		if(address.getRealName()!=null){
			realName_txt.setText(address.getRealName());
		}
		if(address.getCellphone()!=null){
			cellphone_txt.setText(address.getCellphone());
		}
		
	}
	
	/**
	 * Fee totals come either from ConsigneeInfoActivity or from the address responses (codes 200
	 * and 203). They are returned to the caller only when the saved mode is 3.
	 */
	private String deliveryFeeTotal;
	private String feeTotal;
	@Override
	public void onClick(View v) {
		// Built fresh on every click, so the date picker's starting day follows the current device
		// date.
		Calendar calendar1 = Calendar.getInstance();

		switch (v.getId()) {
			case R.id.save_bt:
			// Name and phone are required only in modes 1 and 2. Each failed check shows its own
			// message and breaks out of the switch, so mobileSaveOrderDelivery is not called.
			if(deliveryId!=3){
				if(TextUtils.isEmpty(realName_txt.getText().toString().trim())){
					Toast.makeText(PayExpressStyleActivity.this, "请填写收货人姓名", Toast.LENGTH_SHORT).show();
					break;
				}
				if(TextUtils.isEmpty(cellphone_txt.getText().toString().trim())){
					Toast.makeText(PayExpressStyleActivity.this, "请填写手机号", Toast.LENGTH_SHORT).show();
					break;
				}
				if(!ProjectUtils.isMobileNO(cellphone_txt, "手机号不正确")){
					break;
				}
				
			}
			mobileSaveOrderDelivery();
				break;
			case R.id.tv_back:
				ProjectUtils.backword(PayExpressStyleActivity.this);
				break;
			// Mode 1 shows the name, phone and address block without the date and time rows, and
			// shows address_txt as a fixed, plain, non-selectable text.
			case R.id.dasha_txt:
				wuliu_ll.setVisibility(View.GONE);
				ziti_ll.setVisibility(View.VISIBLE);
				ziti_date_ll.setVisibility(View.GONE);
				ziti_time_ll.setVisibility(View.GONE);
				
				dasha_txt.setBackgroundResource(R.drawable.dasha_select);
				plane_txt.setBackgroundResource(R.drawable.plane);
				wuliu_txt.setBackgroundResource(R.drawable.wuliu);
				
				address_txt.setCompoundDrawables(null, null, null, null);
				address_txt.setBackgroundResource(0);
				address_txt.setText("示例省示例市示例区示例路1号示例大厦");
				// Clearing the flag makes further taps on address_txt do nothing.
				changeAddress=false;
				deliveryId=1;
 					
				break;
			// Mode 2 shows the date and time rows as well, and turns address_txt into a chooser
			// with a down arrow and a border.
			case R.id.plane_txt:
				wuliu_ll.setVisibility(View.GONE);
				ziti_ll.setVisibility(View.VISIBLE);
				ziti_date_ll.setVisibility(View.VISIBLE);
				ziti_time_ll.setVisibility(View.VISIBLE);
				
				dasha_txt.setBackgroundResource(R.drawable.dasha);
				plane_txt.setBackgroundResource(R.drawable.plane_select);
				wuliu_txt.setBackgroundResource(R.drawable.wuliu);
				
				// setCompoundDrawables draws nothing unless bounds are set, so the arrow is sized
				// to its own minimum width and height first.
				Drawable nav_up=getResources().getDrawable(R.drawable.arraw_down);
				nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
				address_txt.setCompoundDrawables(null, null, nav_up, null);
				address_txt.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.shape_biankuang));
				changeAddress=true;
				deliveryId=2;
				// Values saved on address take priority. The location falls back to a fixed
				// default, and if the saved date cannot be parsed, the current time is used.
				if(this.address!=null){
					if(this.address.getDeliveryAddress()!=null){
						address_txt.setText(this.address.getDeliveryAddress());
					}else {
						address_txt.setText("海口美兰机场");
					}
					if(this.address.getDeliveryData()!=null){
						Date date = new Date(System.currentTimeMillis());
						try {
							date = sformat.parse(this.address.getDeliveryData());
						} catch (ParseException e) {
							e.printStackTrace();
						}
						
						date_txt.setText(format.format(date));
						deliveryData=sDF.format(date);
					}
					if(this.address.getDeliveryTime()!=null){
						time_txt.setText(this.address.getDeliveryTime());
					}
				}
				
				break;
			// Mode 3 hides the pickup block and shows the consignee block. Every tap sends a new
			// default-address request, whose reply (code 200) fills in the consignee fields.
			case R.id.wuliu_txt:
				ziti_ll.setVisibility(View.GONE);
				wuliu_ll.setVisibility(View.VISIBLE);
				
				dasha_txt.setBackgroundResource(R.drawable.dasha);
				plane_txt.setBackgroundResource(R.drawable.plane);
				wuliu_txt.setBackgroundResource(R.drawable.wuliu_select);
				
				getDefaultAddress();
				
				deliveryId=3;
				
				break;
			case R.id.consignee_info_lay:
				// Request code 1. The result is handled in onActivityResult, which does not check
				// the request code or the result code.
				startActivityForResult(new Intent(this,ConsigneeInfoActivity.class).putExtra("orderNo", orderNo)
						.putExtra("isFresh", getIntent().getStringExtra("isFresh")), 1);
				break;
			case R.id.address_txt:
				// The chosen entry from address_chose_Items replaces the text that
				// mobileSaveOrderDelivery later sends as deliveryAddress.
				if(changeAddress){
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("选择自提机场");
					builder.setItems(address_chose_Items, new DialogInterface.OnClickListener() {
					    public void onClick(DialogInterface dialog, int item) {
					    	address_txt.setText(address_chose_Items[item]);
					    }
					});
					AlertDialog alert = builder.create();
					alert.show();
				}
				break;
				
			case R.id.date_txt:
				//选择货到日期
				DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker datePicker, int year,
										  int month, int dayOfMonth) {
						Calendar cd = Calendar.getInstance();
						cd.set(year, month, dayOfMonth);
						
						// The dates are compared as yyyy-MM-dd strings, which sort in date order.
						// A day before the earliest allowed day only shows a message and keeps
						// both date_txt and deliveryData as they were.
						if(sDF.format(cd.getTimeInMillis()).compareTo(sDF.format(calendar.getTimeInMillis()))<0){
							Toast.makeText(PayExpressStyleActivity.this, "机场自提日期必须提前一天", 100).show();
						}else {
							date_txt.setText(format.format(cd.getTimeInMillis()));
							deliveryData=sDF.format(cd.getTimeInMillis());
						}
					}
				};
				String date1="";
				try {
					date1=sDF.format(sformat.parse(nowTime))+" 21:00:00";
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// Repeats the 21:00 rule from initData, but only to choose the day the picker
				// opens on. The earliest allowed day is still enforced through calendar.
				if(nowTime.compareTo(date1)<=0){
					calendar1.set(calendar1.get(Calendar.YEAR),calendar1.get(Calendar.MONTH), calendar1.get(Calendar.DAY_OF_MONTH)+1);
				}else {
					calendar1.set(calendar1.get(Calendar.YEAR),calendar1.get(Calendar.MONTH), calendar1.get(Calendar.DAY_OF_MONTH)+2);
				}
				
				// Month is zero-based as Calendar gives it, which matches the month argument that
				// onDateSet receives.
				Dialog dialog = new MyDatePickerDialog(this, dateListener, calendar1
						.get(Calendar.YEAR), calendar1.get(Calendar.MONTH), calendar1
						.get(Calendar.DAY_OF_MONTH));
				dialog.setTitle("选择日期");
				dialog.show();
				
				break;
			case R.id.time_txt:
				AlertDialog.Builder builderTime = new AlertDialog.Builder(this);
				builderTime.setTitle("选择自提时间段");
				builderTime.setItems(times_chose_Items, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						time_txt.setText(times_chose_Items[item]);
					}
				});
				AlertDialog alertTime = builderTime.create();
				alertTime.show();
				break;
			default:
				break;
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any returned Intent replaces address and the consignee fields. The fee totals are taken
		// from it even when those extras are missing, in which case they become null.
		if(data!=null){
		MemberAddressList memberAddress=(MemberAddressList) data.getSerializableExtra("memberAddress");
			System.out.println(memberAddress);
			address=new DefaultAddress(memberAddress);
			consignee_name_txt.setText(memberAddress.getRealName());
			consignee_mobile_txt.setText(memberAddress.getCellphone());
			consignee_address_txt.setText(memberAddress.getProvinceName()+memberAddress.getCityName()+memberAddress.getDistrictName()+memberAddress.getAddress());
			deliveryFeeTotal=data.getStringExtra("deliveryFeeTotal");
			feeTotal=data.getStringExtra("feeTotal");
		}
	}
	
	
	//读取订单收货地址
	private void mobileGetSuperData() {
		progressDialog.show();
		// Tagged "3", so the reply is handled under code 203 and fills the consignee fields from
		// the order's own address.
		new TestTask("3").execute(String.format("https://mall.example/%s", "mall/order/trade/mobileGetSuperData.ihtml?jsonpCallback=0&orderNo="+orderNo));
	}
	
	//读取默认地址
	private void getDefaultAddress() {
		progressDialog.show();
		// Tagged "1", so the reply is handled under code 200.
		new TestTask("1").execute(String.format("https://mall.example/%s", "mall/member/memberAddress/mobileDefaultAddressTwo.ihtml?jsonpCallback=0&orderNo="+orderNo));
	}
	
	//保存配送方式
	private void mobileSaveOrderDelivery() {
		progressDialog.show();
		// orderNo and deliveryId always go in the query. The extra parameters below depend on the
		// mode.
		String url=String.format("https://mall.example/%s", "mall/order/trade/mobileSaveOrderDelivery.ihtml?jsonpCallback=0&orderNo="+orderNo+"&deliveryId="+deliveryId);
		// Mode 3 sends empty pickup fields. Mode 2 adds the date, time slot, location, name and
		// phone. Mode 1 adds the location, name and phone without a date or time. Every text field
		// except the date and time passes through ProjectUtils.getChineseData.
		if(deliveryId==3){
			url+="&deliveryTime=&deliveryAddress=&deliveryData=";
		}else if(deliveryId==2){
			url+="&deliveryData="+deliveryData+"&deliveryTime="+time_txt.getText().toString().trim()+
					"&deliveryAddress="+ProjectUtils.getChineseData(address_txt.getText().toString().trim())
					+"&realName="+ProjectUtils.getChineseData(realName_txt.getText().toString().trim())
					+"&cellphone="+ProjectUtils.getChineseData(cellphone_txt.getText().toString().trim());
		}else{
			url+="&deliveryAddress="+ProjectUtils.getChineseData(address_txt.getText().toString().trim())
					+"&realName="+ProjectUtils.getChineseData(realName_txt.getText().toString().trim())
					+"&cellphone="+ProjectUtils.getChineseData(cellphone_txt.getText().toString().trim());
		}
		System.out.println("保存："+url);

		// Tagged "2", so the reply is handled under code 202.
		new TestTask("2").execute(url);
	}
	
	/**
	 * The type string given to the constructor picks the handler code: "1" gives 200, "2" gives
	 * 202, and anything else gives 203. A null or empty reply gives 201, whatever the type.
	 */
	class TestTask extends AsyncTask<String, Void, String> {
		public String type;

		private TestTask(String type){
			this.type = type;
		}
		@Override
		protected String doInBackground(String... params) {
			return JsonHelper.getJson(params[0]);
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			// The progress dialog is dismissed before any branch, so it closes on both success and
			// failure.
			if(result != null && !"".equals(result)){
				Message msg=new Message();
				if(type.equals("1")){
					msg.what = 200;
				}else if(type.equals("2")){
					msg.what = 202;
				}else {
					msg.what = 203;
				}
				// The handler receives the reply after ProjectUtils.getJson has processed it, and
				// parses it as a JSON object with at least a result field.
				msg.obj = ProjectUtils.getJson(result);
				handler.handleMessage(msg);
			}else{
				Message msg=new Message();
				msg.what = 201;
				msg.obj = "服务器连接失败";
				handler.handleMessage(msg);
			}
			
		}
	}
	
	/**
	 * Codes 200, 202 and 203 treat a result field equal to "true", in any case, as success. A
	 * parse error becomes code 201, which shows msg.obj as a short toast.
	 */
	Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 200:
				try {
					String object=msg.obj.toString();
					JSONObject jsonObject = new JSONObject(object);
					String result=jsonObject.getString("result");
					// When result is not true, this branch shows nothing, unlike 202 and 203,
					// which pass the server message to code 201.
					if("true".equalsIgnoreCase(result)){
						DefaultAddressBean memberAddress=com.alibaba.fastjson.JSONObject.parseObject(object, DefaultAddressBean.class);
						address=memberAddress.getDefaultAddress();
						consignee_name_txt.setText(address.getRealName());
						consignee_mobile_txt.setText(address.getCellphone());
						
						// Adds only the address parts that are not null. For example, a null city
						// and district with a province and street gives just the province followed
						// by the street.
						String addressTotal="";
						if(address.getProvinceName()!=null){
							addressTotal+=address.getProvinceName();
						}
						if(address.getCityName()!=null){
							addressTotal+=address.getCityName();
						}
						if(address.getDistrictName()!=null){
							addressTotal+=address.getDistrictName();
						}
						if(address.getAddress()!=null){
							addressTotal+=address.getAddress();
						}
						consignee_address_txt.setText(addressTotal);
						// getString throws when the key is missing, and the catch below then shows
						// a connection failure even though the address fields have already been
						// updated.
						deliveryFeeTotal=jsonObject.getString("deliveryFeeTotal");
						feeTotal=jsonObject.getString("feeTotal");
						
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
					Message msg1=new Message();
					msg1.what = 201;
					msg1.obj = "连接服务器失败";
					handler.handleMessage(msg1);
				}
				break;

			case 201:
				Toast.makeText(PayExpressStyleActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
				break;
			case 202:
				try {
					String object=msg.obj.toString();
					JSONObject jsonObject = new JSONObject(object);
					String result=jsonObject.getString("result");
					if("true".equalsIgnoreCase(result)){
						Toast.makeText(PayExpressStyleActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
						
						Intent data = new Intent();
						data.putExtra("deliveryId", deliveryId);
						// changeDelivery is forced to 2 on every successful save before it goes
						// into the result Intent.
						changeDelivery=2;
						data.putExtra("changeDelivery", changeDelivery);
						// Mode 3 returns the fee totals, mode 2 returns the chosen location text,
						// and mode 1 returns a fixed label in place of an address.
						if(deliveryId==3){
							data.putExtra("deliveryFeeTotal", deliveryFeeTotal);
							data.putExtra("feeTotal", feeTotal);
						}else if(deliveryId==2){
							data.putExtra("deliveryAddress", address_txt.getText().toString().trim());
						}else{
							data.putExtra("deliveryAddress", "客户自提");
						}
						// Result code 2 goes back to the caller, then the activity closes.
						PayExpressStyleActivity.this.setResult(2,data);  
						PayExpressStyleActivity.this.finish();
					}else {
						Message msg1=new Message();
						msg1.what = 201;
						msg1.obj = jsonObject.getString("message");
						handler.handleMessage(msg1);
					}
					
				} catch (Exception e) {
					e.printStackTrace();
					Message msg1=new Message();
					msg1.what = 201;
					msg1.obj = "连接服务器失败";
					handler.handleMessage(msg1);
				}
				break;
			case 203:
				try {
					String object=msg.obj.toString();
					JSONObject jsonObject = new JSONObject(object);
					String result=jsonObject.getString("result");
					if("true".equalsIgnoreCase(result)){
						DefaultAddressBean memberAddress=com.alibaba.fastjson.JSONObject.parseObject(object, DefaultAddressBean.class);
						// Same as code 200, except that the address comes from getOrderAddress,
						// and a result that is not true shows the server's message.
						address=memberAddress.getOrderAddress();
						consignee_name_txt.setText(address.getRealName());
						consignee_mobile_txt.setText(address.getCellphone());
						
						String addressTotal="";
						if(address.getProvinceName()!=null){
							addressTotal+=address.getProvinceName();
						}
						if(address.getCityName()!=null){
							addressTotal+=address.getCityName();
						}
						if(address.getDistrictName()!=null){
							addressTotal+=address.getDistrictName();
						}
						if(address.getAddress()!=null){
							addressTotal+=address.getAddress();
						}
						consignee_address_txt.setText(addressTotal);
						deliveryFeeTotal=jsonObject.getString("deliveryFeeTotal");
						feeTotal=jsonObject.getString("feeTotal");
						
					}else {
						Message msg1=new Message();
						msg1.what = 201;
						msg1.obj = jsonObject.getString("message");
						handler.handleMessage(msg1);
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
					Message msg1=new Message();
					msg1.what = 201;
					msg1.obj = "连接服务器失败";
					handler.handleMessage(msg1);
				}
				break;
			default:
				break;
			}
		}
	};
}
