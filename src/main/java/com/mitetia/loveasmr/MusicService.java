package com.mitetia.loveasmr;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.PowerManager;

import com.mitetia.loveasmr.adapter.MediaDetails;
import com.mitetia.loveasmr.util.Notifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Bound service that owns the MediaPlayer and the playlist, and pushes state changes to
 * stateListener. State values set here: 1 after create, 2 after prepareAsync, 3 after start, 4
 * paused, 5 after stop.
 */
public class MusicService
    extends Service
    implements MediaPlayer.OnCompletionListener,
               MediaPlayer.OnErrorListener,
               MediaPlayer.OnPreparedListener {

    private final IBinder binder;
    private int songId;
    private MediaPlayer player;
    private ArrayList playlist;
    private boolean repeat;
    private AudioManager audioManager;
    private boolean shuffle;
    private AudioManager.OnAudioFocusChangeListener focusChangeListener;
    int state;
    private int songIndex;
    private String songTitle;
    private String songImage;
    private String userName;
    private String videoId;
    String mediaUrl;
    MusicStateListener stateListener;

    /**
     * Strings start empty, so the getters never return null before the first song.
     */
    public MusicService() {
        this.binder = new MusicServiceBinder(this);
        this.repeat = false;
        this.shuffle = false;
        this.songTitle = "";
        this.songImage = "";
        this.userName = "";
        this.videoId = "";
        this.mediaUrl = "";
        this.stateListener = null;
    }

    void prepareStream(final String streamUrl) {
        // A blank URL is ignored without touching state or the listener.
        if (streamUrl.trim().equals("")) {
            return;
        }
        try {
            // setDataSource needs an idle player. playSong resets the player before requesting the
            // stream.
            this.player.setDataSource(streamUrl);
        }
        catch (Exception ex) {
            Notifier.logWarning("Error setting data source");
            ((Global) this.getApplicationContext()).trackException("def", ex);
            // On failure nothing is prepared and state keeps its previous value.
            return;
        }
        // Preparation finishes in onPrepared, which starts playback unless a pause arrived in the
        // meantime.
        this.player.prepareAsync();
        this.state = 2;
        if (this.stateListener != null) {
            this.stateListener.onStateChanged(this, this.state);
        }
    }

    /**
     * Asks the API for the stream of videoId, with no view attached. Results go to the
     * Stream*Handler callbacks.
     */
    private void requestStream(final String videoId) {
        final ApiRequest apiRequest = new ApiRequest(this.getBaseContext(), null);
        String s = apiRequest.buildUrl("/api/mediaCheckStream");
        // Example: buildUrl's query plus "&vid=abc&debug=musicService".
        s = s + "&vid=" + videoId + "&debug=musicService";
        apiRequest.setJsonListener(new StreamUrlHandler(this));
        apiRequest.setRefusedListener(new StreamErrorHandler(this));
        apiRequest.setErrorListener(new StreamStringErrorHandler(this));
        apiRequest.getJson(s);
    }

    private void showNotification(final boolean show) {
        if (show) {
            final Intent intent = new Intent(this, CoreActivity.class);
            intent.putExtra("target", "detail");
            intent.putExtra("id", this.songId);
            intent.putExtra("video_id", this.videoId);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
            // extras with the current song's id and video id.
            final PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            final Notification.Builder builder = new Notification.Builder(this);
            builder.setContentIntent(contentIntent).setSmallIcon(R.drawable.icon_notification).setTicker(this.songTitle).setOngoing(true).setContentTitle("Love ASMR").setContentText("Playing: " + this.songTitle);
            // Every song uses notification id 1, so each start replaces the previous notification.
            this.startForeground(1, builder.build());
        }
        else {
            // true also removes the notification.
            this.stopForeground(true);
        }
    }

    public int getSongId() {
        return this.songId;
    }

    public void setCurrentIndex(final int songIndex) {
        this.songIndex = songIndex;
    }

    public void setStateListener(final MusicStateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Copies the list, so later changes to the caller's list do not reach the service. Shuffle is
     * applied only here. songIndex is kept, so it may point past a shorter list, and playSong then
     * returns early.
     */
    public void setPlaylist(final ArrayList playlist) {
        this.playlist = new ArrayList();
        for (int i = 0; i < playlist.size(); ++i) {
            this.playlist.add(playlist.get(i));
        }
        if (this.shuffle) {
            Collections.shuffle(this.playlist, new Random());
        }
    }

    /**
     * repeat only decides what playNext does after the last song.
     */
    public void setRepeatEnabled(final boolean repeat) {
        this.repeat = repeat;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public void seekTo(final int n) {
        try {
            this.player.seekTo(n);
        }
        catch (IllegalStateException ex) {
            Notifier.logWarning("IllegalStateException: seek");
        }
    }

    /**
     * Takes effect only at the next setPlaylist call.
     */
    public void setShuffleEnabled(final boolean shuffle) {
        this.shuffle = shuffle;
    }

    public String getSongTitle() {
        return this.songTitle;
    }

    public String getSongImage() {
        return this.songImage;
    }

    public int getPlayerState() {
        return this.state;
    }

    /**
     * player must already exist, which is why onCreate creates it first. PARTIAL_WAKE_LOCK keeps
     * the CPU running during playback while the screen is off.
     */
    public void initPlayer() {
        this.player.setWakeMode(this.getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
        this.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        this.player.setOnPreparedListener(this);
        this.player.setOnCompletionListener(this);
        this.player.setOnErrorListener(this);
        this.audioManager = (AudioManager)this.getSystemService("audio");
        this.focusChangeListener = new AudioFocusListener(this);
    }

    public ArrayList getPlaylist() {
        return this.playlist;
    }

    /**
     * Does not start playback. It stores the song's details and requests its stream URL. Playback
     * begins later, in prepareStream and onPrepared.
     */
    public void playSong() {
        try {
            if (this.player == null) {
                return;
            }
            // reset runs before the range and focus checks. So an invalid index or denied focus
            // still leaves the player idle, with state unchanged.
            this.player.reset();
            if (this.songIndex < 0 || this.songIndex > this.playlist.size() - 1) {
                return;
            }
            int focusResult = AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
            // With no AudioManager, focus is treated as granted.
            if (this.audioManager != null) {
                focusResult = this.audioManager.requestAudioFocus(this.focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
            if (focusResult != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                return;
            }
            final MediaDetails mediaDetails = (MediaDetails) this.playlist.get(this.songIndex);
            this.songTitle = mediaDetails.getTitle();
            this.userName = mediaDetails.getUserName();
            this.songImage = mediaDetails.getImage();
            this.songId = mediaDetails.getId();
            this.videoId = mediaDetails.getMedia();
            this.requestStream(this.videoId);
        }
        catch (NullPointerException ex) {
            ((Global) this.getApplicationContext()).trackException("def", ex);
            return;
        }
        catch (IllegalStateException ex2) {
            Notifier.logWarning("IllegalStateException: playSong");
        }
    }

    /**
     * Order: remove the notification, stop and reset, then report state 5 and give up focus.
     * onCompletion does not advance while state is 5.
     */
    public void stopSong() {
        try {
            this.showNotification(false);
            this.player.stop();
            this.player.reset();
            // songId 0 marks that there is no current song.
            this.songId = 0;
            this.state = 5;
            if (this.stateListener != null) {
                this.stateListener.onStateChanged(this, this.state);
            }
            if (this.audioManager != null) {
                this.audioManager.abandonAudioFocus(this.focusChangeListener);
            }
        }
        catch (IllegalStateException ex) {
            Notifier.logWarning("IllegalStateException: stopSong");
            return;
        }
        catch (NullPointerException ex2) {
            ((Global) this.getApplicationContext()).trackException("def", ex2);
            return;
        }
    }

    public void pausePlayer() {
        try {
            // State 2 is included so that a pause during preparation sets 4. onPrepared checks for
            // 4 and skips the automatic start.
            if (this.isPlaying() || this.state == 2) {
                this.showNotification(false);
                // State and listener are updated before pause, so they already show 4 if pause
                // throws.
                this.state = 4;
                if (this.stateListener != null) {
                    this.stateListener.onStateChanged(this, this.state);
                }
                this.player.pause();
            }
        }
        catch (IllegalStateException ex) {
            Notifier.logWarning("IllegalStateException: pausePlayer");
        }
    }

    public void resumePlayer() {
        try {
            int focusResult = AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
            if (this.audioManager != null) {
                focusResult = this.audioManager.requestAudioFocus(this.focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
            if (focusResult != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                return;
            }
            // start throws IllegalStateException when nothing is prepared. That is logged, and
            // state is left unchanged.
            this.player.start();
            this.showNotification(true);
            this.state = 3;
            if (this.stateListener != null) {
                this.stateListener.onStateChanged(this, this.state);
            }
        }
        catch (IllegalStateException ex) {
            Notifier.logWarning("IllegalStateException: go");
        }
    }

    /**
     * Wraps from the first song to the last whether or not repeat is on. Example: index 0 in a
     * list of 5 goes to 4. An empty list gives -1, which playSong rejects.
     */
    public void playPrevious() {
        --this.songIndex;
        if (this.songIndex < 0) {
            this.songIndex = this.playlist.size() - 1;
        }
        this.playSong();
    }

    /**
     * Example with 5 songs at index 4: the index becomes 5. With repeat, playback restarts at 0.
     * Otherwise playback stops and the index stays 5.
     */
    public void playNext() {
        ++this.songIndex;
        if (this.songIndex < this.playlist.size()) {
            this.playSong();
            return;
        }
        if (this.songIndex >= this.playlist.size() && this.repeat) {
            this.songIndex = 0;
            this.playSong();
            return;
        }
        this.stopSong();
    }

    /**
     * Returns 0 when there is no player or it cannot report a position.
     */
    public int getPosition() {
        int currentPosition = 0;
        try {
            if (this.player != null) {
                currentPosition = this.player.getCurrentPosition();
            }
        }
        catch (IllegalStateException ex) {
            Notifier.logWarning("IllegalStateException: getPosn");
            return currentPosition;
        }
        return currentPosition;
    }

    public int getDuration() {
        int duration = 0;
        try {
            if (this.player != null) {
                duration = this.player.getDuration();
            }
        }
        catch (IllegalStateException ex) {
            Notifier.logWarning("IllegalStateException: getDur");
            return duration;
        }
        return duration;
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return this.binder;
    }

    @Override
    public void onCompletion(final MediaPlayer mediaPlayer) {
        // The notification is removed even when the next song follows. onPrepared shows it again.
        this.showNotification(false);
        try {
            // Advances only after real playback. A position of 0 or a stopped service (state 5)
            // does not advance.
            if (this.player != null && this.player.getCurrentPosition() > 0 && this.state != 5) {
                this.playNext();
            }
        }
        catch (IllegalStateException ex) {
            Notifier.logWarning("IllegalStateException: onCompletion");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // player must exist before initPlayer runs. The playlist is copied from Global at
        // creation.
        this.songIndex = 0;
        this.player = new MediaPlayer();
        this.initPlayer();
        this.setPlaylist(((Global) this.getApplication()).getPlaylist());
        this.state = 1;
    }

    @Override
    public boolean onError(final MediaPlayer mediaPlayer, final int what, final int extra) {
        // Returning false makes MediaPlayer also call onCompletion, whose guards then run against
        // this reset player.
        mediaPlayer.reset();
        Notifier.logWarning("Player encountered error (" + what + ":" + extra + ")");
        return false;
    }

    @Override
    public void onPrepared(final MediaPlayer mediaPlayer) {
        // paused while preparing: resumePlayer starts it
        if (this.state == 4 || this.state == 6) {
            return;
        }
        this.player.start();
        this.showNotification(true);
        this.state = 3;
        if (this.stateListener != null) {
            this.stateListener.onStateChanged(this, this.state);
        }
    }

    @Override
    public boolean onUnbind(final Intent intent) {
        // Returning false means onRebind is not called for later binds.
        this.player.stop();
        this.player.release();
        return false;
    }

    public boolean isPlaying() {
        boolean b = false;
        try {
            if (this.player != null) {
                b = this.player.isPlaying();
            }
        }
        catch (IllegalStateException ex) {
            Notifier.logWarning("IllegalStateException: isPng");
            return b;
        }
        return b;
    }

    /**
     * Only state 4 counts as paused. A stopped service (state 5) is not paused.
     */
    public boolean isPaused() {
        return this.state == 4;
    }
}
