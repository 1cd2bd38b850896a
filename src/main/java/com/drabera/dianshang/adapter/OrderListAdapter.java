/*
 * Shows the member's orders, one row each with order number, creation time, total and state name.
 * Rows whose state name is "待发货" show an electronic-code entry. Tapping it encodes the order
 * number and the delivery phone, joined by "#", into a QR bitmap shown in a MyDialog. The cancel
 * entry is hidden on every row but still wired to cancelOrder, which sends a GET through the
 * cookie-carrying HttpUtils. A single ProgressDialog, built in the constructor, is shown before
 * that request and dismissed on success or failure.
 */
package com.drabera.dianshang.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.drabera.dianshang.R;
import com.drabera.dianshang.bean.BaseData;
import com.drabera.dianshang.bean.Order;
import com.drabera.dianshang.custom.MyDialog;
import com.drabera.dianshang.utils.ProjectUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.Hashtable;
import java.util.List;

public class OrderListAdapter extends BaseAdapter {
	private Context context;
	private List<Order> orders;
	ViewHolder viewHolder=null;
	private HttpUtils httpUtils;
	private ProgressDialog progressDialog;
	
	/**
	 * Both the encoded matrix and the bitmap use these sizes, so the pixel loop indexes y *
	 * QR_WIDTH + x within an array of QR_WIDTH * QR_HEIGHT ints.
	 */
	int QR_WIDTH = 300, QR_HEIGHT = 300;
	
	public OrderListAdapter(Context context,List<Order> orders){
		this.context=context;
		this.orders=orders;
		this.httpUtils=new HttpUtils();
		// Cookies are attached here and again before each cancel request.
		ProjectUtils.addCookie(context, httpUtils);
		progressDialog=new ProgressDialog(context);
		progressDialog.setMessage("正在加载中...");
	}
	@Override
	public int getCount() {
		return orders.size();
	}
	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.list_order_item, null);
			this.viewHolder=new ViewHolder();
			
			this.viewHolder.textView2=(TextView) convertView.findViewById(R.id.textView2);
			this.viewHolder.textView7=(TextView) convertView.findViewById(R.id.textView7);
			this.viewHolder.textView5=(TextView) convertView.findViewById(R.id.textView5);
			this.viewHolder.textView8=(TextView) convertView.findViewById(R.id.textView8);
			this.viewHolder.cancel_order=(TextView) convertView.findViewById(R.id.cancel_order);
			this.viewHolder.ecode_txt=(TextView) convertView.findViewById(R.id.ecode_txt);
			convertView.setTag(viewHolder);
		}else{
			this.viewHolder=(ViewHolder) convertView.getTag();
		}
		final Order order=orders.get(position);
		this.viewHolder.textView2.setText(order.getOrderNo());
		this.viewHolder.textView7.setText(order.getCreateTime());
		this.viewHolder.textView5.setText("￥"+order.getFeeTotal());
		this.viewHolder.textView8.setText(order.getOrderStateName());
		// The cancel entry is hidden on every row, whatever the order state.
		this.viewHolder.cancel_order.setVisibility(View.GONE);
		//待发货的订单显示电子码入口
		if(order.getOrderStateName().equals("待发货")){
			this.viewHolder.ecode_txt.setVisibility(View.VISIBLE);
		}else{
			this.viewHolder.ecode_txt.setVisibility(View.GONE);
		}
		this.viewHolder.cancel_order.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				progressDialog.show();
				ProjectUtils.addCookie(context, httpUtils);
				cancelOrder(position,order.getOrderNo(),"");
				
			}
		});
		this.viewHolder.ecode_txt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Order "123" with phone "555" encodes "123#555". The order must have an address,
				// or getCellphone is called on null.
				createImage(order.getOrderNo()+"#"+order.getOrderAddress().getCellphone());
			}
		});
		return convertView;
	}
	Bitmap bitmap;
	/**生成二维码并在对话框中显示
	 * content 要生成二维码的文本，或者url*/ 
	private void createImage(String content) 
	{ 
		
		try {
			QRCodeWriter writer = new QRCodeWriter();
			Log.i("生成二维码", "生成的文本："+content);
			// Null or empty content returns before any encoding, so no dialog appears.
			if(content == null || "".equals(content) || content.length() < 1)
			{
				return  ;
			}
			BitMatrix martix = writer.encode(content, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT);
			System.out.println("w:" + martix.getWidth() + "h:" + martix.getHeight()); 
			Hashtable<EncodeHintType,String> hints = new Hashtable<EncodeHintType,String>();
			// The hint makes non-ASCII text be encoded as UTF-8 in the symbol.
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8");// 设置二维码内容的编码

			BitMatrix bitMatrix = new QRCodeWriter().encode(content,BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
			int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
			// Each set module becomes opaque black (0xff000000) and each unset one opaque white,
			// filled row by row.
			for (int y = 0; y < QR_HEIGHT; y++) {
				for (int x = 0; x < QR_WIDTH; x++) {
					if(bitMatrix.get(x, y)){
						pixels[y * QR_WIDTH + x] = 0xff000000;
					} 
					else{
						pixels[y * QR_WIDTH + x] =0xffffffff;
					} 
				}
			}
			
			// ARGB_8888 matches the packed ARGB ints in pixels, so setPixels copies them
			// unchanged.
			bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);

			System.out.println(Environment.getExternalStorageDirectory());
			final MyDialog dialog = new MyDialog(context, R.style.MyDialog);
			// The dialog's layout must contain ecode_img. The bitmap is also kept in the bitmap
			// field.
			ImageView ecode_img=((ImageView)dialog.findViewById(R.id.ecode_img));
			ecode_img.setImageBitmap(bitmap);
			dialog.show();
		} catch (WriterException e) {

			// Only WriterException is caught; it is logged and no dialog is shown.
			e.printStackTrace();

		} 
	}
	/**
	 * 取消订单
	 * @param position
	 * @param orderNo
	 * @param reson
	 */
	private void cancelOrder(final int position, String orderNo, String reson) {
		// The click handler always passes an empty reason.
		String url=String.format("https://www.shop.example/%s", "mall/myorder/mobileCancelOrder.ihtml?jsonpCallback=0&orderNo="+orderNo+"&reson="+reson);
		httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> info) {
				progressDialog.dismiss();
				String json=ProjectUtils.getJson(info.result);
				System.out.println("取消订单："+json);
				BaseData baseData=JSONObject.parseObject(json, BaseData.class);
				// Only a "true" result toasts and removes the row at the index captured when the
				// row was bound; the list is refreshed either way.
				if(baseData.getResult().equals("true")){
					Toast.makeText(context, JSONObject.parseObject(json, BaseData.class).getMessage().toString(), Toast.LENGTH_SHORT).show();
					orders.remove(position);
				}
				OrderListAdapter.this.notifyDataSetChanged();
			}
			
			@Override
			public void onFailure(HttpException error, String msg) {
				// A network failure only closes the progress dialog; the user gets no message.
				progressDialog.dismiss();
			}
		});
	}
	class ViewHolder{
		private TextView textView2;
		private TextView textView5;
		private TextView textView7;
		private TextView textView8;
		private TextView cancel_order;
		private TextView ecode_txt;
	}
	
}
