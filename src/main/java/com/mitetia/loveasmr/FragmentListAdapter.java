/*
 * Pages a fixed list of fragments in a pager. Page i is element i of the list, and the page count
 * is the list size, so an empty list gives zero pages.
 */
package com.mitetia.loveasmr;

import java.util.List;

/**
 * Page Adapter for fragment list.
 */
public class FragmentListAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final CoreActivity activity;
    public int position = 0;
    private List fragments;

    public FragmentListAdapter(CoreActivity activity, android.support.v4.app.FragmentManager fm, List fragments) {
        super(fm);
        this.activity = activity;
        this.fragments = fragments;
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        // The list is untyped, so an element that is not a Fragment fails with ClassCastException
        // only when its page is requested.
        return (android.support.v4.app.Fragment) this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }


}
