/*
 * Renders saved delivery addresses as rows. Each row shows the recipient name, the phone, a joined
 * address line and a default-marker image. Taps on the default, edit and delete controls go to one
 * AddressActionListener, which is set after construction; until then those taps do nothing. Each
 * callback gets the row position read from the holder at tap time, not the bound Address, so the
 * caller looks the address up in its own list.
 */
package cn.com.pritatec.b2c.adapter;

import android.content.Context;
import android.view.View;

import cn.com.pritatec.libs.b2c.data.response.Address;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.adapter.CommonAdapter;
import com.drabera.dj.libs.base.adapter.ViewHolder;
import com.drabera.dj.libs.base.utils.text.StringUtils;

import java.util.List;

public class AddressAdapter extends CommonAdapter<Address> {

    public interface AddressActionListener {
        void onDeleteAddress(int position);

        void onEditAddress(int position);

        void onSetDefaultAddress(int position);
    }

    /**
     * Null until setListener is called. The click handlers read this field at tap time, so rows
     * bound before the listener was set still reach it later.
     */
    private AddressActionListener listener;

    public AddressAdapter(Context context, List<Address> data) {
        super(context, data);
    }

    @Override
    public int getLayoutId(int position, Address data) {
        return R.layout.view_address_item;
    }

    /**
     * Joins province, city, district and detail with no separator and skips any part that
     * StringUtils finds blank. If all four are blank, the result is an empty string.
     */
    private String formatAddress(Address address) {
        String str = "";
        String province = address.getProvinceName();
        String city = address.getCityName();
        String district = address.getDistrictName();
        String detail = address.getAddress();
        if (StringUtils.isNotBlank(province)) {
            str += province;
        }
        if (StringUtils.isNotBlank(city)) {
            str += city;
        }
        if (StringUtils.isNotBlank(district)) {
            str += district;
        }
        if (StringUtils.isNotBlank(detail)) {
            str += detail;
        }
        return str;
    }

    public void setListener(AddressActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(final ViewHolder holder, final Address data) {
        holder.setText(R.id.titleView, data.getRealName());
        holder.setText(R.id.phoneView, data.getCellphone());
        holder.setText(R.id.addressView, formatAddress(data));
        // Only the exact string "1" marks the default address; null or any other value shows the
        // unselected image.
        if (StringUtils.equals("1", data.getIsdefault())) {
            holder.setImageResource(R.id.defaultView, R.drawable.select);
        } else {
            holder.setImageResource(R.id.defaultView, R.drawable.unselect);
        }
        holder.setOnClickListener(R.id.defaultLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSetDefaultAddress(holder.getPosition());
                }
            }
        });
        holder.setOnClickListener(R.id.editView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEditAddress(holder.getPosition());
                }
            }
        });
        holder.setOnClickListener(R.id.deleteView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteAddress(holder.getPosition());
                }
            }
        });
    }
}
