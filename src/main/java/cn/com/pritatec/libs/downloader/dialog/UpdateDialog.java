/*
 * Update prompt built from the downloader's layout, id and style resources: a message text and two
 * buttons. Each button first dismisses the dialog, then calls the listener set for it, if any;
 * with no listener a tap only closes the dialog. setCancelable(false) stops the back key from
 * closing it, leaving the buttons as the way out. The text setters act on the views at once, so
 * they work before or after show.
 */
package cn.com.pritatec.libs.downloader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.pritatec.libs.downloader.DownloadResources.IdResources;
import cn.com.pritatec.libs.downloader.DownloadResources.LayoutResources;
import cn.com.pritatec.libs.downloader.DownloadResources.StyleResources;

/**
 * 版本更新提示框：更新说明、确认与取消按钮
 */
public class UpdateDialog extends Dialog {
    private TextView msgView;
    private Button confirmButton;
    private Button cancelButton;
    /**
     * Listeners are read at click time, so one set after show still takes effect.
     */
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    public UpdateDialog(Context context) {
        super(context, StyleResources.CommonDialog);
        setContentView(LayoutResources.pub_dialog_update);
        setCancelable(false);
        msgView = findViewById(IdResources.txt_msg);
        confirmButton = findViewById(IdResources.btn_update);
        cancelButton = findViewById(IdResources.btn_cancel);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss comes before the callback, so whatever the listener starts runs with
                // this dialog already closing.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });
    }

    public void setMessage(String message) {
        msgView.setText(message);
    }

    public void setConfirmText(String text) {
        confirmButton.setText(text);
    }

    public void setCancelText(String text) {
        cancelButton.setText(text);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelListener = listener;
    }
}
