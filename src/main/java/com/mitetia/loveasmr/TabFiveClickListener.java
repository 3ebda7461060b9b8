package com.mitetia.loveasmr;

import android.view.View;

class TabFiveClickListener
    implements android.view.View.OnClickListener
{

    final CoreActivity activity;

    TabFiveClickListener(CoreActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Pager items count from 0 and tabs from 1, so item 4 is tab 5. Changing the page fires
        // onPageSelected, which may select the tab again.
        activity.pager
            .setCurrentItem(
                4
            );
        activity
            .selectTab(
                5
            );
    }
}
