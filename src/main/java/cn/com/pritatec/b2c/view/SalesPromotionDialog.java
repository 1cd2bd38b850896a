/*
 * A bottom-sheet dialog that lists promotion activities. The user taps a row and then presses
 * finish, which passes the tapped activity to the listener and dismisses. The dialog owns the
 * activities list and hands that same instance to ActivityItemAdapter, so setActivities copies new
 * data into it and notifies the adapter instead of replacing it. setActivities may run before
 * onCreate; its data and clear flag are then applied when updateAdapter first attaches the
 * adapter.
 */
package cn.com.pritatec.b2c.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.com.pritatec.b2c.adapter.ActivityItemAdapter;
import cn.com.pritatec.libs.b2c.data.response.OrderDataBean.ActivityDoListBean;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;
import com.drabera.dj.libs.base.utils.ToastUtils;

import java.util.List;

/**
 * 订单促销活动
 */
public class SalesPromotionDialog extends Dialog {

    //监听
    private ActivitySelectListener listener;

    //listView
    @BindView(R.id.listView)
    ListView listView;

    //数据
    private List<ActivityDoListBean> activities = CollectionUtils.newArrayList();

    /**
     * The last tapped row, or null when nothing is chosen; in that case finish only dismisses.
     */
    private ActivityDoListBean selectedActivity;

    private ActivityItemAdapter adapter;

    private Context context;

    /**
     * Kept so that a clear requested before onCreate is still applied when updateAdapter first
     * runs.
     */
    private boolean clearChoiceOnUpdate = false;

    public interface ActivitySelectListener {
        void selectActivity(ActivityDoListBean selectedActivity);
    }

    public SalesPromotionDialog(Context context) {
        super(context);
        this.context = context;
    }

    private void setupViews() {
        setupWindow();
        updateAdapter();
    }

    private void updateAdapter() {
        // The adapter is created once around the shared activities list, so later copies into that
        // list reach it.
        if (adapter == null) {
            adapter = new ActivityItemAdapter(context, activities);
        }
        listView.setAdapter(adapter);
        if (clearChoiceOnUpdate) listView.clearChoices();
    }

    private void setupWindow() {
        Window window = this.getWindow();
        // Dims what lies behind to 40 percent, anchors the sheet to the bottom with the slide
        // animation style, and sizes it to full width and half the screen height (960 px on a 1920
        // px screen).
        window.setDimAmount(0.4f);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = R.style.animBottom;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) (ToastUtils.getScreenHeight(getContext()) * 0.5f));
        onWindowAttributesChanged(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_sales_promotion);
        ButterKnife.bind(this);
        setupViews();
    }

    public SalesPromotionDialog setListener(ActivitySelectListener listener) {
        this.listener = listener;
        return this;
    }

    public void setActivities(List<ActivityDoListBean> activities, boolean clearChoiceOnUpdate) {
        this.clearChoiceOnUpdate = clearChoiceOnUpdate;
        // A null or empty list leaves the previous activities in place; only the flag and the
        // choice clearing below apply.
        if (CollectionUtils.isNotEmpty(activities)) {
            this.activities.clear();
            this.activities.addAll(activities);
            if (adapter != null) adapter.notifyDataSetChanged();
        }
        // listView is null before onCreate, so clearing the checked row and selectedActivity
        // happens here only after the dialog has been created.
        if (listView != null && clearChoiceOnUpdate) {
            listView.clearChoices();
            selectedActivity = null;
        }
    }

    @OnClick(R.id.finish)
    void finish() {
        // A listener must be set whenever a row may have been tapped, because it is called without
        // a null check.
        if (selectedActivity != null) listener.selectActivity(selectedActivity);
        dismiss();
    }

    @OnItemClick(R.id.listView)
    void onClickListView(int position) {
        // The position indexes the same list the adapter displays, so a tapped row maps to its
        // activity.
        if (CollectionUtils.isNotEmpty(activities)) {
            selectedActivity = activities.get(position);
        }
    }
}
