/*
 * Feeds a strip of advertised goods, one cell per CommoList, each showing the goods name and a
 * picture loaded asynchronously by FinalBitmap. getView reuses recycled cells through a ViewHolder
 * kept as the view tag. It removes spaces from the name and moves the picture path onto the image
 * prefix stored in SharedPreferences. Both changes are written back into the CommoList objects, so
 * the caller's list is altered in place.
 */
package com.drabera.dianshang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabera.dianshang.R;
import com.drabera.dianshang.bean.CommoList;
import com.drabera.dianshang.utils.SharedPreferencesUtils;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

public class HorizontalListViewAdapter extends BaseAdapter{
	private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<CommoList> commoLists;
    /**
     * 图片的缓存类
     */
    FinalBitmap bitmap;
    /**
     * @param context 上下文
     * @param commoLists 广告栏商品列表
     */
	public HorizontalListViewAdapter(Context context,ArrayList<CommoList> commoLists){
		this.mContext=context;
		this.commoLists = commoLists;
		this.bitmap = new FinalBitmap(context);
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}
	/*
	 * 获得商品列表的总长度
	 */
	public int getCount() {
		return commoLists.size();
	}

	/*
	 * 返回当前项的位置
	 */
	public Object getItem(int i) {
		// Returns the index itself rather than the CommoList at that index.
		return i;
	}
	/*
	 * 获得当前第i项 
	 */
	public long getItemId(int i) {
		return i;
	}
	private static class ViewHolder {
		private ImageView mImage;
		private TextView mTitle;
	}
	public View getView(int i, View view, ViewGroup viewgroup) {  
		ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.list_item_test, null);
            
            holder.mImage = (ImageView) view.findViewById(R.id.img_list_item);
            holder.mTitle = (TextView) view.findViewById(R.id.text_list_item);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CommoList commoList=commoLists.get(i);
        
       System.out.println("单个广告栏："+commoList);
        // replace removes every space, not only those at the ends, so "Red Tea " becomes "RedTea";
        // the result is stored back into the item.
        commoList.setCommoName(commoList.getCommoName().replace(" ", "").toString().trim());
        holder.mTitle.setText(commoList.getCommoName());
        //配置默认加载图片
      bitmap.configDefaultLoadFailedImage(R.drawable.img_bg);
      bitmap.configDefaultLoadingImage(R.drawable.img_bg);
      String imgUrl=SharedPreferencesUtils.getStringPreference(mContext,SharedPreferencesUtils.SHARE_IMG_PATH_HEAD);
      
        // 图片地址的前缀不是当前图片服务器时，把 "images" 之前的部分换成当前前缀
        if(!commoList.getDefaultPic().contains(imgUrl)&&commoList.getDefaultPic().indexOf("images")>=0){
        	
        	// str is everything before the first "images". With prefix P and picture
        	// "old/images/a.jpg", str is "old/", so the picture becomes "Pimages/a.jpg". A picture
        	// that starts with "images" gives an empty str, so P is put in front of it.
        	String str=commoList.getDefaultPic().substring(0, commoList.getDefaultPic().indexOf("images"));
        	
        	commoList.setDefaultPic(str.isEmpty()?imgUrl+commoList.getDefaultPic():commoList.getDefaultPic().replace(str,imgUrl));
        }
        bitmap.display(holder.mImage, commoList.getDefaultPic());
        System.out.println("单个广告栏图片："+commoList.getDefaultPic());
        return view;
         
    }
}
