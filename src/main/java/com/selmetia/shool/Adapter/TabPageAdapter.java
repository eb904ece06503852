/*
 * Feeds a ViewPager fragments from one list and tab titles from a parallel array, both read by the
 * same position.
 */
package com.selmetia.shool.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with tab titles, matched by index.
 */
public class TabPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    private String[] mTitles;

    public TabPageAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment list must be at least as long as the titles array, because the page count
        // comes from the titles; a shorter list throws IndexOutOfBoundsException here.
        return mFragments.get(position);
    }

    /**
     * The titles give the page count.
     */
    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
