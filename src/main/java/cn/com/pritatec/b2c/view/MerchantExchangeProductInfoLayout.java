/*
 * Shows a merchant's product list in a grid and opens a product page when a cell is tapped. The
 * constructors inflate the inner layout into this view and bind the grid. setData then stores the
 * list, makes this view the grid's item listener and wraps the list in a fresh adapter.
 * onItemClick looks up the tapped position in the list most recently passed to setData.
 */
package cn.com.pritatec.b2c.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pritatec.b2c.m.merchantexchange.MerchantExchangeProductAdapter;
import cn.com.pritatec.b2c.utils.IntentUtils;
import cn.com.pritatec.libs.b2c.data.response.MerchantExchangeData;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;

import java.util.List;

public class MerchantExchangeProductInfoLayout extends LinearLayout implements AdapterView.OnItemClickListener {

    @BindView(R.id.productInfo)
    DGridView productInfo;

    private List<MerchantExchangeData.ProductListBean> productList;
    private MerchantExchangeProductAdapter adapter;


    public MerchantExchangeProductInfoLayout(Context context) {
        super(context);
        initView(context);
    }

    public MerchantExchangeProductInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the inflated children directly to this layout.
        inflate(context, R.layout.view_merchant_exchange_product_info_inner, this);
        ButterKnife.bind(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Taps are ignored when no list has been set, the list is empty, or the entry at that
        // position is null.
        if (CollectionUtils.isNotEmpty(productList) && productList.get(position) != null) {
            // The product number of the tapped entry is the only value passed to the product
            // screen.
            getContext().startActivity(IntentUtils.mainProductIntent(getContext(), productList.get(position).getProdNo()));
        }

    }

    public void setData(List<MerchantExchangeData.ProductListBean> productList) {
        this.productList = productList;
        productInfo.setOnItemClickListener(this);
        // Each call builds a new adapter rather than updating the previous one.
        adapter = new MerchantExchangeProductAdapter(getContext(), productList);
        productInfo.setAdapter(adapter);


    }
}
