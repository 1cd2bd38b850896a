/*
 * Lists product comments, each with the commenter's name, time, text and a five-star score.
 * getView masks 11-character names. Before lighting stars up to the score, it restores each star
 * to the drawable the layout gave it, so a recycled row never keeps stars from the row it showed
 * before.
 */
package com.drabera.dianshang.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabera.dianshang.R;
import com.drabera.dianshang.bean.Rows;

import java.util.ArrayList;

public class CommonAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<Rows> rows;
	ViewHolder holder;

	public CommonAdapter(Context context, ArrayList<Rows> rows) {
		this.context = context;
		this.rows = rows;
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.list_common_item, null);
			holder = new ViewHolder();
			holder.tv_name_one = (TextView) view.findViewById(R.id.tv_name_one);
			holder.tv_time_one = (TextView) view.findViewById(R.id.tv_time_one);
			holder.tv_content_one = (TextView) view
					.findViewById(R.id.tv_content_one);
			holder.comment_star_one = (ImageView) view
					.findViewById(R.id.comment_star_one);
			holder.comment_star_two = (ImageView) view
					.findViewById(R.id.comment_star_two);
			holder.comment_star_three = (ImageView) view
					.findViewById(R.id.comment_star_three);
			holder.comment_star_four = (ImageView) view
					.findViewById(R.id.comment_star_four);
			holder.comment_star_five = (ImageView) view
					.findViewById(R.id.comment_star_five);
			// Captured once per inflated view, these are the unselected star images from the
			// layout. They are kept in the holder so each rebind can reset the stars.
			holder.starDefaults = new Drawable[] {
					holder.comment_star_one.getDrawable(),
					holder.comment_star_two.getDrawable(),
					holder.comment_star_three.getDrawable(),
					holder.comment_star_four.getDrawable(),
					holder.comment_star_five.getDrawable() };

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		Rows row = rows.get(position);
		
		// 11-character names are phone numbers: hide the middle digits
		if(row.getMemberName().length()==11){
			// Keeps the first three and last four characters with four asterisks between them, so
			// "13812345678" shows as "138****5678" and the length stays 11.
			holder.tv_name_one.setText(row.getMemberName().substring(0, 3)+"****"+row.getMemberName().substring(7, 11));
		} else {
			holder.tv_name_one.setText(row.getMemberName());
		}

		holder.tv_time_one.setText(row.getCreateTime());
		holder.tv_content_one.setText(row.getCommentContent());

		// Without this reset, a row reused from a 5-star comment would still show five stars for a
		// lower score.
		holder.comment_star_one.setImageDrawable(holder.starDefaults[0]);
		holder.comment_star_two.setImageDrawable(holder.starDefaults[1]);
		holder.comment_star_three.setImageDrawable(holder.starDefaults[2]);
		holder.comment_star_four.setImageDrawable(holder.starDefaults[3]);
		holder.comment_star_five.setImageDrawable(holder.starDefaults[4]);
		// The cases have no break, so each one falls through to the lower ones: a score of 3
		// enters at case 3 and lights stars three, two and one. Scores outside 1 to 5 leave every
		// star at its default. A non-numeric score throws NumberFormatException from
		// Integer.valueOf.
		switch (Integer.valueOf(row.getCommentScore())) {
		case 5:
			holder.comment_star_five.setImageResource(R.drawable.comment_star_select);
		case 4:
			holder.comment_star_four.setImageResource(R.drawable.comment_star_select);
		case 3:
			holder.comment_star_three.setImageResource(R.drawable.comment_star_select);
		case 2:
			holder.comment_star_two.setImageResource(R.drawable.comment_star_select);
		case 1:
			holder.comment_star_one.setImageResource(R.drawable.comment_star_select);
		default:
			break;
		}

		return view;
	}

	class ViewHolder {
		private TextView tv_name_one;
		private TextView tv_time_one;
		private TextView tv_content_one;
		
		private ImageView  comment_star_one;
		private ImageView  comment_star_two;
		private ImageView  comment_star_three;
		private ImageView  comment_star_four;
		private ImageView  comment_star_five;
		private Drawable[] starDefaults;
	}
}
