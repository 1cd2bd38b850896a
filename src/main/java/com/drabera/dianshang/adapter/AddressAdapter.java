/*
 * Shows a list of member addresses with a per-row selection marker. The caller's list is held
 * directly and read by getView for each row. addItem and delItem record or drop a row index in a
 * SparseArray, and getView shows imageView1 only for indices present there. getSparseArray and
 * setSparseArray expose that selection map so a screen can read or replace the chosen addresses.
 */
package com.drabera.dianshang.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabera.dianshang.R;
import com.drabera.dianshang.bean.MemberAddressList;

import java.util.List;

public class AddressAdapter extends BaseAdapter {
	private Context context;
	private List<MemberAddressList> memberAddressLists;
	/**
	 * One holder field is reused across all rows. getView reassigns it from the new or recycled
	 * view before each bind, so its value only holds for the row being bound.
	 */
	ViewHolder holder;
	/**
	 * Selected rows, keyed by row index, with the address at that index as the value.
	 */
	private SparseArray<MemberAddressList> sparseArray;
	
	public AddressAdapter(Context context, List<MemberAddressList> memberAddressLists) {
		this.context = context;
		this.memberAddressLists = memberAddressLists;
		this.sparseArray = new SparseArray<MemberAddressList>();
		System.out.println(""+memberAddressLists);
	}
	

	@Override
	public int getCount() {
		return memberAddressLists.size();
	}

	@Override
	public Object getItem(int position) {
		return memberAddressLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		
		if(view==null){
			view = LayoutInflater.from(context).inflate(R.layout.list_address_item,null);
			holder = new ViewHolder();
			
			holder.textView1 = (TextView) view.findViewById(R.id.textView1);
			holder.textView2 = (TextView) view.findViewById(R.id.textView2);
			holder.textView3 = (TextView) view.findViewById(R.id.textView3);
			holder.tv_right = (TextView) view.findViewById(R.id.tv_right);
			holder.imageView1 = (ImageView) view.findViewById(R.id.imageView1);
			
			view.setTag(holder);
		}else{
			holder = (ViewHolder) view.getTag();
		}
		
		MemberAddressList memberAddressList = memberAddressLists.get(position);
		
		
		holder.textView1.setText(memberAddressList.getRealName());
		holder.textView2.setText(memberAddressList.getCellphone());
		
		// Parts are joined with no separator and null parts are skipped, so province "A", a null
		// city, district "C" and address "D" give "ACD".
		String address = "";
		if(memberAddressList.getProvinceName()!=null){
			address += memberAddressList.getProvinceName();
		}
		if(memberAddressList.getCityName()!=null){
			address += memberAddressList.getCityName();
		}
		if(memberAddressList.getDistrictName()!=null){
			address += memberAddressList.getDistrictName();
		}
		if(memberAddressList.getAddress()!=null){
			address += memberAddressList.getAddress();
		}
		holder.textView3.setText(address);
		// The right-side label is hidden on every row of this list.
		holder.tv_right.setVisibility(View.GONE);

		if(sparseArray.get(position)!=null){
			holder.imageView1.setVisibility(View.VISIBLE);
		}else{
			holder.imageView1.setVisibility(View.GONE);
		}
		
		return view;
	}
	
	public void addItem(int pos){
		// Stores the item currently at pos; an out-of-range pos throws from the list get.
		sparseArray.put(pos, memberAddressLists.get(pos));
	}
	
	public void delItem(int pos){
		// Deleting a key that is absent does nothing, so repeated deletes are harmless.
		sparseArray.delete(pos);
	}
	
	private class ViewHolder{
		private TextView textView1;
		private TextView textView2;
		private TextView textView3;
		private TextView tv_right;
		private ImageView imageView1;
	}


	public SparseArray<MemberAddressList> getSparseArray() {
		return sparseArray;
	}


	public void setSparseArray(SparseArray<MemberAddressList> sparseArray) {
		this.sparseArray = sparseArray;
	}
	

}
