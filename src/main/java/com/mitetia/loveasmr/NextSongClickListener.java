package com.mitetia.loveasmr;

import android.view.View;

class NextSongClickListener
    implements android.view.View.OnClickListener
{

    final CoreActivity activity;

    NextSongClickListener(CoreActivity activity)
    {
        super();
        this.activity = activity;
    }

    /**
     * Skips ahead. At the end of the list this stops playback unless repeat is on.
     */
    @Override
    public void onClick(View v)
    {
        ((Global) activity.getApplicationContext())
            .getMusicService()
            .playNext();
        ((Global) activity.getApplication())
            .trackEvent(
                "mediaplayer",
                "next"
            );
    }
}
