package com.mitetia.loveasmr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.IconButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.mitetia.loveasmr.adapter.MediaDetails;
import com.mitetia.loveasmr.billing.BillingHelper;

import java.util.ArrayList;

/**
 * One media item: details, like, pin, playlist and stream controls, and a seek bar updated by
 * ProgressUpdater through the handler.
 */
public class DetailActivity extends Activity {

    int mediaId;
    String videoId;

    // Set by DetailLoadListener: duration is the playlist size
    String title;
    String userName;
    int userId;
    String userAvatar;
    boolean artistPinned;
    String thumbnail;
    long created;
    int likeCount;
    int duration;
    boolean inPlaylist;

    // Set by StreamInfoListener
    String streamType;
    String streamUrl;

    TextView titleText;
    TextView artistText;
    ImageView avatarImage;
    TextView aboutText;
    IconButton likeButton;
    IconButton pinButton;
    IconButton addToPlaylistButton;
    IconButton checkAudioButton;
    LinearLayout checkingLayout;
    LinearLayout unavailableLayout;
    IconButton playButton;
    IconButton pauseButton;
    IconButton stopButton;
    SeekBar seekBar;
    TextView positionText;

    Handler handler;
    ProgressUpdater progressUpdater;
    MusicService musicService;
    BillingHelper billingHelper;

    InterstitialAd interstitialAd;
    boolean unavailable = false;
    boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        Bundle extras = getIntent().getExtras();
        // A missing id reads as 0.
        mediaId = extras.getInt("id");
        videoId = extras.getString("video_id");

        titleText = (TextView) findViewById(R.id.titleText);
        artistText = (TextView) findViewById(R.id.artistText);
        avatarImage = (ImageView) findViewById(R.id.avatarImage);
        aboutText = (TextView) findViewById(R.id.aboutText);
        likeButton = (IconButton) findViewById(R.id.likeButton);
        pinButton = (IconButton) findViewById(R.id.pinButton);
        addToPlaylistButton = (IconButton) findViewById(R.id.addToPlaylistButton);
        checkAudioButton = (IconButton) findViewById(R.id.checkAudioButton);
        checkingLayout = (LinearLayout) findViewById(R.id.checkingLayout);
        unavailableLayout = (LinearLayout) findViewById(R.id.unavailableLayout);
        playButton = (IconButton) findViewById(R.id.playButton);
        pauseButton = (IconButton) findViewById(R.id.pauseButton);
        stopButton = (IconButton) findViewById(R.id.stopButton);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        positionText = (TextView) findViewById(R.id.positionText);

        // The no-argument Handler binds to the looper of the thread running onCreate, the main
        // thread.
        handler = new Handler();
        progressUpdater = new ProgressUpdater(this, handler);

