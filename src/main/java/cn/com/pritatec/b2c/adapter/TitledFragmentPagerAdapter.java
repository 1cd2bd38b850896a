/*
 * Pages a fixed list of fragments with matching tab titles in a ViewPager.
 */
package cn.com.pritatec.b2c.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TitledFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;


    public TitledFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from titles, so fragments must hold at least as many entries as
        // titles.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles is non-empty, the position modulo its size picks the title; for example,
        // position 5 with 3 titles gives index 2.
        return titles.size() > 0 ? titles.get(position % titles.size()) : titles.get(0);
    }
}
