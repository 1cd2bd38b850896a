package cn.com.pritatec.b2c.common;

/**
 * Contract for showing a progress indicator with cancel options, and for hiding it.
 */
public interface ProgressView {
    void showProgress(String message, boolean cancelable, boolean canceledOnTouchOutside);

    void hideProgress();
}
