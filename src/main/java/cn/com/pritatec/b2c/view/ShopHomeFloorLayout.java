/*
 * Shows one shop-home floor: a title above a grid of product items, where tapping an item opens
 * that product's page. The constructors inflate the inner layout, bind the grid and title, and
 * attach a FloorRecommendAdapter that shares the floors list with this view. setData refills that
 * same list in place and notifies the adapter, so the adapter never has to be replaced. Click
 * positions index into the same list, which keeps them in step with what the grid shows.
 */
package cn.com.pritatec.b2c.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pritatec.b2c.adapter.FloorRecommendAdapter;
import cn.com.pritatec.b2c.utils.IntentUtils;
import cn.com.pritatec.libs.b2c.data.response.ShopHomeFloorsBean;
import cn.com.pritatec.libs.b2c.data.response.ShopHomeFloorsDataBean;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;

import java.util.List;

public class ShopHomeFloorLayout extends LinearLayout implements AdapterView.OnItemClickListener {
    /**
     * Handed to the adapter by reference in init. It must be changed in place, never reassigned,
     * or the adapter would keep showing the old list.
     */
    private List<ShopHomeFloorsDataBean> floors = CollectionUtils.newArrayList();
    private FloorRecommendAdapter adapter;

    @BindView(R.id.shopHomeGridView)
    GridView shopHomeGridView;
    @BindView(R.id.title)
    TextView title;

    private Context context;

    public ShopHomeFloorLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ShopHomeFloorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ShopHomeFloorLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Inflation must come before ButterKnife.bind, because binding looks up the grid and title
        // among the inflated children.
        inflate(context, R.layout.view_shop_home_floor_inner, this);

        ButterKnife.bind(this);

        shopHomeGridView.setOnItemClickListener(this);

        adapter = new FloorRecommendAdapter(context, floors);
        shopHomeGridView.setAdapter(adapter);

        this.context = context; // 赋值
    }

    private void renderFloor(ShopHomeFloorsBean bean) {
        // A null bean is ignored, and the previous title and items stay on screen.
        if (bean != null) {
            title.setText(bean.getFloorName());

            // Clearing first replaces the old floor rather than appending to it. For example, 4
            // old items plus 6 new ones leave 6, not 10.
            floors.clear();  // 数据集合清空
            floors.addAll(bean.getData());

            adapter.notifyDataSetChanged(); // 更新数据
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position comes from the grid, whose adapter is backed by floors, so it is a valid index
        // into this list.
        ShopHomeFloorsDataBean data = floors.get(position);

        // Items without a product number do nothing when tapped.
        if (data != null && data.getProdNo() != null) {
            context.startActivity(IntentUtils.mainProductIntent(context, data.getProdNo()));
        }
    }

    /****
     * 给当前GridView加载新的数据
     *
     * @param bean 新的数据
     */
    public void setData(ShopHomeFloorsBean bean) {
        renderFloor(bean);
    }
}
