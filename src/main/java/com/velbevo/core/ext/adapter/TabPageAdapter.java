/*
 * Pages plain views built from a data list. Subclasses supply createView. instantiateItem adds
 * that view to the pager and returns the view itself as the page key, which is why
 * isViewFromObject compares by identity and destroyItem casts the key back to a View to remove it.
 */
package com.velbevo.core.ext.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public abstract class TabPageAdapter<T> extends PagerAdapter {

    private List<T> data;

    public TabPageAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View createView(Context context, int position, T item);

    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem never reads it.
        return data == null ? 0 : data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = createView(container.getContext(), position, data.get(position));
        container.addView(view);
        return view;
    }
}
