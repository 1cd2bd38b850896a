/*
 * Shows a swipeable list of messages, each with a title and an icon loaded by Glide, where swiping
 * a row reveals a delete button. The swipe adapter calls generateView to inflate a row and
 * fillValues to bind it. A tap on delete removes the item from the list passed to the constructor
 * and redraws the list. It then asks the server to delete the same chat by the item's id.
 */
package cn.com.pritatec.b2c.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pritatec.b2c.common.CommonCallback;
import cn.com.pritatec.b2c.utils.AppUtils;
import cn.com.pritatec.libs.b2c.api.UserApi;
import cn.com.pritatec.libs.b2c.data.request.DelXNChart;
import cn.com.pritatec.libs.b2c.data.response.MsgItem;

import com.bumptech.glide.Glide;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.drabera.dianshang.R;

import java.util.List;

public class MsgListAdapter extends BaseSwipeAdapter {

    private Context context;
    /**
     * The list is held by reference, so removals in the delete handler also change the caller's
     * list. getCount, getItem and fillValues all read it live.
     */
    private List<MsgItem> msgItems;

    public MsgListAdapter(Context context, List<MsgItem> msgItems) {
        this.context = context;
        this.msgItems = msgItems;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.msg_swipe;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_swipe_msg, null);
        SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(getSwipeLayoutResourceId(position));
        // With click-to-close on, tapping an open row swipes it shut.
        swipeLayout.setClickToClose(true);
        return view;
    }

    @Override
    public void fillValues(int position, View view) {
        final MsgItem msgItem = msgItems.get(position);
        final SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(R.id.msg_swipe);
        ((TextView) view.findViewById(R.id.msgTitle)).setText(msgItem.getTitle());
        Glide.with(context).load(AppUtils.toFullUrl(msgItem.getImgUrl())).placeholder(R.drawable.ic_msg_default).into((ImageView) view.findViewById(R.id.iconMsg));
        // Rows whose message is not clearable cannot be swiped, so their delete button is never
        // revealed.
        swipeLayout.setSwipeEnabled(msgItem.isClearable());
        final View deleteButton = view.findViewById(R.id.btn_msg_del);
        // The position is stored on the button at bind time and read back on click. A recycled row
        // is bound again, which overwrites the tag with its new position.
        deleteButton.setTag(position);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (Integer) deleteButton.getTag();
                // The row is removed and the list redrawn before the request is sent. The callback
                // in deleteMessage does not touch the list.
                msgItems.remove(position);
                notifyDataSetChanged();
                swipeLayout.close();
                //网络请求,清除该聊天信息
                deleteMessage(msgItem.getId());
            }
        });
    }

    public void deleteMessage(String id) {
        DelXNChart delXNChart = new DelXNChart();
        delXNChart.setId(id);
        UserApi.deleteXNChat(context, delXNChart, new CommonCallback() {
            @Override
            public boolean onHandleFailure(Exception e, String msg) {
                // Failures go to CommonCallback's default handling, and a successful response is
                // ignored.
                return super.onHandleFailure(e, msg);
            }

            @Override
            public void onHandleResponse(Object response) {
            }
        });
    }


    @Override
    public int getCount() {
        // Returns the list size, which is 0 for an empty list.
        return msgItems.size() > 0 ? msgItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return msgItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the item id.
        return position;
    }
}
