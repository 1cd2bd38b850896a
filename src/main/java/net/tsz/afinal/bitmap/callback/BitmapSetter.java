/*
 * Lets a bitmap loader read and set the image of any View subtype through its Drawable or Bitmap.
 */
package net.tsz.afinal.bitmap.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 给Bitmap和Drawable设置callback
 */

public interface BitmapSetter<T extends View> {

	Drawable getDrawable(T view);

	void setDrawable(T view, Drawable drawable);

	void setBitmap(T view, Bitmap bitmap);
}
