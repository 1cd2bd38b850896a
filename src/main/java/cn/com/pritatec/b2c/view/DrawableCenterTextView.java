/*
 * A TextView that centers its left drawable and its text together as one block, by shifting the
 * canvas before the normal drawing.
 */
package cn.com.pritatec.b2c.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文字和图片居中
 */

public class DrawableCenterTextView extends TextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override protected void onDraw(Canvas canvas) {
        Drawable[] compoundDrawables = getCompoundDrawables();
        if (compoundDrawables != null) {
            // Only a left drawable triggers the shift; without one the view draws as usual.
            if (compoundDrawables[0] != null) {
                float textWidth = getPaint().measureText(getText().toString());
                float drawableWidth = compoundDrawables[0].getIntrinsicWidth();
                float drawablePadding = getCompoundDrawablePadding();
                float bodyWidth = drawableWidth + textWidth + drawablePadding;
                // The shift is half the free width. A width of 400, text 100, icon 24 and padding
                // 8 gives (400 − 132) / 2 = 134. The text is measured as one line, and the
                // drawable moves with the text.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
