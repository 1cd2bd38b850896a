/*
 * Keeps a clear view's visibility in step with the watched text; the view is left as it is until
 * the first edit, since the constructor sets nothing.
 */
package cn.com.pritatec.b2c.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear icon only while the watched text is not empty.
 */
public class SearchClearWatcher implements TextWatcher {
    private View clearView;

    public SearchClearWatcher(View clearView) {
        this.clearView = clearView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // GONE, not INVISIBLE, so the hidden view also frees its layout space.
        clearView.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }
}
