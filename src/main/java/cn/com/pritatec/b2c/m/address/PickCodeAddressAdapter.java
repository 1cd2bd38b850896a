/*
 * Adapter for the picker list that shows each CodeAddress name and puts a check image on the row
 * whose gettNo matches the selected entry. The activity sets the selection here. Setting it does
 * not redraw, so callers call notifyDataSetChanged afterwards.
 */
package cn.com.pritatec.b2c.m.address;

import android.content.Context;

import cn.com.pritatec.libs.b2c.data.response.CodeAddress;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.base.utils.text.StringUtils;

import java.util.List;

public class PickCodeAddressAdapter extends CommonAdapter<CodeAddress> {

    private CodeAddress mSelectedCodeAddress;

    public PickCodeAddressAdapter(Context context, List<CodeAddress> dataList) {
        super(context, dataList);
    }

    @Override
    public int getLayoutId(final int position, final CodeAddress item) {
        return R.layout.view_pick_code_address_item;
    }

    @Override
    public void convert(final ViewHolder holder, final CodeAddress item) {
        holder.setText(R.id.titleView, item.getName());
        // Matching uses gettNo, not object identity, so a selection passed in through the intent
        // still marks the freshly loaded row with the same number; a null selection marks no row.
        if (mSelectedCodeAddress!=null && StringUtils.equals(mSelectedCodeAddress.gettNo(), item.gettNo())) {
            holder.setVisible(R.id.checkView, true);
            holder.setImageResource(R.id.checkView, R.drawable.select);
        } else {
            // Hidden rows also get their image cleared, so a recycled row cannot keep an earlier
            // check image.
            holder.setVisible(R.id.checkView, false);
            holder.setImageResource(R.id.checkView,0);
        }
    }

    public CodeAddress getSelectedCodeAddress() {
        return mSelectedCodeAddress;
    }

    public void setSelectedCodeAddress(final CodeAddress selectedCodeAddress) {
        mSelectedCodeAddress = selectedCodeAddress;
    }

}
