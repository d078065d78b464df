/*
 * Serves a fixed list of fragments to a ViewPager, with one title per page. The page count comes
 * from the fragment list, so titles must hold at least as many entries.
 */
package com.pelnemex.poem_wsd.time.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {
    private String[] titles;
    private ArrayList<T> fragments;

    public TabPagerAdapter(FragmentManager fm, String[] titles, ArrayList<T> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for positions whose fragment it has not already
        // added.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
