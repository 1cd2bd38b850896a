/*
 * Shows messages through a single shared Toast and reads resources, all through the global Context
 * from ContextHolder. show creates the Toast on first use and afterwards only swaps its text, so
 * repeated calls reuse one Toast object rather than creating a new one each time. The screen-size
 * helpers use the Context passed in instead of the global one.
 */
package com.drabera.dj.libs.base.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.Toast;

/**
 * Toast 与资源读取工具，经 ContextHolder 取全局 Context
 */
public class ToastUtils {

    /**
     * Created lazily by show or eagerly by init. ContextHolder must already hold a Context at that
     * point.
     */
    private static Toast sToast;

    public static void init() {
        sToast = Toast.makeText(ContextHolder.getContext(), "", Toast.LENGTH_SHORT);
    }

    public static void show(String message) {
        if (sToast == null) {
            init();
        }
        sToast.setText(message);
        sToast.show();
    }

    public static void show(int resId) {
        show(getString(resId));
    }

    public static void showToast(String message) {
        show(message);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static Resources getResources() {
        return ContextHolder.getContext().getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static int getColor(int resId) {
        return getResources().getColor(resId);
    }

    public static float dp2px(float dp) {
        // Converts using the display density: with a density of 2.0, 8 dp gives 16 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
