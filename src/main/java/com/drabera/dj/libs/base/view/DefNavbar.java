/*
 * A FrameLayout title bar with three TextView slots, left, center and right, inflated from a
 * layout and styled once from DefNavbar theme attributes during construction. Setters then act on
 * the matching TextView. Each set...View method hides its TextView and adds a caller-supplied
 * view, placed by gravity, in its place. It implements Navbar and returns itself as the bar's
 * view, so NavbarHelper can place it in a Toolbar without knowing the concrete type.
 */
package com.drabera.dj.libs.base.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drabera.dj.libs.base.R;
import com.drabera.dj.libs.base.utils.ToastUtils;
import com.drabera.dj.libs.base.utils.ViewUtils;

public class DefNavbar extends FrameLayout implements Navbar{
    TextView leftTextView;
    TextView centerTextView;
    TextView rightTextView;
    public DefNavbar(Context context) {
        this(context, null);
    }

    public DefNavbar(Context context, AttributeSet attrs) {
        // Passes R.attr.defNavbarStyle as the default style attribute, so a theme can supply the
        // bar's look when no style is given.
        this(context, attrs, R.attr.defNavbarStyle);
    }

    public DefNavbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // init runs only after the FrameLayout is set up, because it inflates children into this
        // view.
        init(context, attrs, defStyleAttr);
    }

    void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The layout is attached to this view first; the three lookups below depend on its
        // leftView, centerView and rightView ids.
        inflate(context, R.layout.def_navbar, this);
        leftTextView = (TextView) ViewUtils.findView(this,
                R.id.leftView);
        centerTextView = (TextView) ViewUtils.findView(this,
                R.id.centerView);
        rightTextView = (TextView) ViewUtils.findView(this,
                R.id.rightView);

        // Values come from the XML attributes first, then from the style named by defStyleAttr,
        // then from the fallback passed to each getter.
        TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs,
                R.styleable.DefNavbar, defStyleAttr, 0);
        // Left and right text default to grey, the center text to black, and the background to
        // white.
        leftTextView.setTextColor(ta.getColor(R.styleable.DefNavbar_nav_leftTextColor, 0xFF888888));
        // getDimension yields pixels, so sizes are applied in COMPLEX_UNIT_PX to avoid a second
        // scaling; the default of 12 goes through ToastUtils.dp2px.
        float leftSize = ta.getDimension(R.styleable.DefNavbar_nav_leftTextSize, ToastUtils.dp2px(12f));
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftSize);

        centerTextView.setTextColor(ta.getColor(R.styleable.DefNavbar_nav_centerTextColor, 0xFF000000));
        float centerSize = ta.getDimension(R.styleable.DefNavbar_nav_centerTextSize, ToastUtils.dp2px(18f));
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, centerSize);

        rightTextView.setTextColor(ta.getColor(R.styleable.DefNavbar_nav_rightTextColor, 0xFF888888));
        float rightSize = ta.getDimension(R.styleable.DefNavbar_nav_rightTextSize, ToastUtils.dp2px(12f));
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,rightSize);

        // A value of -1 marks an unset divider attribute. A set one is inflated and pinned to the
        // bottom edge, full width and 1 pixel tall.
        int dividerLayout = ta.getResourceId(R.styleable.DefNavbar_nav_divider_layout, -1);
        if(dividerLayout != -1) {
            addView(View.inflate(context, dividerLayout, null), new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
        }

        int color = ta.getColor(R.styleable.DefNavbar_nav_background, 0xFFFFFFFF);
        setBackgroundColor(color);

        // Recycling must come after every read from the TypedArray.
        ta.recycle();
    }

    public void addViewWithGravity(View view, int gravity) {
        // Existing layout params are used as they are, and the gravity argument is then ignored.
        // Otherwise the view gets full height, its own width and the given gravity.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if(layoutParams != null) {
            addView(view, layoutParams);
        } else {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            params.gravity = gravity;
            addView(view, params);
        }
    }

    @Override
    public View getNavbar() {
        return this;
    }


    public void setCenterDrawables(int left, int top, int right, int bottom)
    {
        centerTextView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public void setCenterEnabled(boolean enabled)
    {
        centerTextView.setEnabled(enabled);
    }

    public void setCenterText(@StringRes int resId)
    {
        centerTextView.setText(resId);
    }

    public void setCenterText(CharSequence text)
    {
        centerTextView.setText(text);
    }

    public void setCenterTextAppearance(@StyleRes int resId)
    {
        // The one-argument setTextAppearance exists only from API 23; older versions need the
        // Context form.
        if (Build.VERSION.SDK_INT >= 23)
        {
            centerTextView.setTextAppearance(resId);
        } else
        {
            centerTextView.setTextAppearance(getContext(), resId);
        }
    }

    public void setCenterTextColor(@ColorInt int color)
    {
        centerTextView.setTextColor(color);
    }

    public void setCenterTextColor(ColorStateList colors)
    {
        centerTextView.setTextColor(colors);
    }

    public void setCenterTextSize(float size)
    {
        // TextView.setTextSize(float) takes scaled sp units, unlike the pixel sizes applied in
        // init. The left and right size setters work the same way.
        centerTextView.setTextSize(size);
    }

    public void setCenterView(View view)
    {
        centerTextView.setVisibility(View.GONE);
        // Each call adds another child, so earlier custom views stay in the bar.
        addViewWithGravity(view, Gravity.CENTER);
    }

    public void setCenterViewVisibility(int visibility)
    {
        // Only the built-in TextView is affected, not a view added with setCenterView, so both may
        // then show at once.
        centerTextView.setVisibility(visibility);
    }

    @Override
    public void setLeftClickListener(OnClickListener onClickListener) {
        leftTextView.setOnClickListener(onClickListener);
    }

    @Override
    public void setLeftDrawables(int resId) {
        // The icon goes to the left of the text, with no drawables on the other sides.
        leftTextView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setLeftDrawables(int left, int top, int right, int bottom)
    {
        leftTextView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public void setLeftEnabled(boolean enabled)
    {
        leftTextView.setEnabled(enabled);
    }

    public void setLeftText(int resId)
    {
        leftTextView.setText(resId);
    }

    public void setLeftText(CharSequence text)
    {
        leftTextView.setText(text);
    }

    public void setLeftTextAppearance(@StyleRes int resId)
    {
        if (Build.VERSION.SDK_INT >= 23)
        {
            leftTextView.setTextAppearance(resId);
        } else
        {
            leftTextView.setTextAppearance(getContext(), resId);
        }
    }

    @Override
    public void setLeftTextColor(@ColorInt int color)
    {
        leftTextView.setTextColor(color);
    }

    public void setLeftTextColor(ColorStateList colors)
    {
        leftTextView.setTextColor(colors);
    }

    public void setLeftTextSize(float size)
    {
        leftTextView.setTextSize(size);
    }

    public void setLeftView(View view)
    {
        leftTextView.setVisibility(View.GONE);
        // The custom view is centered vertically against the left edge; setRightView mirrors this
        // on the right.
        addViewWithGravity(view, Gravity.CENTER_VERTICAL | Gravity.LEFT);
    }

    public void setLeftViewVisibility(int visibility)
    {
        leftTextView.setVisibility(visibility);
    }

    public void setRightClickListener(OnClickListener onClickListener)
    {
        rightTextView.setOnClickListener(onClickListener);
    }

    @Override
    public void setRightDrawables(int resId)
    {
        // Here the icon goes to the right of the text.
        rightTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public void setRightDrawables(int left, int top, int right, int bottom)
    {
        rightTextView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public void setRightEnabled(boolean enabled)
    {
        rightTextView.setEnabled(enabled);
    }

    public void setRightText(int resId)
    {
        rightTextView.setText(resId);
    }

    public void setRightText(CharSequence text)
    {
        rightTextView.setText(text);
    }

    public void setRightTextAppearance(@StyleRes int resId)
    {
        if (Build.VERSION.SDK_INT >= 23)
        {
            rightTextView.setTextAppearance(resId);
        } else
        {
            rightTextView.setTextAppearance(getContext(), resId);
        }
    }

    @Override
    public void setRightTextColor(@ColorInt int color)
    {
        rightTextView.setTextColor(color);
    }

    public void setRightTextColor(ColorStateList colors)
    {
        rightTextView.setTextColor(colors);
    }

    public void setRightTextSize(float size)
    {
        rightTextView.setTextSize(size);
    }

    public void setRightView(View view)
    {
        rightTextView.setVisibility(View.GONE);
        addViewWithGravity(view, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
    }

    public void setRightViewVisibility(int visibility)
    {
        rightTextView.setVisibility(visibility);
    }
}
