package com.mitetia.loveasmr;

import android.view.View;

class PlayClickListener
    implements android.view.View.OnClickListener
{

    final CoreActivity activity;

    PlayClickListener(CoreActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        ((Global) activity.getApplicationContext())
            .getMusicService()
            .resumePlayer();
        // The buttons swap even when resumePlayer returned early because audio focus was denied.
        activity.playButton
            .setVisibility(
                View.GONE
            );
        activity.pauseButton
            .setVisibility(
                View.VISIBLE
            );
        ((Global) activity.getApplication())
            .trackEvent(
                "mediaplayer",
                "play"
            );
    }
}
