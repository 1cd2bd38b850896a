/*
 * A centred dialog that shows a QR code bitmap in a window 60 percent of the screen wide and 30
 * percent high. setBitmap only stores the image, and onCreate applies it, so it has to be called
 * before the dialog is first shown. It returns this so calls can be chained.
 */
package cn.com.pritatec.b2c.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.ToastUtils;

/**
 * Description： 根据指定位置,显示一个二维码对话框
 */
public class QRCodeDialog extends Dialog {

    //二维码
    @BindView(R.id.qrCodeImg)
    ImageView qrCodeImg;

    private Bitmap bitmap;

    public QRCodeDialog(Context context) {
        super(context);
    }

    private void setupWindow() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // With CENTER gravity, x and y move the window from the centre, here 10 px horizontally
        // and 38 dp vertically.
        params.x = 10;
        params.y = (int) ToastUtils.dp2px(38.0F);
        // On a 1080 x 1920 screen this gives a window of 648 x 576 pixels.
        window.setLayout((int) (ToastUtils.getScreenWidth(getContext()) * 0.6f), (int) (ToastUtils.getScreenHeight(getContext()) * 0.3f));
        // Pushes the edited attributes, including the offsets set above, back to the window.
        onWindowAttributesChanged(params);
    }

    public QRCodeDialog setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.qr_code_dialog);
        ButterKnife.bind(this);
        setupWindow();
        // With no bitmap the ImageView keeps whatever the layout gives it.
        if (bitmap != null) qrCodeImg.setImageBitmap(bitmap);
    }
}