        artistText.setOnClickListener(new OpenArtistClickListener(this));
        avatarImage.setOnClickListener(new OpenArtistClickListener(this));
        likeButton.setOnClickListener(new LikeClickListener(this));
        pinButton.setOnClickListener(new ArtistPinClickListener(this));
        addToPlaylistButton.setOnClickListener(new PlaylistClickListener(this));
        checkAudioButton.setOnClickListener(new StreamLoadClickListener(this));
        playButton.setOnClickListener(new DetailPlayClickListener(this, handler));
        pauseButton.setOnClickListener(new DetailPauseClickListener(this));
        stopButton.setOnClickListener(new DetailStopClickListener(this));
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(this));

        // The service may be unbound; every stream action then does nothing.
        musicService = ((Global) getApplication()).getMusicService();
        if (musicService != null) {
            // This screen takes the service's state listener; onDestroy gives it up and
            // CoreActivity sets its own on resume.
            musicService.setStateListener(new ServiceStateListener(this));
        }

        // Premium users get no interstitial object, so interstitialAd stays null for them.
        if (!((Global) getApplication()).isPremium()) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(Global.admobInter2Id);
            interstitialAd.setAdListener(new DetailAdListener(this));
        }

        billingHelper = new BillingHelper(this, MainActivity.BILLING_KEY);
        billingHelper.startSetup(new BillingSetupListener2(this));

        loadDetail();
    }

    void loadDetail() {
        ApiRequest apiRequest = new ApiRequest(this, null);
        // DetailLoadListener fills the fields below mediaId from the answer.
        String url = apiRequest.buildUrl("/api/mediaDetail") + "&id=" + mediaId;
        apiRequest.setJsonListener(new DetailLoadListener(this));
        apiRequest.getJson(url);
    }

    /**
     * Passes the same extras ArtistDetailsActivity reads in onCreate.
     */
    void openArtist() {
        Intent intent = new Intent(this, ArtistDetailsActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("user_name", userName);
        intent.putExtra("user_avatar", userAvatar);
        startActivity(intent);
    }

    /**
     * e.g. liked with 5 gives "5 {fa-heart}" in the liked colour; the activated state is what
     * LikeStartListener reads as liked.
     */
    void updateLikeButton(IconButton btnItemLike, boolean liked, int likeCount) {
        if (liked) {
            btnItemLike.setTextColor(getResources().getColor(R.color.btn_liked));
            btnItemLike.setText(likeCount + " {fa-heart}");
            btnItemLike.setActivated(true);
        } else {
            btnItemLike.setTextColor(getResources().getColor(R.color.btn_unliked));
            btnItemLike.setText(likeCount + " {fa-heart-o}");
            btnItemLike.setActivated(false);
        }
        // The listeners count from likeCount, so it follows the shown count
        this.likeCount = likeCount;
    }

    /**
     * Actions are "play", "pause" and "stop"; anything else, or no bound service, does nothing.
     */
    void handleStreamAction(String action) {
        if (musicService == null) {
            return;
        }
        if (action.equals("play")) {
            // Resumes only when paused on this same media; otherwise the service's playlist is
            // replaced and playback starts from this media.
            if (musicService.isPaused() && musicService.getSongId() == mediaId) {
                musicService.resumePlayer();
            } else {
                // This media alone, with the stream checked on this screen
                ArrayList playlist = new ArrayList();
                // streamType and streamUrl are whatever StreamInfoListener has set, null if it has
                // not run.
                playlist.add(new MediaDetails(mediaId, userId, "0", videoId, streamType,
                        streamUrl, title, userName, thumbnail, userAvatar, created));
                musicService.setPlaylist(playlist);
                musicService.setCurrentIndex(0);
                musicService.playSong();
            }
        } else if (action.equals("pause")) {
            musicService.pausePlayer();
        } else if (action.equals("stop")) {
            musicService.stopSong();
        }
    }

    void startProgressUpdates() {
        // Removing first keeps one updater in the handler's queue, so repeated calls never run it
        // twice per tick.
        handler.removeCallbacks(progressUpdater);
        handler.post(progressUpdater);
    }

    /**
     * Continue goes to PurchaseClickListener; Cancel only closes the dialog.
     */
    void showUpgradeDialog() {
        new AlertDialog.Builder(this).setTitle("Upgrade")
                .setMessage("Upgrade to get unlimited playlist, unlimited audio streams and remove all ads.")
                .setPositiveButton("Continue", new PurchaseClickListener(this))
                .setNegativeButton("Cancel", null).create().show();
    }

    // A purchase removes the ads: no interstitial is loaded from now on
    void hideAds() {
        loading = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        billingHelper.handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the updater and every other pending post, so nothing runs for the destroyed
        // screen.
        handler.removeCallbacksAndMessages(null);
        billingHelper.dispose();
        // the service keeps no listener of this screen (the main screen sets its own on resume)
        if (musicService != null && musicService.stateListener instanceof ServiceStateListener
                && ((ServiceStateListener) musicService.stateListener).activity == this) {
            musicService.setStateListener(null);
        }
    }
}
