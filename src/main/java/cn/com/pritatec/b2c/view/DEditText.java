/*
 * An EditText that shows a clear icon at its right end while it holds text, and empties itself
 * when a touch is released over the rightmost 80 pixels of its visible area. A text watcher keeps
 * the icon in step with the content. Two optional listeners report a clear and a back key press
 * seen before the input method. Both setters return the view, so the calls can be chained.
 */
package cn.com.pritatec.b2c.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;

import com.drabera.dianshang.R;

/**
 * 自定义的带一键清空的EditText。
 */
public class DEditText extends EditText {

    private Context          context;
    private Drawable         clearDrawable;
    private OnClearTextListener clearListener;
    private OnHideSoftInputListener hideSoftInputListener;

    public DEditText(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public DEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * The watcher is added only after the super constructor has run, so text set from XML
     * attributes does not show the icon until the first edit.
     */
    private void initView() {
        clearDrawable = context.getResources().getDrawable(R.drawable.search_clear);


        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
    }

    @Override public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // This runs before the input method sees the key, so the back press is reported while the
        // soft keyboard is still up. The event is passed on afterwards, not consumed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (this.hideSoftInputListener != null) {
                this.hideSoftInputListener.onHideSoftInput();
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }

    private void updateClearIcon() {
        // An empty field removes all four compound drawables, including any left, top or bottom
        // ones set elsewhere.
        if (length() == 0) {
            this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            this.setCompoundDrawablesWithIntrinsicBounds(null, null, clearDrawable, null);
        }
    }

    public DEditText setOnClearTextListener(OnClearTextListener clearListener) {
        this.clearListener = clearListener;
        return this;
    }

    public DEditText setOnHideSoftInputListener(OnHideSoftInputListener hideSoftInputListener) {
        this.hideSoftInputListener = hideSoftInputListener;
        return this;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit test runs whether or not the icon is showing. On an empty field it sets empty
        // text again and still notifies the listener.
        if (clearDrawable != null && event.getAction() == MotionEvent.ACTION_UP) {
            final int x = (int) event.getRawX();
            final int y = (int) event.getRawY();
            Rect rect = new Rect();
            getGlobalVisibleRect(rect);
            int bounds = 80;
            // The hit zone is the 80 pixels at the right of the visible rectangle. For a visible
            // span from 100 to 700, x from 620 up to but not including 700 counts.
            rect.left = rect.right - bounds;
            if (rect.contains(x, y)) {
                // Clearing fires afterTextChanged, which removes the icon.
                setText("");
                if (clearListener != null) {
                    this.clearListener.onClearTextListener();
                }
            }
        }
        // The event still reaches EditText's own handling, including for taps inside the clear
        // zone.
        return super.onTouchEvent(event);
    }

    public interface OnClearTextListener {
        void onClearTextListener();
    }

    public interface OnHideSoftInputListener {
        void onHideSoftInput();
    }
}
