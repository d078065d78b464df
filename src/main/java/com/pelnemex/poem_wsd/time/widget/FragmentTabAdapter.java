/*
 * Gives a ViewPager one page per fragment in a fixed list, and takes each tab title from a
 * parallel array at the same position.
 */
package com.pelnemex.poem_wsd.time.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentTabAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Needs at least as many entries as the fragment list, or getPageTitle throws for the later
     * positions.
     */
    private final String[] titles;

    public FragmentTabAdapter(FragmentManager fm, ArrayList<Fragment> alFragments, String[] titles) {
        super(fm);
        this.fragments = alFragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
