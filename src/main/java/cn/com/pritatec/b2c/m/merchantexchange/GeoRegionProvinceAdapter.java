/*
 * Binds each province of one geographic region to a name cell in a grid. Tapping a name passes
 * that province's code and name to the hosting merchant activity, which reloads its merchant list
 * filtered to that province.
 */
package cn.com.pritatec.b2c.m.merchantexchange;

import android.content.Context;
import android.view.View;

import cn.com.pritatec.libs.b2c.data.response.GeoRegionResponse;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;

import java.util.List;

/**
 * Description: GeoRegions Provinces 的adapter
 */

public class GeoRegionProvinceAdapter extends CommonAdapter<GeoRegionResponse.Region.GeoRegionsBean.ProvincesBean> {

    /**
     * Kept so a tap can reach the hosting activity; it is the same Context the adapter was built
     * with.
     */
    private Context context;

    public GeoRegionProvinceAdapter(Context context, List<GeoRegionResponse.Region.GeoRegionsBean
            .ProvincesBean> datas) {
        super(context, datas);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, final GeoRegionResponse.Region.GeoRegionsBean
            .ProvincesBean node) {
        holder.setText(R.id.name, node.getProvinceName());
        holder.setOnClickListener(R.id.name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this row's province, so a cell that is reused gets a new
                // listener with its new province on the next bind.
                queryDataWithProvinceCode(node.getProvinceCode(), node.getProvinceName());
            }
        });
    }

    private void queryDataWithProvinceCode(String provinceCode, String provinceName){
        // Forwarding only happens when the adapter was built with MerchantExchangeActivity itself
        // as its Context; with any other Context a tap does nothing.
        if(context instanceof MerchantExchangeActivity){
            ((MerchantExchangeActivity)context).queryDataWithProvinceCode(provinceCode, provinceName);
        }
    }

    @Override
    public int getLayoutId(int position, GeoRegionResponse.Region.GeoRegionsBean.ProvincesBean provincesBean) {
        return R.layout.view_geo_region_provicen_item;
    }
}
