package com.mitetia.loveasmr;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mitetia.loveasmr.billing.BillingHelper;
import com.mitetia.loveasmr.util.ImageLoader;

import java.util.ArrayList;

/**
 * Main screen: five tab buttons over a ViewPager, a mini player bar, banner and interstitial ads,
 * and billing for ad removal.
 */
public class CoreActivity extends FragmentActivity {

    ViewPager pager;
    Button[] tabs;
    LinearLayout playerLayout;
    Button playButton;
    Button pauseButton;
    Button stopButton;
    Button nextButton;
    TextView titleText;
    ImageView coverImage;
    AdView adView;
    Button adToggleButton;
    InterstitialAd interstitialAd;
    Button upgradeButton;
    BillingHelper billingHelper;

    /**
     * tab is 1-based and the pager 0-based: selectTab(1) highlights tabs[0] and shows page 0. The
     * pager is moved only when it shows another page.
     */
    final void selectTab(int tab) {
        for (int i = 0; i < this.tabs.length; i++) {
            this.tabs[i].setSelected(i == tab - 1);
            this.tabs[i].setBackgroundColor(
                this.getResources().getColor(i == tab - 1 ? R.color.secondary : R.color.transparent)
            );
        }
        if (this.pager.getCurrentItem() != tab - 1) {
            this.pager.setCurrentItem(tab - 1);
        }
    }

    // Shows the mini player by the music service's state
    final void updatePlayer(int state) {
        // States 2 and 3 show the pause button, 4 and 6 the play button; any other state hides the
        // whole bar.
        if (state == 2 || state == 3) {
            this.playerLayout.setVisibility(View.VISIBLE);
            this.playButton.setVisibility(View.GONE);
            this.pauseButton.setVisibility(View.VISIBLE);
        } else if (state == 4 || state == 6) {
            this.playerLayout.setVisibility(View.VISIBLE);
            this.playButton.setVisibility(View.VISIBLE);
            this.pauseButton.setVisibility(View.GONE);
        } else {
            this.playerLayout.setVisibility(View.GONE);
        }
        // Title and cover are refreshed whenever a service is bound, even while the bar is hidden.
        MusicService service = ((Global) this.getApplication()).getMusicService();
        if (service != null) {
            this.titleText.setText(service.getSongTitle());
            ImageLoader.loadImage(service.getSongImage(), this.coverImage);
        }
    }

    /**
     * Does nothing when no service is bound or its song id is 0.
     */
    final void openPlayingDetail() {
        MusicService service = ((Global) this.getApplication()).getMusicService();
        if (service != null && service.getSongId() != 0) {
            this.openDetail(service.getSongId(), service.getVideoId());
        }
    }

    private void openDetail(int id, String videoId) {
        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("video_id", videoId);
        this.startActivity(intent);
    }

    // The notification's intent: target=detail, id, video_id
    private void openTarget(Intent intent) {
        // An id put as int or as String both parse; a missing id becomes "null" and parseInt
        // throws NumberFormatException. Other targets are ignored.
        Bundle extras = intent.getExtras();
        if (extras != null && "detail".equals(extras.getString("target"))) {
            this.openDetail(
                Integer.parseInt(String.valueOf(extras.get("id"))),
                extras.getString("video_id")
            );
        }
    }

    /**
     * Hides the banner, its toggle and the upgrade button; the interstitial is not touched here.
     */
    final void hideAds() {
        this.adView.setVisibility(View.GONE);
        this.adToggleButton.setVisibility(View.GONE);
        this.upgradeButton.setVisibility(View.GONE);
    }

