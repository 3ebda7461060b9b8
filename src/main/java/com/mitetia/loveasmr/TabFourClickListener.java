package com.mitetia.loveasmr;

import android.view.View;

class TabFourClickListener
    implements android.view.View.OnClickListener
{

    final CoreActivity activity;

    TabFourClickListener(CoreActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Pager items count from 0 and tabs from 1, so item 3 is tab 4. Changing the page fires
        // onPageSelected, which may select the tab again.
        activity.pager
            .setCurrentItem(
                3
            );
        activity
            .selectTab(
                4
            );
    }
}
