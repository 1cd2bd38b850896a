/*
 * Contract that NavbarHelper drives. getNavbar supplies the view placed in the Toolbar, and the
 * other methods set texts, icons, colors, click listeners and the left view.
 */
package com.drabera.dj.libs.base.view;

import android.view.View;

public interface Navbar {
    public View getNavbar();

    public void setCenterText(CharSequence title);

    public void setLeftDrawables(int left);

    public void setRightText(CharSequence text);

    public void setRightDrawables(int right);

    public void setLeftClickListener(View.OnClickListener onClickListener);

    public void setRightClickListener(View.OnClickListener onClickListener);

    public void setLeftView(View view);

    public void setLeftTextColor(int color);

    public void setRightTextColor(int color);

    public void setLeftViewVisibility(int visibility);
}
