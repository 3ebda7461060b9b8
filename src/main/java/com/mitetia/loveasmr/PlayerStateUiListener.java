package com.mitetia.loveasmr;

class PlayerStateUiListener
    implements MusicStateListener
{

    final CoreActivity activity;

    PlayerStateUiListener(CoreActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onStateChanged(MusicService service, int state)
    {
        // Forwards every state value from MusicService to the activity unchanged.
        activity.updatePlayer(state);
    }
}
