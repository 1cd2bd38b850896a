/*
 * A floor header row showing an optional icon, a title, and a "more" label with its own icon, all
 * styled from one FloorHeadViewItem. setData stores the item and applies its alignment, texts,
 * colors and images. A tap on the header passes the stored item to JumpUtils.jumpFromHead, so
 * before setData is called a tap passes null.
 */
package cn.com.pritatec.b2c.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pritatec.b2c.utils.AppUtils;
import cn.com.pritatec.b2c.utils.JumpUtils;
import cn.com.pritatec.libs.b2c.data.code.CodeMap;
import cn.com.pritatec.libs.b2c.data.view.FloorHeadViewItem;

import com.bumptech.glide.Glide;
import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.text.StringUtils;

public class FloorHeadView extends LinearLayout {

    @BindView(R.id.titleImageView) ImageView  titleImageView;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.floorTitleAlign) LinearLayout floorTitleAlign;
    @BindView(R.id.more) TextView more;
    @BindView(R.id.moreIcon) ImageView  moreIcon;

    private Context          context;
    private FloorHeadViewItem data;

    public FloorHeadView(Context context) {
        super(context);
        initView(context);
    }

    public FloorHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FloorHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // Inflation must happen before binding so the bound views exist. The context is stored
        // here because setData uses it for Glide.
        inflate(context, R.layout.view_floor_head_inner, this);
        this.context = context;
        ButterKnife.bind(this);
    }

    @OnClick(R.id.floorHead) void onclickFloorHead() {
        JumpUtils.jumpFromHead(getContext(), data);
    }

    public void setData(FloorHeadViewItem data) {
        // Null data is ignored, and the previous item and its display are kept.
        if (data != null) {
            this.data = data;
            // Only Left and Center are distinguished. Center centers the title block, while Left
            // and any other mapped value align it left. An unmapped value (a null lookup) keeps
            // the current gravity.
            CodeMap.FloorTitleAlign     floorTitleAlignInt = CodeMap.FloorTitleAlign.get(data.getFloorTitleAlign());
            if (floorTitleAlignInt != null) {
                switch (floorTitleAlignInt) {
                    case Left:
                        floorTitleAlign.setGravity(Gravity.LEFT);
                        break;
                    case Center:
                        floorTitleAlign.setGravity(Gravity.CENTER);
                        break;
                    default:
                        floorTitleAlign.setGravity(Gravity.LEFT);
                        break;
                }
            }

            // The title icon is shown only for a non-blank path; otherwise it is GONE and takes no
            // space.
            if (StringUtils.isNotBlank(data.getFloorIcon())) {
                Glide.with(context).load(AppUtils.resolveLocalPath(data.getFloorIcon())).into(titleImageView);
                titleImageView.setVisibility(VISIBLE);
            } else {
                titleImageView.setVisibility(GONE);
            }

            title.setText(data.getFloorName());
            title.setTextColor(AppUtils.parseColor(data.getFloorNameColor()));
            // This centers the text inside the title view; the row's placement comes from
            // floorTitleAlign.
            title.setGravity(Gravity.CENTER);

            // Unlike the title icon, the more icon is loaded without checking whether its path is
            // blank.
            Glide.with(context).load(AppUtils.resolveLocalPath(data.getMoreIcon())).into(moreIcon);
            more.setText(data.getMoreName());
            more.setTextColor(AppUtils.parseColor(data.getMoreNameColor()));
            // The background color is set on the alignment container, not on this view.
            floorTitleAlign.setBackgroundColor(AppUtils.parseColor(data.getBackgroundColor()));
        }
    }

}
