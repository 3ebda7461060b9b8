package com.mitetia.loveasmr;

class PlayerStateUiListener
    implements ServiceStateListener2
{

    final CoreActivity activity;

    PlayerStateUiListener(CoreActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onPlaylistIndexChanged(MusicService service, int state)
    {
        activity.updatePlayer(state);
    }
}
