/*
 * Serves a caller-owned list of fragments to a ViewPager by position; the list is kept by
 * reference, so changing it changes what the adapter reports.
 */
package com.velbevo.core.ext.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabFragmentPageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public TabFragmentPageAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public TabFragmentPageAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so the pager never asks getItem for one.
        return fragments == null ? 0 : fragments.size();
    }
}
