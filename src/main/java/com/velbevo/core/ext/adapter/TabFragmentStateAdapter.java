/*
 * Serves a caller-owned list of fragments by position, like TabFragmentPageAdapter, but on
 * FragmentStatePagerAdapter, which may destroy off-screen fragments and save their state; getItem
 * still hands back the instance held in the list.
 */
package com.velbevo.core.ext.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class TabFragmentStateAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;

    public TabFragmentStateAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public TabFragmentStateAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments) {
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
        // A null list reports zero pages, so getItem is never reached with it.
        return fragments == null ? 0 : fragments.size();
    }
}
