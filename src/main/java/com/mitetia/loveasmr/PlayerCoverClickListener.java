package com.mitetia.loveasmr;

import android.view.View;

/**
 * Tapping the player's cover opens the details of what is playing, as the title does.
 */
class PlayerCoverClickListener
    implements android.view.View.OnClickListener
{

    final CoreActivity activity;

    PlayerCoverClickListener(CoreActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.openPlayingDetail();
    }
}
