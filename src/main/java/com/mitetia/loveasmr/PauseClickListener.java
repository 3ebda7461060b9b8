package com.mitetia.loveasmr;

import android.view.View;

class PauseClickListener
    implements android.view.View.OnClickListener
{

    final CoreActivity activity;

    PauseClickListener(CoreActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        ((Global) activity.getApplicationContext())
            .getMusicService()
            .pausePlayer();
        // pausePlayer acts only while playing or in state 2, but the buttons swap in every case.
        activity.playButton
            .setVisibility(
                View.VISIBLE
            );
        activity.pauseButton
            .setVisibility(
                View.GONE
            );
        ((Global) activity.getApplication())
            .trackEvent(
                "mediaplayer",
                "pause"
            );
    }
}
