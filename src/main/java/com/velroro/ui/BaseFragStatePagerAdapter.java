/*
 * Feeds a ViewPager from two parallel lists: page i is fragments.get(i), its title is
 * titles.get(i), and the page count is the fragment list's size.
 */
package com.velroro.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment Adapter：每页一个 Fragment，标题取自 titles。
 */
public class BaseFragStatePagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    public BaseFragStatePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        // Both lists are kept by reference, not copied.
        this.fragments = fragments;
        this.titles = titles;
    }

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
        // titles must be at least as long as fragments, or a title past its end throws
        // IndexOutOfBoundsException.
        return titles.get(position);
    }
}
