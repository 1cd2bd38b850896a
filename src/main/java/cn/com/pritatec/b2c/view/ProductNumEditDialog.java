/*
 * A dialog that asks for a purchase quantity and hands the entered text to a NumEditListener, or
 * reports a cancel. The layout is inflated and bound only in onCreate, so editNum stays null until
 * the dialog is first shown. show and dismiss each call KeyboardUtils.toggleKeyboard on the edit
 * field, so the two calls pair up.
 */
package cn.com.pritatec.b2c.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.KeyboardUtils;
import com.drabera.dj.libs.base.utils.ToastUtils;
import com.drabera.dj.libs.base.utils.text.StringUtils;

/**
 * Description： 产品购买数量编辑框
 */
public class ProductNumEditDialog extends Dialog {

    /**
     * Both buttons call the listener directly, so setListener must be called before either button
     * is pressed.
     */
    public interface NumEditListener {

        //取消
        void onCancel();

        /**
         * 编辑完成
         *
         * @param countStr 购买数量
         */
        void onConfirm(String countStr);
    }

    @BindView(R.id.editNum)
    EditText editNum;

    private NumEditListener listener;

    private Context context;

    public ProductNumEditDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The window is 80 percent of the screen width (864 px on a 1080 px screen) and wraps its
     * content in height; the transparent background lets the layout's own background show.
     */
    private void setupWindow() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setLayout((int) (ToastUtils.getScreenWidth(getContext()) * 0.8F), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Before onCreate the field is unbound, so a number set then is dropped rather than stored.
     */
    public void setNum(int num) {
        if (editNum != null) {
            editNum.setText(String.valueOf(num));
        }
    }

    public void setListener(NumEditListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.confirm)
    void confirm() {
        String numberStr = editNum.getText().toString();
        // Blank input shows a prompt; only the exact string "0" is rejected as zero, and any other
        // non-blank text is passed on unchanged as a string.
        if (StringUtils.noneBlank(numberStr)) {
            if ("0".equals(numberStr)) {
                ToastUtils.showToast("购买数量不能为0");
            } else {
                listener.onConfirm(editNum.getText().toString());
            }
        } else {
            ToastUtils.showToast("请输入购买数量");
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs the keyboard toggle again after dismissal, the counterpart of the one in show.
        KeyboardUtils.toggleKeyboard(context, editNum);
    }

    @OnClick(R.id.cancel)
    void mCancel() {
        listener.onCancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView, so this order must be kept.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_procuct_edit_dialog);
        // Binding follows setContentView so that editNum and the button ids exist in the view
        // tree.
        ButterKnife.bind(this);
        setupWindow();
    }

    @Override
    public void show() {
        super.show();
        KeyboardUtils.toggleKeyboard(context, editNum);
    }
}
