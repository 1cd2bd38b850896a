/*
 * Activity shown as a full-width window anchored with a bottom animation. It ends with a result
 * for its caller. cropPic builds a timestamped PNG file under external storage and passes its Uri,
 * with a compression config, into the base class's b() chain; the button id decides the final
 * call. The b(String) override returns the path in the "imgUrl" extra with RESULT_OK, while both a
 * overrides end with RESULT_CANCELED.
 */
package cn.com.pritatec.b2c.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.Logger;
import com.jph.takephoto.app.TakePhotoFragmentActivity;
import com.jph.takephoto.compress.CompressConfig;

import java.io.File;

public class TakePhotoActivity extends TakePhotoFragmentActivity {

    /**
     * Both a overrides run the base behaviour first and then close with RESULT_CANCELED.
     */
    @Override
    public void a() {
        super.a();
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void a(String msg) {
        super.a(msg);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * The caller reads the returned path from the "imgUrl" extra.
     */
    @Override
    public void b(String imgPath) {
        super.b(imgPath);
        Logger.debug(imgPath);
        Intent intent = new Intent();
        intent.putExtra("imgUrl", imgPath);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void cropPic(View view) {
        // The millisecond timestamp gives each call a new file name. The temp directory is created
        // first if it is missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".png");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        // Ids not listed fall through and do nothing. cancelView finishes without setResult, so
        // the caller gets the default RESULT_CANCELED.
        switch (view.getId()) {
            case R.id.btnCropFromTake:
                // Both branches build identical configs and differ only in the final call on the
                // chain.
                CompressConfig config = new CompressConfig.a()
                        .a(51200)
                        .b(800)
                        .a();
                b().a(config, true)
                        .b(imageUri);
                break;
            case R.id.btnCropFromGallery:
                CompressConfig config1 = new CompressConfig.a()
                        .a(51200)
                        .b(800)
                        .a();
                b().a(config1, true)
                        .a(imageUri);
                break;
            case R.id.cancelView:
                finish();
                break;
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo);

        Window window = getWindow();
        // Full width and content height, with a bottom-anchored animation style, make the activity
        // appear as a sheet.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.ActivityAnimBottom);
    }
}
