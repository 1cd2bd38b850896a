/*
 * A dialog that slides in from the right edge, filling the full screen height and 70% of the
 * screen width, and whose confirm button only dismisses it. The content view, the ButterKnife
 * binding and the window sizing are all set up in onCreate, so the button exists before binding
 * looks it up.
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

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.ToastUtils;

public class ChoosePayShippingDialog extends Dialog {

    public ChoosePayShippingDialog(Context context) {
        super(context);
    }

    @OnClick(R.id.confirmBtn) void clickConfirm() {
        dismiss();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.view_choose_pay_shipping);

        ButterKnife.bind(this);

        Window window = getWindow();
        window.setGravity(Gravity.RIGHT | Gravity.TOP);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.windowAnimations = R.style.SlideRightInOutAnimation;
        // The width is 70% of the screen width, truncated to an int: a 1080-pixel screen gives
        // 756.
        window.setLayout((int) (ToastUtils.getScreenWidth(getContext()) * 0.7f), WindowManager.LayoutParams.MATCH_PARENT);
        // Applies the edited attributes, including the slide animation style, to the window.
        onWindowAttributesChanged(lp);
    }
}
