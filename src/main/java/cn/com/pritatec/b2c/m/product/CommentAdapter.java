/*
 * Binds each product comment to one row of the view_comment_item layout: the member name after
 * AppUtils.maskName, the comment score as a star rating, and the comment text. Every row uses the
 * same layout, whatever its position or item.
 */
package cn.com.pritatec.b2c.m.product;

import android.content.Context;

import cn.com.pritatec.b2c.utils.AppUtils;
import cn.com.pritatec.libs.b2c.data.response.ProductComment;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;

import java.util.List;

public class CommentAdapter extends CommonAdapter<ProductComment> {

    public CommentAdapter( Context context, List<ProductComment> datas ) {
        super(context, datas);
    }

    @Override public void convert( ViewHolder holder, ProductComment item ) {
        holder.setText(R.id.nameView, AppUtils.maskName(item.getMemberName()));
        holder.setRating(R.id.ratingView, (float) item.getCommentScore());
        holder.setText(R.id.commentInfoView, item.getCommentContent());
    }

    @Override public int getLayoutId( int pos, ProductComment item ) {
        return R.layout.view_comment_item;
    }
}