    final void purchaseAdRemoval() {
        // 10001 is the request code the purchase result comes back with in onActivityResult, which
        // passes it to the billing helper; the payload carries the user id.
        this.billingHelper.launchPurchase(this, "com.mitetia.loveasmr.removeads", 10001,
                new PurchaseFinishedListener(this), "userid: " + ((Global) this.getApplication()).getUserId());
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        this.setContentView(
            R.layout.activity_core
        );
        this.pager = (ViewPager) this.findViewById(R.id.pager);
        this.tabs = new Button[] {
            (Button) this.findViewById(R.id.tabOne),
            (Button) this.findViewById(R.id.tabTwo),
            (Button) this.findViewById(R.id.tabThree),
            (Button) this.findViewById(R.id.tabFour),
            (Button) this.findViewById(R.id.tabFive)
        };
        this.playerLayout = (LinearLayout) this.findViewById(R.id.playerLayout);
        this.playButton = (Button) this.findViewById(R.id.playButton);
        this.pauseButton = (Button) this.findViewById(R.id.pauseButton);
        this.stopButton = (Button) this.findViewById(R.id.stopButton);
        this.nextButton = (Button) this.findViewById(R.id.nextButton);
        this.titleText = (TextView) this.findViewById(R.id.titleText);
        this.coverImage = (ImageView) this.findViewById(R.id.coverImage);
        this.adView = (AdView) this.findViewById(R.id.adView);
        this.adToggleButton = (Button) this.findViewById(R.id.adToggleButton);
        this.upgradeButton = (Button) this.findViewById(R.id.upgradeButton);

        // The five pages; the profile page shows the own user
        Bundle profileArgs = new Bundle();
        profileArgs.putInt("user_id", ((Global) this.getApplication()).getUserId());
        profileArgs.putString("source", "core");
        ProfileFragment profileFragment = new ProfileFragment();
        profileFragment.setArguments(profileArgs);
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new ExploreFragment());
        fragments.add(new ArtistsFragment());
        fragments.add(new PlaylistFragment());
        fragments.add(new RequestsFragment());
        fragments.add(profileFragment);
        // Page order must stay: onResume takes page 2 as the PlaylistFragment, and selectTab maps
        // tab n to page n-1.
        this.pager.setAdapter(new FragmentListAdapter(this, this.getSupportFragmentManager(), fragments));
        this.pager.setOnPageChangeListener(new CorePageChangeListener(this));

        this.tabs[0].setOnClickListener(new TabOneClickListener(this));
        this.tabs[1].setOnClickListener(new TabTwoClickListener(this));
        this.tabs[2].setOnClickListener(new TabThreeClickListener(this));
        this.tabs[3].setOnClickListener(new TabFourClickListener(this));
        this.tabs[4].setOnClickListener(new TabFiveClickListener(this));
        this.selectTab(1);

        this.playButton.setOnClickListener(new PlayClickListener(this));
        this.pauseButton.setOnClickListener(new PauseClickListener(this));
        this.stopButton.setOnClickListener(new StopClickListener(this));
        this.nextButton.setOnClickListener(new NextSongClickListener(this));
        this.titleText.setOnClickListener(new PlayerTitleClickListener(this));
        this.coverImage.setOnClickListener(new PlayerCoverClickListener(this));
        // Hidden until updatePlayer gets one of the states that show it.
        this.playerLayout.setVisibility(View.GONE);

        // Premium users load no ads; others get banner, interstitial and, unless hideUpgrade is
        // set, the upgrade button.
        if (((Global) this.getApplication()).isPremium()) {
            this.hideAds();
        } else {
            this.adView.setAdListener(new AdLoadedListener(this));
            this.adView.loadAd(new AdRequest.Builder().build());
            this.adToggleButton.setOnClickListener(new AdToggleClickListener(this));
            this.interstitialAd = new InterstitialAd(this);
            this.interstitialAd.setAdUnitId(Global.admobInterId);
            this.interstitialAd.setAdListener(new AdEventListener(this));
            this.interstitialAd.loadAd(new AdRequest.Builder().build());
            if (Global.hideUpgrade) {
                this.upgradeButton.setVisibility(View.GONE);
            } else {
                this.upgradeButton.setOnClickListener(new UpgradeClickListener(this));
            }
        }

        // Billing is set up for premium users too.
        this.billingHelper = new BillingHelper(this, MainActivity.BILLING_KEY);
        this.billingHelper.startSetup(new BillingSetupListener(this));

        // Handles a launch from a notification; onNewIntent does the same for a running screen.
        this.openTarget(this.getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the intent just received.
        this.setIntent(intent);
        this.openTarget(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Follow the music service again (a detail screen may have taken its listener)
        MusicService service = ((Global) this.getApplication()).getMusicService();
        if (service != null) {
            // getItem(2) is the playlist page; while its view is not created the mini player takes
            // the state listener instead.
            PlaylistFragment playlist = (PlaylistFragment) ((FragmentListAdapter) this.pager.getAdapter()).getItem(2);
            service.setStateListener(playlist.getView() != null ? new PlaybackStateListener(playlist) : new PlayerStateUiListener(this));
            this.updatePlayer(service.getPlayerState());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing helper sees the result before the superclass.
        this.billingHelper.handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.billingHelper.dispose();
    }
}
