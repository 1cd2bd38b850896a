// Stand-in (stubs/) for TakePhoto's base activity: camera and gallery pick nothing, so each pick ends in the cancel callback a().
package com.jph.takephoto.app;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.jph.takephoto.compress.CompressConfig;

public class TakePhotoFragmentActivity extends FragmentActivity {

    private TakePhoto takePhoto;

    /** Called when the pick was cancelled. */
    public void a() {
    }

    /** Called when the pick failed. */
    public void a(String msg) {
    }

    /** Called with the path of the picked photo. */
    public void b(String imgPath) {
    }

    public TakePhoto b() {
        if (takePhoto == null) {
            takePhoto = new TakePhoto() {
                @Override public TakePhoto a(CompressConfig config, boolean showProgress) {
                    return this;
                }

                @Override public void a(Uri outUri) {
                    TakePhotoFragmentActivity.this.a();
                }

                @Override public void b(Uri outUri) {
                    TakePhotoFragmentActivity.this.a();
                }
            };
        }
        return takePhoto;
    }
}
