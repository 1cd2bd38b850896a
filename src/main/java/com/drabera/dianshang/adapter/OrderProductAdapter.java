/*
 * Lists the goods inside one order, each row showing a picture, name, quantity, unit price and
 * weight. getView reuses recycled rows through a ViewHolder tag. It builds a thumbnail URL from
 * the image prefix stored in SharedPreferences plus the product picture path and a 100x100 suffix.
 * It then loads that URL with FinalBitmap, with a placeholder shown while loading and on failure.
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
import com.drabera.dianshang.bean.OrderItemVo;
import com.drabera.dianshang.utils.SharedPreferencesUtils;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class OrderProductAdapter extends BaseAdapter {
	private Context context;
	private List<OrderItemVo> orderList;
	private FinalBitmap bitmap;
	
	public OrderProductAdapter(Context context, List<OrderItemVo> orderList) {
		this.context = context;
		this.orderList = orderList;
		bitmap = new FinalBitmap(context);
		// orderList must be non-null; its size is printed when the adapter is built.
		System.out.println("个数：  "+orderList.size()+"  ");
	}

	@Override
	public int getCount() {
		return orderList.size();
	}

	@Override
	public Object getItem(int position) {
		return orderList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.list_orderproduct_item, null);
			ViewHolder holder=new ViewHolder();
			holder.goods_img=(ImageView)convertView.findViewById(R.id.goods_img);
			holder.goods_lay=(LinearLayout) convertView.findViewById(R.id.goods_lay);
			holder.goods_title=(TextView) convertView.findViewById(R.id.goods_title);
			holder.product_num_text=(TextView) convertView.findViewById(R.id.product_num_text);
			holder.price_text=(TextView) convertView.findViewById(R.id.price_text);
			holder.weight_text=(TextView) convertView.findViewById(R.id.weight_text);
			
			convertView.setTag(holder);
		}
		// The holder is read from the tag for both new and recycled rows, so binding below is
		// shared.
		ViewHolder holder=(ViewHolder) convertView.getTag();
		OrderItemVo orderItemVo=orderList.get(position);
		
		// The prefix is always joined to the picture path; the size suffix is added only when the
		// path is non-null and non-empty.
		String url=SharedPreferencesUtils.getStringPreference(context, SharedPreferencesUtils.SHARE_IMG_PATH_HEAD)+orderItemVo.getProdPic();
		if(orderItemVo.getProdPic()!=null&&!"".equals(orderItemVo.getProdPic())){
				// The checks are case-sensitive. ".png" gives "_100x100.png" and ".JPG" gives
				// "_100x100.JPG"; anything else, such as ".Png" or ".jpeg", falls back to
				// "_100x100.jpg". For example, "p/a.png" becomes prefix + "p/a.png_100x100.png".
				if(orderItemVo.getProdPic().contains(".png")){
					url+="_100x100.png";
				}else if(orderItemVo.getProdPic().contains(".JPG")){
					url+="_100x100.JPG";
				}else{
					url+="_100x100.jpg";
				}
		}
		bitmap.configDefaultLoadFailedImage(R.drawable.img_bg);
		bitmap.configDefaultLoadingImage(R.drawable.img_bg);
		bitmap.display(holder.goods_img, url);
		holder.goods_title.setText(orderItemVo.getProdName());
		holder.product_num_text.setText(""+orderItemVo.getQuantity());
		holder.price_text.setText("¥ "+orderItemVo.getPrice());
		// The weight is shown as given, followed by "kg".
		holder.weight_text.setText(orderItemVo.getWeight()+"kg");
		return convertView;
	}
	
	public class ViewHolder{
	    public  ImageView goods_img;//图片
	    public  LinearLayout goods_lay;//整个布局
	    public TextView goods_title;//商品标题
		public TextView product_num_text;//数量
		public TextView price_text;//商品单价
		public TextView weight_text;//商品重量
	}
}
