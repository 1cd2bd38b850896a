/*
 * Shows a bottom-anchored input dialog whose text box is prefilled from setMessage and whose
 * confirm and cancel buttons report to an InputCallback. The caller sets the message and listener
 * before the dialog is shown, because onCreate inflates the layout, binds the views and only then
 * copies the stored text into the field. Clicks reach confirm and toCancel through the generated
 * binding class, and neither method closes the dialog, so dismissing is left to the callback.
 */
package cn.com.pritatec.b2c.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabera.dianshang.R;

public class InPutMessageDialog extends Dialog {

    @BindView(R.id.message)
    EditText message;
    /**
     * Held until initWindow copies it into the field, so setting it after onCreate has run does
     * not change the visible text.
     */
    private String text;

    private InputCallback listener;

    public interface InputCallback {
        void doCancel();

        void doConfirm(String content);
    }

    public InPutMessageDialog(Context context) {
        super(context, R.style.customDialog);
    }

    /**
     * Returns this so calls can be chained, e.g. dialog.setMessage(text).setListener(cb).
     */
    public InPutMessageDialog setMessage(String text) {
        this.text = text;
        return this;
    }

    public void setListener(InputCallback listener) {
        this.listener = listener;
    }

    @OnClick(R.id.confirm)
    void confirm() {
        // Passes whatever is in the box when confirm is tapped, which may be an empty string.
        listener.doConfirm(message.getText().toString());
    }


    @OnClick(R.id.cancel)
    void toCancel() {
        listener.doCancel();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.in_put_message_dialog);
        // Binding must follow setContentView so the message field exists before initWindow reads
        // it.
        ButterKnife.bind(this);
        initWindow();
    }

    private void initWindow() {
        final Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        final WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = R.style.animBottom;
        // Full width and content height, pinned to the bottom by the gravity set above.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Reapplies the edited attributes so the animation style takes effect.
        onWindowAttributesChanged(params);
        message.setText(text);
    }
}
