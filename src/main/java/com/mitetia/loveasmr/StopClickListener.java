package com.mitetia.loveasmr;

import android.view.View;

class StopClickListener
    implements android.view.View.OnClickListener
{

    final CoreActivity activity;

    StopClickListener(CoreActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        ((Global) activity.getApplicationContext())
            .getMusicService()
            .stopSong();
        // stopSong has already reported state 5 to the state listener. The player bar is hidden
        // afterwards.
        activity.playerLayout
            .setVisibility(
                View.GONE
            );
        ((Global) activity.getApplication())
            .trackEvent(
                "mediaplayer",
                "stop"
            );
    }
}
