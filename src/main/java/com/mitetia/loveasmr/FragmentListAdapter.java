package com.mitetia.loveasmr;

import java.util.List;

/**
 * Page Adapter for fragment list.
 */
public class FragmentListAdapter extends android.support.v4.app.ag {
    final CoreActivity activity;
    public int position = 0;
    private List fragments;

    public FragmentListAdapter(CoreActivity activity, android.support.v4.app.x fm, List fragments) {
        super(fm);
        this.activity = activity;
        this.fragments = fragments;
    }

    @Override
    public android.support.v4.app.n a(int position) {
        return (android.support.v4.app.n) this.fragments.get(position);
    }

    @Override
    public int b() {
        return this.fragments.size();
    }


}
