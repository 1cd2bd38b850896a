/*
 * Builds a page's root view for an activity or a fragment. The root is a FrameLayout wrapper that
 * holds a content container and, optionally, a Toolbar hosting a navbar through NavbarHelper.
 * Construction inflates the wrapper before the navbar, because the navbar is added into the
 * wrapper. setContent then places content, and getWrapper returns the assembled root. With a
 * navbar, content is pushed below it by the theme's action bar height.
 */
package com.drabera.dj.libs.base.view;

import android.content.res.TypedArray;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.drabera.dj.libs.base.R;

public class PageContainer
{
    private Fragment fragment;
    private AppCompatActivity activity;
    private LayoutInflater inflater;
    private boolean withNavbar = false;
    private FrameLayout wrapper;
    private View content;
    /**
     * obtainStyledAttributes returns values in array order: 0 is windowActionBarOverlay and 1 is
     * actionBarSize.
     */
    private static int[] ATTRIBUTES = new int[] {
            //index 0
            R.attr.windowActionBarOverlay,
            R.attr.actionBarSize,
    };
    private FrameLayout contentContainer;
    private Toolbar toolbar;
    private NavbarHelper navbarHelper;

    public PageContainer(Fragment fragment, boolean withNavbar)
    {
        this.fragment = fragment;
        // The fragment must be attached to an AppCompatActivity, because setContent reads the
        // theme from it.
        this.activity = (AppCompatActivity) fragment.getActivity();
        this.inflater = LayoutInflater.from(fragment.getContext());
        this.withNavbar = withNavbar;
        initialize();
    }

    public PageContainer(AppCompatActivity activity, boolean withNavbar)
    {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.withNavbar = withNavbar;
        initialize();
    }

    private void initialize()
    {
        inflateWrapper();
        setupNavbar();
    }

    private void inflateWrapper()
    {
        this.wrapper = (FrameLayout) inflater.inflate(R.layout.content_wrapper, null);
        this.wrapper.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        contentContainer = (FrameLayout) wrapper.findViewById(R.id.contentContainer);
    }

    private void setupNavbar()
    {
        if (withNavbar)
        {
            // With a root given, inflate attaches the layout and returns the wrapper, so the
            // Toolbar is looked up inside the wrapper. It is added after the content container, so
            // it draws above it.
            View navbar = inflater.inflate(R.layout.navbar, wrapper);
            toolbar = (Toolbar) navbar.findViewById(R.id.toolbar);
            // Only an activity page makes the Toolbar its support action bar; a fragment page
            // leaves the activity's action bar alone.
            if (this.fragment == null)
            {
                activity.setSupportActionBar(toolbar);
            }
            navbarHelper = new NavbarHelper(activity, toolbar);
        }
    }

    public FrameLayout getContentContainer()
    {
        return contentContainer;
    }

    public void setContent(int layoutResId)
    {
        // Inflating with no parent drops the root's XML layout params; setContent replaces them
        // with full-size params.
        setContent(inflater.inflate(layoutResId, null));
    }

    public void setContent(View content)
    {
        if(content != null)
        {
            this.content = content;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            TypedArray a = activity.getTheme().obtainStyledAttributes(ATTRIBUTES);
            a.getBoolean(0, false);
            // Falls back to the AppCompat default action bar height when the theme sets none.
            int actionBarHeight = (int) a.getDimension(1,
                    (int) activity.getResources().getDimension(R.dimen.abc_action_bar_default_height_material));
            a.recycle();
            if(withNavbar)
            {
                // keep the content below the toolbar unless the navbar is hidden
                params.topMargin = navbarHelper.isHidden() ? 0 : actionBarHeight;
            }
            // The margin is fixed here, so a later setNavbarVisible does not move content already
            // added. Each call adds another child.
            contentContainer.addView(this.content, params);
        }
    }

    public View getContent()
    {
        return content;
    }

    public void addContent(View view)
    {
        contentContainer.addView(view);
    }

    public FrameLayout getWrapper()
    {
        return wrapper;
    }

    public NavbarHelper getNavbarHelper() {
        // Null when the page was built without a navbar.
        return navbarHelper;
    }
}
