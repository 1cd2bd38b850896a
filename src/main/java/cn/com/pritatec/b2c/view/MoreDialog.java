/*
 * A small untitled menu dialog placed near the top-right of the screen, with shortcuts to the home
 * tab, the cart tab, the full order list and the Me tab. Each click handler dismisses the dialog
 * first and then starts the target screen from the context given to the constructor. onCreate
 * requests the no-title feature before setting the content, binds the click handlers, and then
 * positions and sizes the window.
 */
package cn.com.pritatec.b2c.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pritatec.b2c.m.main.MainTabController;
import cn.com.pritatec.b2c.utils.IntentUtils;
import cn.com.pritatec.libs.b2c.data.code.CodeMap;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.ToastUtils;

public class MoreDialog extends Dialog {


    /**
     * Kept for starting activities; the handlers use this rather than getContext().
     */
    private Context context;

    public MoreDialog(Context context) {
        super(context);
        this.context = context;
    }


    @OnClick(R.id.toHome)
    void toHome() {
        dismiss();
        context.startActivity(IntentUtils.mainTabIntent(context, MainTabController.TabTag.Home));
    }

    @OnClick(R.id.shopCart)
    void toShopCart() {
        dismiss();
        context.startActivity(IntentUtils.mainTabIntent(context, MainTabController.TabTag.Cart));
    }

    @OnClick(R.id.order)
    void order() {
        dismiss();
        // Opens the order list unfiltered by passing the AllOrder status code together with its
        // title.
        context.startActivity(IntentUtils.orderListIntent(context,CodeMap.OrderStatus.AllOrder.getCode(),CodeMap.OrderStatus.AllOrder.getTitle()));
    }

    @OnClick(R.id.me)
    void me() {
        dismiss();
        context.startActivity(IntentUtils.mainTabIntent(context,MainTabController.TabTag.Me));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the platform rejects a feature request made
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);   //无标题
        setContentView(R.layout.view_more);
        ButterKnife.bind(this);
        final Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        // A dim amount of zero leaves the screen behind the menu unshaded.
        window.setDimAmount(0.0f);
        final WindowManager.LayoutParams params = window.getAttributes();
        // With TOP|RIGHT gravity, x and y are offsets from the right and top edges, placing the
        // menu 5dp in and 50dp down.
        params.x = (int) ToastUtils.dp2px(5);
        params.y = (int) ToastUtils.dp2px(50);

        onWindowAttributesChanged(params);
        // Width is 35% of the screen; for example, a 1080px screen gives 378px. Height follows the
        // content.
        window.setLayout((int) (ToastUtils.getScreenWidth(getContext())* 0.35f), WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
