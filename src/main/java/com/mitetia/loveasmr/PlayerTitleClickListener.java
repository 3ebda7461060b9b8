package com.mitetia.loveasmr;

import android.view.View;

/**
 * Tapping the player's title opens the details of what is playing, as the cover does.
 */
class PlayerTitleClickListener
    implements android.view.View.OnClickListener
{

    final CoreActivity activity;

    PlayerTitleClickListener(CoreActivity activity)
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
