/*
 * Keeps one fragment per TabTag in the activity's support FragmentManager, each added into
 * mainContentContainer under its TabTag.tag string, and switches tabs by hiding the current
 * fragment and showing or adding the target in one transaction. A tab's fragment is looked up
 * first in the manager by tag, then in mFragmentMap, and is created only when both miss.
 * mCurrentTabTag starts null, is moved by changeFragment, and is read by the window and restore
 * hooks to choose which tab fragments to detach or remove.
 */
package cn.com.pritatec.b2c.m.main;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.com.pritatec.b2c.m.cart.CartFragment;
import cn.com.pritatec.b2c.m.category.CategoryFragment;
import cn.com.pritatec.b2c.m.user.UserCenterFragment;

import com.drabera.dianshang.R;
import com.drabera.dj.libs.base.utils.CollectionUtils;

import java.util.HashMap;

public class MainTabController {

    /**
     * Fragments added by this controller, keyed by tab; used when the manager does not return one
     * for the tag.
     */
    private final HashMap<TabTag, Fragment> mFragmentMap = CollectionUtils.newHashMap();

    private MainActivity mMainActivity;
    private FragmentManager mFragmentManager;

    private TabTag mCurrentTabTag;

    private Fragment mNearbyFragment;
    private Fragment mCategoryFragment;
    private Fragment mCartFragment;
    private Fragment mUserCentralFragment;

    public MainTabController(MainActivity context) {
        mMainActivity = context;
        mFragmentManager = mMainActivity.getSupportFragmentManager();
    }

    /**
     * The manager's copy is preferred because it is what the FragmentManager actually holds, for
     * example after the activity is recreated; the cast is unchecked.
     */
    private <T> T getFragmentFromCache(TabTag tag) {
        Fragment f = mFragmentManager.findFragmentByTag(tag.tag);
        return f == null ? (T) mFragmentMap.get(tag) : (T) f;
    }

    /**
     * 生成 Fragment
     */
    private Fragment setUpFragmentIfNeed(TabTag tag) {
        // Only builds a new fragment when neither the manager nor the map has one for the tag.
        Fragment f = getFragmentFromCache(tag);
        if (f == null) {
            switch (tag) {
                case Home:
                    f = new HomeFloorFragment();
                    mNearbyFragment = f;
                    break;
                case Category:
                    f = new CategoryFragment();
                    mCategoryFragment = f;
                    break;
                case Cart:
                    f = new CartFragment();
                    mCartFragment = f;
                    break;
                case Me:
                    f = new UserCenterFragment();
                    mUserCentralFragment = f;
                    break;
                default:
                    throw new IllegalStateException("tag:" + tag);
            }
        }
        return f;
    }

    /**
     * This is the key method for to change fragment. <br>
     *
     * @param tag change to which fragment
     */
    public void changeFragment(TabTag tag) {
        changeFragment(tag, null);
    }

    public void changeFragment(TabTag tag, FragmentTransaction ft) {
        // Selecting the current tab again does nothing, and a supplied transaction is then left
        // uncommitted.
        if (mCurrentTabTag != tag) {
            if (ft == null) {
                ft = mFragmentManager.beginTransaction();
            }
            // hide current
            if (mCurrentTabTag != null) {
                // On the very first switch mCurrentTabTag is null, so nothing is hidden.
                Fragment current = getFragmentFromCache(mCurrentTabTag);
                if (current != null) {
                    ft.hide(current);
                }
            }

            // A null tag only hides the current fragment and leaves no tab selected.
            if (tag != null) {
                // if tag's fragment is null, create it, and add to transaction
                Fragment change = getFragmentFromCache(tag);
                if (change == null) {
                    change = setUpFragmentIfNeed(tag);
                    // Adding under tag.tag is what lets later findFragmentByTag calls locate this
                    // fragment.
                    ft.add(R.id.mainContentContainer, change, tag.tag);
					mFragmentMap.put(tag, change);
                } else {
					ft.show(change);
				}
            }

            mCurrentTabTag = tag;

            // Commits whether the transaction was created here or passed in by the caller.
            ft.commit();
        }
    }

	public void onRestoreInstanceState(Parcelable inState) {
		FragmentTransaction ft = mFragmentManager.beginTransaction();

        // Every tab fragment still attached in the manager is removed unless it belongs to
        // mCurrentTabTag; when that is null, all of them are removed. The inState argument is not
        // read.
        for (int i = 0; i < TabTag.values().length; i++) {
            TabTag t = TabTag.values()[i];
            Fragment change = mFragmentManager.findFragmentByTag(t.tag);
            if (change != null && !change.isDetached()) {
                if (!t.equals(mCurrentTabTag)) {
                    ft.remove(change);
                }
            }
        }

        ft.commit();
	}

    public TabTag getCurrentTabTag() {
        return mCurrentTabTag;
    }

    public void onAttachedToWindow() {
        // Remembers the tab before the loop; fragments of every other tab that are found attached
        // get detached.
        TabTag transferTabTag = mCurrentTabTag;
        // detach fragments of other tabs
        FragmentTransaction ft = null;
        for (int i = 0; i < TabTag.values().length; i++) {
            TabTag t = TabTag.values()[i];
            Fragment change = mFragmentManager.findFragmentByTag(t.tag);
            if (change != null && !change.isDetached()) {
                if (t.equals(transferTabTag)) {
                    mCurrentTabTag = t;
                } else {
                    if (ft == null) {
                        ft = mFragmentManager.beginTransaction();
                    }
                    ft.detach(change);
                }
            }
        }
        // mCurrentTabTag is only reassigned to the value it already holds, so unchanged is true
        // and changeFragment returns without committing; the commit below is the one that applies
        // the detaches.
        boolean unchanged = mCurrentTabTag == transferTabTag;
        changeFragment(transferTabTag, ft);
        if (ft != null) {
            if (unchanged) {
                ft.commit();
            }
            // Runs the detaches at once instead of waiting for the next main-thread pass.
            mFragmentManager.executePendingTransactions();
        }
    }

    public void onDetachedFromWindow() {
    }

    /**
     * Each constant's tag string is the FragmentManager tag its fragment is stored under.
     */
    public enum TabTag {
        Home("HomeFloorFragment"),// 首页
        Category("CategoryFragment"),// 分类
        Cart("CartFragment"),// 购物车
        Me("MeFragment");// 我的

        private static final HashMap<String, TabTag> sTabTagMap = new HashMap<String, TabTag>();
        private static final TabTag[] sValues = TabTag.values();

        static {
            for (TabTag s : sValues) {
                sTabTagMap.put(s.tag, s);
            }
        }

        public final String tag;

        TabTag(String tab) {
            tag = tab;
        }
    }

}
