// Stand-in (stubs/) for TakePhoto's photo taker: there is no camera or gallery here.
package com.jph.takephoto.app;

import android.net.Uri;

import com.jph.takephoto.compress.CompressConfig;

public interface TakePhoto {

    /** Sets the compression of the picked photo. */
    TakePhoto a(CompressConfig config, boolean showProgress);

    /** Picks a photo from the gallery into outUri. */
    void a(Uri outUri);

    /** Takes a photo with the camera into outUri. */
    void b(Uri outUri);
}
