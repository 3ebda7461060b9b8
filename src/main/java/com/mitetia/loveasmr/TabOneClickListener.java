package com.mitetia.loveasmr;

import android.view.View;

class TabOneClickListener
    implements android.view.View.OnClickListener
{

    final CoreActivity activity;

    TabOneClickListener(CoreActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Pager items count from 0 and tabs from 1, so item 0 is tab 1. Changing the page fires
        // onPageSelected, which may select the tab again.
        activity.pager
            .setCurrentItem(
                0
            );
        activity
            .selectTab(
                1
            );
    }
}
