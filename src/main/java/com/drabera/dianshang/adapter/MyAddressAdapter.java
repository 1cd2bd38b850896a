/*
 * Lists the member's delivery addresses, one row per address, with name, phone, joined address
 * text and a default marker. Each row has set-default, edit and delete actions. Set-default and
 * delete open the shared progress dialog and run a TestTask, which fetches the URL off the main
 * thread. When it finishes, the task closes the dialog, shows the server message and asks the
 * hosting MyAddressActivity to reload, so the context must be that activity. Edit passes the row's
 * MemberAddressList to UpdateAdressActivity. A SparseArray separately maps selected positions to
 * their addresses through addItem and delItem.
 */
package com.drabera.dianshang.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.drabera.dianshang.R;
import com.drabera.dianshang.bean.BaseData;
import com.drabera.dianshang.bean.MemberAddressList;
import com.drabera.dianshang.ui.MyAddressActivity;
import com.drabera.dianshang.ui.UpdateAdressActivity;
import com.drabera.dianshang.utils.DialogUtils;
import com.drabera.dianshang.utils.JsonHelper;
import com.drabera.dianshang.utils.ProjectUtils;

import java.util.List;

public class MyAddressAdapter extends BaseAdapter {
	private Context context;
	private List<MemberAddressList> memberAddressLists;
	/**
	 * Reassigned on every getView; the click listeners never read it and use the captured final
	 * position and memberAddressList instead.
	 */
	ViewHolder holder;
	//存储所有选择的地址，标识索引和下单地址的对应关系
	private SparseArray<MemberAddressList>  sparseArray;//存储已勾选的索引和对应的地址
	public MyAddressAdapter(Context context,List<MemberAddressList> memberAddressLists){
		this.context=context;
		this.memberAddressLists=memberAddressLists;
		this.sparseArray=new SparseArray<MemberAddressList>();
	}
	@Override
	public int getCount() {
		return memberAddressLists.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the address itself, unlike getItemId, which returns the position.
		return memberAddressLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.list_myaddress_item, null);
			holder=new ViewHolder();
			holder.textView1=(TextView) convertView.findViewById(R.id.textView1);
			holder.textView2=(TextView) convertView.findViewById(R.id.textView2);
			holder.textView3=(TextView) convertView.findViewById(R.id.textView3);
			holder.default_ll=(LinearLayout) convertView.findViewById(R.id.default_ll);
			holder.default_img=(ImageView) convertView.findViewById(R.id.default_img);
			holder.edit_ll=(LinearLayout) convertView.findViewById(R.id.edit_ll);
			holder.delete_ll=(LinearLayout) convertView.findViewById(R.id.delete_ll);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		
		final MemberAddressList memberAddressList=memberAddressLists.get(position);
		System.out.println("单个收货地址："+memberAddressList);
		holder.textView1.setText(memberAddressList.getRealName());
		holder.textView2.setText(memberAddressList.getCellphone());
		// Missing parts are skipped and the rest are joined with no separator: province "A", city
		// null, district "C", address "D" gives "ACD".
		String str="";
		if(memberAddressList.getProvinceName()!=null){
			str+=memberAddressList.getProvinceName();
		}
		if(memberAddressList.getCityName()!=null){
			str+=memberAddressList.getCityName();
		}
		if(memberAddressList.getDistrictName()!=null){
			str+=memberAddressList.getDistrictName();
		}
		if(memberAddressList.getAddress()!=null){
			str+=memberAddressList.getAddress();
		}
		holder.textView3.setText(str);
		//设置默认选项
		if(memberAddressList.getIsdefault()!=null){
			if(memberAddressList.getIsdefault().equals("1")){
				holder.default_img.setImageResource(R.drawable.select);
			}else{
				holder.default_img.setImageResource(R.drawable.unselect);
			}
		}else{
			holder.default_img.setImageResource(R.drawable.unselect);
		}
		holder.default_ll.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DialogUtils.getInstance().dialogShow(context);
				// The address number goes into the query string. The task type "2" marks a
				// set-default call, and the row position is sent as text in the second parameter.
				String url=String.format("https://www.shop.example/%s","mall/member/memberAddress/mobileSetDefaultAddress.ihtml?jsonpCallback=0&addressNo="+memberAddressList.getAddressNo());
				new TestTask("2").execute(new String[]{url,""+position});
				
			}
		});
		holder.edit_ll.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(context,UpdateAdressActivity.class);
				intent.putExtra("memberAddressList", memberAddressList);
				
				// The cast requires the adapter's context to be an Activity.
				ProjectUtils.startActivityWithAnim((Activity) context, intent, false, "1");
			}
		});
		holder.delete_ll.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder=new AlertDialog.Builder(context);
				builder.setTitle("提示").setMessage("是否删除？");
				// Only the positive button sends the delete request (task type "1"). The negative
				// button leaves everything unchanged and just closes the dialog.
				builder.setPositiveButton(" 是  ", new   DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialoginterface, int i)
					{
						DialogUtils.getInstance().dialogShow(context);
						String url=String.format("https://www.shop.example/%s","mall/member/memberAddress/mobileDelAddress.ihtml?jsonpCallback=0&addressNo="+memberAddressList.getAddressNo());
						new TestTask("1").execute(new String[]{url,""+position});
					}
				}).setNegativeButton(" 否 ", new   DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialoginterface, int i)
					{
						
					}
				});
				builder.create().show();
			}
		});
		return convertView;
	}
	/**
	 * type selects the branch in onPostExecute: "1" is handled as a delete, and any other value as
	 * set-default. In both branches the server message is toasted whether result is "true" or not.
	 */
	class TestTask extends AsyncTask<String, Void, String> {
		public String type;
		private int position=0;
		private TestTask(String type){
			this.type=type;
		}
		@Override
		protected String doInBackground(String... params) {
			
			// Runs on a background thread. params[0] is the URL and params[1] the row position as
			// text; a non-numeric position throws NumberFormatException.
			this.position=Integer.parseInt(params[1]);
			return JsonHelper.getJson(params[0]);
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			DialogUtils.getInstance().dialogDismiss();
			
			// A null or empty body is treated as a connection failure: a toast is shown and the
			// list is not reloaded.
			if(result!=null&&!"".equals(result)){
				// After any non-empty body, whichever type and result, the activity's
				// getMyAddress1 is called, which casts the context to MyAddressActivity.
				String json=ProjectUtils.getJson(result);
				if(type.equals("1")){//删除
					BaseData baseData=JSONObject.parseObject(json, BaseData.class);
					if(baseData.getResult().equals("true")){
						Toast.makeText(context, JSONObject.parseObject(json, BaseData.class).getMessage(), Toast.LENGTH_SHORT).show();
						
					}else{
						Toast.makeText(context, JSONObject.parseObject(json, BaseData.class).getMessage(), Toast.LENGTH_SHORT).show();
					}
				}else{//默认设置
					BaseData baseData=JSONObject.parseObject(json, BaseData.class);
					if(baseData.getResult().equals("true")){
						Toast.makeText(context, JSONObject.parseObject(json, BaseData.class).getMessage(), Toast.LENGTH_SHORT).show();
						
					}else{
						Toast.makeText(context, JSONObject.parseObject(json, BaseData.class).getMessage(), Toast.LENGTH_SHORT).show();
					}
				}
				((MyAddressActivity)context).getMyAddress1();
			}else{
				Toast.makeText(context, "服务器连接失败", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	private class ViewHolder{
		private TextView textView1;
		private TextView textView2;
		private TextView textView3;
		private ImageView default_img;
		private LinearLayout default_ll;
		private LinearLayout edit_ll;
		private LinearLayout delete_ll;
	}
	/**
	 * 添加已选择的地址
	 * @param pos
	 */
	public void addItem(int pos){
		// put replaces any address already stored under pos. pos must be a valid list index, or
		// get throws.
		sparseArray.put(pos, memberAddressLists.get(pos));
	}
	/**
	 * 清除指定位置的地址，一般是取消选择或者删除选择
	 * @param pos
	 */
	public void delItem(int pos){
		// Deleting a position that was never added does nothing.
		sparseArray.delete(pos);
	}
	public SparseArray<MemberAddressList> getSparseArray() {
		// Returns the adapter's own map, so changes the caller makes affect the selection.
		return sparseArray;
	}
	public void setSparseArray(SparseArray<MemberAddressList> sparseArray) {
		// Replaces the whole selection; the given SparseArray is kept by reference.
		this.sparseArray = sparseArray;
	}
}
