/*
 * Adapts a fixed list of views to a ViewPager. instantiateItem attaches the view to the container
 * and returns it as the page key, destroyItem detaches it, and isViewFromObject matches by
 * identity.
 */
package com.valvolia.boya.user.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a ViewPager made from views already inflated: page i is views.get(i).
 */
public class PageAdapter extends PagerAdapter {
    private final ArrayList<View> mViews;

    public PageAdapter(ArrayList<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view is only detached and stays in the list, so it can be attached again.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
