package com.mitetia.loveasmr;

import android.view.View;

class TabThreeClickListener
    implements android.view.View.OnClickListener
{

    final CoreActivity activity;

    TabThreeClickListener(CoreActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Pager items count from 0 and tabs from 1, so item 2 is tab 3. Changing the page fires
        // onPageSelected, which may select the tab again.
        activity.pager
            .setCurrentItem(
                2
            );
        activity
            .selectTab(
                3
            );
    }
}
