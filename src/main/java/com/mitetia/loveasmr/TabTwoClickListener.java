package com.mitetia.loveasmr;

import android.view.View;

class TabTwoClickListener
    implements android.view.View.OnClickListener
{

    final CoreActivity activity;

    TabTwoClickListener(CoreActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Pager items count from 0 and tabs from 1, so item 1 is tab 2. Changing the page fires
        // onPageSelected, which may select the tab again.
        activity.pager
            .setCurrentItem(
                1
            );
        activity
            .selectTab(
                2
            );
    }
}
