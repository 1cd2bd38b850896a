/*
 * Binds the top-level region list in the province drop-down. Each row shows a region name above a
 * grid, and the grid gets its own GeoRegionProvinceAdapter built over that region's provinces. The
 * shared list is used as a scratch buffer during each bind, and the grid receives a separate copy
 * of it.
 */
package cn.com.pritatec.b2c.m.merchantexchange;

import android.content.Context;

import cn.com.pritatec.b2c.view.DGridView;
import cn.com.pritatec.libs.b2c.data.response.GeoRegionResponse;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: GeoRegions 的Root Adapter.
 */

public class GeoRegionsAdapter extends CommonAdapter<GeoRegionResponse.Region.GeoRegionsBean> {

    /**
     * Only the most recently built province adapter is held here; each bind that has provinces
     * overwrites it.
     */
    private GeoRegionProvinceAdapter adapter;
    /**
     * Each bind clears this list and refills it with that region's provinces; each row's grid gets
     * its own copy.
     */
    private ArrayList<GeoRegionResponse.Region.GeoRegionsBean.ProvincesBean> list = CollectionUtils.newArrayList();
    private Context context;

    public GeoRegionsAdapter(Context context, List<GeoRegionResponse.Region.GeoRegionsBean> datas) {
        super(context, datas);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, GeoRegionResponse.Region.GeoRegionsBean geoRegionsBean) {
        holder.setText(R.id.geoRegion, geoRegionsBean.getGeoRegionName());
        // The grid is taken from the row layout by id and cast, so list_geo_regions_item must
        // contain a DGridView under R.id.gridView.
        DGridView gridView = (DGridView) holder.getView(R.id.gridView);
        list.clear();
        // When a region's provinces are null, the grid's adapter is left as it was and no new
        // province adapter is built.
        if (geoRegionsBean.getProvinces() != null) {
            list.addAll(geoRegionsBean.getProvinces());
            // The adapter gets a copy, so clearing the shared list on the next bind does not empty
            // grids that were already bound.
            adapter = new GeoRegionProvinceAdapter(context, new ArrayList<>(list));
            gridView.setAdapter(adapter);
        }
    }

    @Override
    public int getLayoutId(int position, GeoRegionResponse.Region.GeoRegionsBean geoRegionsBean) {
        return R.layout.list_geo_regions_item;
    }
}
