/*
 * Lists a member's favorite goods with a thumbnail, title and price, and lets each row cancel its
 * favorite. A click shows the shared progress dialog and starts a TestTask carrying the row's
 * Collect. The task fetches the delete address in the background. Back on the main thread it
 * dismisses the dialog, removes the Collect from the list on a "true" result, toasts the outcome
 * and refreshes the list. The list passed to the constructor is the one edited, so the caller's
 * list loses the entry too.
 */
package com.drabera.dianshang.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.drabera.dianshang.R;
import com.drabera.dianshang.bean.BaseData;
import com.drabera.dianshang.bean.Collect;
import com.drabera.dianshang.utils.JsonHelper;
import com.drabera.dianshang.utils.ProjectUtils;
import com.drabera.dianshang.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class CollectAdapter extends BaseAdapter {
	private List<Collect> collects = new ArrayList<Collect>();
	private Context context;
	ViewHolder holder;
	private FinalBitmap bitmap;
	/**
	 * One dialog is shared by every row and task; it is shown on click and dismissed in each
	 * task's onPostExecute.
	 */
	private ProgressDialog progressDialog;
	
	public CollectAdapter(Context context,List<Collect> collects) {
		this.context = context;
		this.collects = collects;
		bitmap = new FinalBitmap(context);
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("正在加载中...");
		System.out.println(""+collects.size());
	}

	@Override
	public int getCount() {
		return collects.size();
	}

	@Override
	public Object getItem(int position) {
		return collects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		
		if(view==null){
			view = LayoutInflater.from(context).inflate(R.layout.list_collect_item,null);
			holder = new ViewHolder();
			
			holder.goods_title = (TextView) view.findViewById(R.id.goods_title);
			holder.price_text = (TextView) view.findViewById(R.id.price_text);
			holder.cancle_collect = (TextView) view.findViewById(R.id.cancle_collect);
			holder.goods_img = (ImageView) view.findViewById(R.id.goods_img);
			
			view.setTag(holder);
		}else{
			holder = (ViewHolder) view.getTag();
		}
		
		final Collect collect = collects.get(position);
		
		// The image address is the stored path prefix plus the picture name. For a non-empty name
		// a size suffix is appended, and its extension depends on whether the name contains
		// ".png": "x.png" becomes prefix + "x.png_100x100.png", and "x.jpg" becomes prefix +
		// "x.jpg_100x100.jpg".
		String url = SharedPreferencesUtils.getStringPreference(context, SharedPreferencesUtils.SHARE_IMG_PATH_HEAD)+collect.getDefaultPic();
		if(collect.getDefaultPic()!=null && !"".equals(collect.getDefaultPic())){
			if(collect.getDefaultPic().contains(".png")){
				url += "_100x100.png";
			}else{
				url += "_100x100.jpg";
			}
		}
		// Both placeholders use the same background drawable, shown while loading and again if the
		// load fails.
		bitmap.configDefaultLoadFailedImage(R.drawable.img_bg);
		bitmap.configDefaultLoadingImage(R.drawable.img_bg);
		bitmap.display(holder.goods_img, url);
		
		holder.goods_title.setText(collect.getCommoName());
		holder.price_text.setText("¥ " + collect.getCommoPrice());
		
		holder.cancle_collect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				progressDialog.show();
				// The position travels as a string and is parsed back in the task. It is the index
				// at bind time; the task removes this row's favorite when it finishes.
				TestTask task = new TestTask();
				task.collect = collect;
				task.execute(String.format("https://shop.example/%s",
						"mall/member/mobileDeleteMyCollect.ihtml?jsonpCallback=0"
						+ "&collectId="+collect.getId()),""+position);
			}
		});
		
		return view;
	}
	
	class TestTask extends AsyncTask<String, Void, String> {
		   /**
		    * Set from the second execute argument in doInBackground.
		    */
		   private int position = 0;
		   private Collect collect;
		   
		   protected String doInBackground(String... params) {
			   // params[0] is the request address and params[1] is the row index as text.
			   position = Integer.parseInt(params[1]);
			   return JsonHelper.getJson(params[0]);
		   }
		  @Override
		   protected void onPostExecute(String result) {
		    super.onPostExecute(result);
		    progressDialog.dismiss();
		    if(result != null && !"".equals(result)){
		    	result = ProjectUtils.getJson(result);
		    	// The body first passes through ProjectUtils.getJson and is then parsed as
		    	// BaseData. Only a result of exactly "true" counts as success; otherwise the
		    	// server's message is shown.
		    	if(JSONObject.parseObject(result, BaseData.class).getResult().equals("true")){
		    		// Removal goes by the Collect object, so the index parsed in doInBackground
		    		// does not decide which entry is removed.
		    		collects.remove(collect);
		    		Toast.makeText(context, "取消收藏成功", Toast.LENGTH_SHORT).show();
		    	}else{
		    		Toast.makeText(context, JSONObject.parseObject(result, BaseData.class).getMessage(), Toast.LENGTH_SHORT).show();
		    	}
		    }else{
		    	Toast.makeText(context, "服务器连接失败", Toast.LENGTH_SHORT).show();
		    }
		    // Runs on success and on failure alike, so the list is redrawn either way.
		    notifyDataSetChanged();
		   }
	}
	
	private class ViewHolder{
		private TextView goods_title;
		private TextView price_text;
		private TextView cancle_collect;
		private ImageView goods_img;
	}

}
