/*
 * Binds a list of top-level categories to expandable rows. Each row shows the category name and an
 * icon loaded by URL through FinalBitmap. It also holds a hidden panel that, when opened, fills
 * with one tappable TextView per subcategory, and each of these opens SortSearchActivity. getView
 * binds rows and changeImageVisable toggles a row's panel. The two share the holder field and the
 * mLastPosition, mLastVisibility and mLastView fields, which together track the one row whose
 * panel was last toggled, so opening a row closes the previous one.
 */
package com.drabera.dianshang.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabera.dianshang.R;
import com.drabera.dianshang.bean.CategoryList;
import com.drabera.dianshang.bean.CategoryLists;
import com.drabera.dianshang.ui.SortSearchActivity;
import com.drabera.dianshang.utils.ProjectUtils;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class TestAdapter extends BaseAdapter{
    private Context context;
    List<CategoryLists> categoryLists;
    
    /**
     * Position of the row last toggled. It starts at -1 so no row matches before the first toggle,
     * which matters because mLastVisibility starts at 0, the value of View.VISIBLE.
     */
    private int mLastPosition;
    /**
     * View.VISIBLE or View.GONE: the panel state that the latest toggle left on mLastPosition.
     */
    private int mLastVisibility;
    /**
     * Row view last toggled, read back through its tag to collapse that panel when a different row
     * is toggled.
     */
    private View mLastView;

    /**
     * Overwritten for each subcategory, so each TextView keeps its own code in its tag, and the
     * click listener reads the tag rather than this field.
     */
    private String oprtCatNo;
	
	/**
	 * Shared scratch holder that getView and changeImageVisable reassign before each use, so it
	 * points at whichever row was handled last.
	 */
	ViewHolder holder = null;
	  private FinalBitmap bitmap;
    
	  
    // 构造器
    public TestAdapter(List<CategoryLists> categoryLists, Context context) {
        this.context = context;
        this.categoryLists = categoryLists;
        mLastPosition = -1;
        // 创建bitmap实例
        bitmap = new FinalBitmap(context);
    }
 
    // 返回层级数量
    public int getCount() {
        return categoryLists.size();
    }
 
    // 返回索引对应的层级对象
    public Object getItem(int position) {
        return categoryLists.get(position);
    }
 
    // 返回索引ID
    public long getItemId(int id) {
        return id;
    }
 

 
    // 获取视图对象
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
        	convertView = LayoutInflater.from(context).inflate(R.layout.list_fenlei_item, null);
    		holder = new ViewHolder();
    		holder.tv_first = (TextView) convertView.findViewById(R.id.tv_first);
    		holder.layout = (LinearLayout) convertView.findViewById(R.id.ll);
    		holder.textView1 = (TextView) convertView.findViewById(R.id.textView1);
    		holder.ll_show = (LinearLayout) convertView.findViewById(R.id.ll_show);
    		holder.ll_show2 = (LinearLayout) convertView.findViewById(R.id.ll_show2);
    		holder.ll_show3 = (LinearLayout) convertView.findViewById(R.id.ll_show3);
    		holder.ll_show4 = (LinearLayout) convertView.findViewById(R.id.ll_show4);
    		holder.tv_show = (ImageView) convertView.findViewById(R.id.tv_show);
    		holder.tv_arraw = (ImageView) convertView.findViewById(R.id.tv_arraw);
            // The holder is kept as the view's tag so that recycled views and changeImageVisable
            // can reach the child views again.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CategoryLists category = categoryLists.get(position);
        holder.tv_first.setText(category.getCatName());
       
        // 一级标题下的图片
        String imgUrl ="http://www.shop.example/res/base/images/category_app/icon_category_c_"+category.getCatNo()+".png";
		
        // The placeholder is shown while the icon loads and also if loading fails.
        bitmap.configDefaultLoadFailedImage(R.drawable.img_bg);
        bitmap.configDefaultLoadingImage(R.drawable.img_bg);

        bitmap.display(holder.tv_show, imgUrl);
		
        // A recycled convertView may still show another row's open panel, so an open mLastPosition
        // is reopened and refilled on this view and every other row is hidden.
        if (mLastPosition == position && mLastVisibility == View.VISIBLE) {
            // Hiding the panel first makes changeImageVisable take its GONE branch, which shows
            // the panel again and rebuilds the subcategory buttons for this position.
            holder.layout.setVisibility(View.GONE);
            changeImageVisable(convertView, position);
        } else {
            holder.layout.setVisibility(View.GONE);
            // Collapsed rows always show the down arrow, which replaces any up arrow left on a
            // recycled view.
            holder.tv_arraw.setImageResource(R.drawable.arraw_down);
        }
        return convertView;
    }
     
    /**
     * Toggles the panel of the row at position, whose view is view, after collapsing a different
     * previously toggled row and marking it GONE. Opening clears and rebuilds the four containers,
     * while closing only hides them. Example: with row 2 open, toggling row 5 hides row 2 and then
     * opens row 5, leaving mLastPosition 5 and mLastVisibility VISIBLE; toggling row 5 again
     * closes it and sets GONE.
     */
    public void changeImageVisable(View view, final int position) {
         
        // This step is skipped when the same row is toggled again, so that row's own visibility
        // below decides whether it opens or closes.
        if (mLastView != null && mLastPosition != position) {
            holder = (ViewHolder) mLastView.getTag();
            switch (holder.layout.getVisibility()) {
            case View.VISIBLE:
            	holder.layout.setVisibility(View.GONE);
            	holder.tv_arraw.setImageResource(R.drawable.arraw_down);
            	mLastVisibility = View.GONE;
                break;
            case View.GONE:
                break;
            default:
                break;
            }
        }
        mLastPosition = position;
        mLastView = view;
 
        holder = (ViewHolder) view.getTag();
        switch (holder.layout.getVisibility()) {
        case View.VISIBLE:
        	holder.layout.setVisibility(View.GONE);
        	holder.tv_arraw.setImageResource(R.drawable.arraw_down);
        	mLastVisibility = View.GONE;
            break;
        case View.GONE:
        	holder.layout.setVisibility(View.VISIBLE);
        	holder.tv_arraw.setImageResource(R.drawable.arraw_up);
        	mLastVisibility = View.VISIBLE;
        	// The containers are cleared first because they may still hold buttons from an earlier
        	// open of this view.
        	holder.ll_show.removeAllViews();
        	holder.ll_show2.removeAllViews();
        	holder.ll_show3.removeAllViews();
        	holder.ll_show4.removeAllViews();
        	for(int j=0;j<categoryLists.get(position).getCategoryList().size();j++){
        		final TextView textView = new TextView(context);
        		textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,1));
        		textView.setPadding(40, 25, 0, 25);
                textView.setText(((CategoryList) categoryLists.get(position).getCategoryList().get(j)).getOprtCatName());
                
                oprtCatNo = ((CategoryList) categoryLists.get(position).getCategoryList().get(j)).getOprtCatNo();
                textView.setTag(oprtCatNo);
                
                
                textView.setTextSize(15);
                textView.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						Intent intent = new Intent(context,SortSearchActivity.class);
						intent.putExtra("feilei", textView.getText().toString());
						intent.putExtra("oprtCatNo",(String)textView.getTag());
						intent.putExtra("main_tag", "0");
						// The context passed to the constructor must be an Activity, because it is
						// cast here for the animated launch.
						ProjectUtils.startActivityWithAnim((Activity)context,intent,/*type*/false,"1");
					}
				});
        		// Buttons go three per container in order: indexes 0-2, 3-5 and 6-8, then every
        		// index from 9 on into ll_show4. For example, 11 subcategories give 3, 3, 3 and 2.
        		if(j<3){
        			holder.ll_show.addView(textView);
        		}else if(j>=3&&j<6){
        			holder.ll_show2.addView(textView);
        		}else if(j>=6&&j<9){
        			holder.ll_show3.addView(textView);
        		}else{
        			holder.ll_show4.addView(textView);
        		}
        	}
        	
            break;
        default:
            break;
        }
    }

    
    private class ViewHolder {
        private TextView tv_first;
        private TextView textView1;
        private LinearLayout ll_show;
        private LinearLayout ll_show2;
        private LinearLayout ll_show3;
        private LinearLayout ll_show4;
        private LinearLayout layout;
        // 门户列表中加载图片
        private ImageView tv_show;
        private ImageView tv_arraw;
 
    }
 
}
