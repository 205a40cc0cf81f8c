/*
 * Backs a ViewPager with the given fragment list, one page per entry, and titles each page from
 * the fixed TITLES array by its position.
 */
package com.britelin.wnjzb.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over the given fragments: expense at index 0, income at index 1 (the tab titles).
 */
public class RecordPageAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"支出", "收入"};
    public List<Fragment> fragments;

    public RecordPageAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles exist only for positions 0 and 1, so the list must hold no more than two
        // fragments or the lookup for a third page's title throws.
        return TITLES[position];
    }
}
