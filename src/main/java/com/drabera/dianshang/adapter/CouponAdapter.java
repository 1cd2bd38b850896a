/*
 * Renders a member's coupons as list rows. Each bind picks the row background from the face value,
 * then swaps in a gray one when the delete state is "-5". It also marks the checked coupon and
 * formats the minimum spend, face value, coupon number and validity range for display.
 */
package com.drabera.dianshang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabera.dianshang.R;
import com.drabera.dianshang.bean.Coupons;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends BaseAdapter {
	private List<Coupons> coupons = new ArrayList<Coupons>();
	private Context context;
	ViewHolder holder;
	
	/**
	 * Both formats are used from getView. The first reads the server's timestamps; the second
	 * writes the date part shown to the user.
	 */
	public SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	public SimpleDateFormat sDF= new SimpleDateFormat("yyyy-MM-dd");
	
	public CouponAdapter(Context context,List<Coupons> coupons) {
		this.context = context;
		this.coupons = coupons;
	}

	@Override
	public int getCount() {
		return coupons.size();
	}

	@Override
	public Object getItem(int position) {
		return coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		
		if(view==null){
			view = LayoutInflater.from(context).inflate(R.layout.list_coupon_item,null);
			holder = new ViewHolder();
			
			holder.coupon_ll = (LinearLayout) view.findViewById(R.id.coupon_ll);
			holder.checked_img = (ImageView) view.findViewById(R.id.checked_img);
			holder.couponsName_txt = (TextView) view.findViewById(R.id.couponsName_txt);
			holder.require_txt = (TextView) view.findViewById(R.id.require_txt);
			holder.faceValue_txt = (TextView) view.findViewById(R.id.faceValue_txt);
			holder.couponsNo_txt = (TextView) view.findViewById(R.id.couponsNo_txt);
			holder.coupons_date_txt = (TextView) view.findViewById(R.id.coupons_date_txt);
			
			view.setTag(holder);
		}else{
			holder = (ViewHolder) view.getTag();
		}
		
		Coupons coupon = coupons.get(position);
		
		// Only a checked value of exactly 1 shows the tick; any other value hides it.
		if(coupon.getCheckedCoupon()==1){
			holder.checked_img.setVisibility(View.VISIBLE);
		}else{
			holder.checked_img.setVisibility(View.GONE);
		}
		
		// A non-numeric face value throws NumberFormatException here and aborts the bind.
		double faceValue = Double.parseDouble(coupon.getFaceValue());
		// Up to 5 is green, above 5 up to 100 is orange, and above 100 is purple. For example, 50
		// gives orange and 100.01 gives purple.
		if(faceValue<=5){
			holder.coupon_ll.setBackgroundResource(R.drawable.small_green);
		}else if(faceValue>5 && faceValue<=100){
			holder.coupon_ll.setBackgroundResource(R.drawable.middle_orange);
		}else if(faceValue>100){
			holder.coupon_ll.setBackgroundResource(R.drawable.big_purple);
		}
		
		// Checked after the tiers, so a delState of "-5" replaces whatever color the face value
		// chose.
		if(coupon.getDelState()!=null && coupon.getDelState().equals("-5")){
			holder.coupon_ll.setBackgroundResource(R.drawable.offdate_gray);
		}
		
		holder.couponsName_txt.setText(coupon.getCouponsName());	
		if(coupon.getLowestConsume()!=null && !coupon.getLowestConsume().equals("")){
			// The amount is truncated to a whole number, so "99.9" shows as 99.
			holder.require_txt.setText("满"+(int)Double.parseDouble(coupon.getLowestConsume())+"元可用");
		}else{
			holder.require_txt.setText("");
		}
		// The face value is truncated the same way, so 9.9 shows as 9.
		holder.faceValue_txt.setText((int)faceValue+"");
		holder.couponsNo_txt.setText("券号："+coupon.getCouponsNo());
		String date = "";
		try {
			// Both times are parsed before anything is assigned, so if either one fails to parse,
			// the label stays empty. Each time is reduced to its yyyy-MM-dd part, and the two are
			// joined by " 至 ".
			date = sDF.format(format.parse(coupon.getStartTime()))+" 至 "+sDF.format(format.parse(coupon.getEndTime()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		holder.coupons_date_txt.setText(date);
		
		return view;
	}
	
	class ViewHolder{
		private LinearLayout coupon_ll;
		private ImageView checked_img;
		private TextView couponsName_txt;
		private TextView require_txt;
		private TextView faceValue_txt;
		private TextView couponsNo_txt;
		private TextView coupons_date_txt;
	}

}
