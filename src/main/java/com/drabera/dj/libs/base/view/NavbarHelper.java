/*
 * Puts a Navbar into a Toolbar, replacing whatever the Toolbar held, and forwards title, icon,
 * color and listener calls to it. It also keeps a hidden flag that PageContainer reads when it
 * lays out page content.
 */
package com.drabera.dj.libs.base.view;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class NavbarHelper
{

    private AppCompatActivity activity;
    private Toolbar toolbar;
    private Navbar navbar;
    private boolean hidden = false;

    public NavbarHelper(AppCompatActivity activity, Toolbar toolbar)
    {
        this(activity, toolbar, null);
    }

    public NavbarHelper(AppCompatActivity activity, Toolbar toolbar, Navbar navbar)
    {
        this.activity = activity;
        this.toolbar = toolbar;
        // When the caller supplies no bar, a DefNavbar built with the activity as its Context is
        // used.
        if (navbar != null)
        {
            this.navbar = navbar;
        } else
        {
            this.navbar = new DefNavbar(this.activity);
        }
        // Full width and height, so the bar fills the Toolbar.
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT,
                Toolbar.LayoutParams.MATCH_PARENT);
        attachNavbar(this.navbar.getNavbar(), params);
    }

    public void setLeftDrawables(int resId)
    {
        navbar.setLeftDrawables(resId);
    }

    public void setLeftClickListener(View.OnClickListener listener)
    {
        navbar.setLeftClickListener(listener);
    }

    public void setLeftView(View view)
    {
        navbar.setLeftView(view);
    }

    public void attachNavbar(View navbarView, Toolbar.LayoutParams params)
    {
        // Clearing first leaves the bar as the Toolbar's only child, so calling this again swaps
        // the bar view rather than stacking another.
        toolbar.removeAllViews();
        toolbar.addView(navbarView, params);
    }

    public void setCenterText(CharSequence text)
    {
        navbar.setCenterText(text);
    }

    /**
     * GONE removes the view from layout. The toolbar and the flag read by isHidden follow the
     * visibility, so hidden content starts at the top.
     */
    public void setNavbarVisible(boolean visible)
    {
        hidden = !visible;
        toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
        navbar.getNavbar().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBackgroundColor(int color)
    {
        // Colors the bar's view; the Toolbar's own background stays as it is.
        navbar.getNavbar().setBackgroundColor(color);
    }

    public boolean isHidden() {
        // Reflects only the last setNavbarVisible call, not visibility changed directly on the
        // views.
        return hidden;
    }

    public void setLeftTextColor(int color) {
        navbar.setLeftTextColor(color);
    }

    public void setRightClickListener(View.OnClickListener onClickListener)
    {
        navbar.setRightClickListener(onClickListener);
    }

    public void setRightText(CharSequence text)
    {
        navbar.setRightText(text);
    }

    public void setRightDrawables(int right)
    {
        navbar.setRightDrawables(right);
    }

    public void setRightTextColor(int color)
    {
        navbar.setRightTextColor(color);
    }

    public void setLeftViewVisibility(int visibility)
    {
        // Reaches only what the bar's setLeftViewVisibility changes; in DefNavbar that is the left
        // TextView.
        navbar.setLeftViewVisibility(visibility);
    }
}
