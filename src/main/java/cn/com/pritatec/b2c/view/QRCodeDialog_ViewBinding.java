/*
 * ButterKnife binding for QRCodeDialog that looks up qrCodeImg. unbind clears it again and throws
 * if it is called twice.
 */
package cn.com.pritatec.b2c.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.dianshang.R;

public class QRCodeDialog_ViewBinding<T extends QRCodeDialog> implements Unbinder {
    protected T target;

    public QRCodeDialog_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if qrCodeImg is absent or is not an ImageView.
        target.qrCodeImg = Utils.findRequiredViewAsType(source, R.id.qrCodeImg, "field 'qrCodeImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.qrCodeImg = null;

        this.target = null;
    }
}
