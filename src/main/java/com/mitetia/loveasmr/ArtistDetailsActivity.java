package com.mitetia.loveasmr;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.IconButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mitetia.loveasmr.util.ImageLoader;
import com.mitetia.loveasmr.util.StringUtils;

/**
 * Media grid of one artist, opened with the extras user_id, user_name and user_avatar.
 */
public class ArtistDetailsActivity extends Activity {

    int artistId;
    String userName;
    String userAvatar;

    TextView titleText;
    ImageView avatarImage;
    EditText searchInput;
    IconButton clearButton;
    IconButton sortButton;
    IconButton pinButton;
    SwipeRefreshLayout refreshLayout;
    GridView mediaGrid;
    AdView adView;
    IconButton adToggleButton;

    String sort = "";
    /**
     * Pages are 1-based; loadPage(1) starts the list over.
     */
    int page = 1;
    // true until the first page has arrived, so the grid does not ask for page 2 first
    boolean loadingMore = true;
    int lastLoadedOffset = 0;
    int loadThreshold = 10;
    boolean pinned = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_details);

        Bundle extras = getIntent().getExtras();
        artistId = extras.getInt("user_id");
        userName = extras.getString("user_name");
        userAvatar = extras.getString("user_avatar");

        titleText = (TextView) findViewById(R.id.titleText);
        avatarImage = (ImageView) findViewById(R.id.avatarImage);
        searchInput = (EditText) findViewById(R.id.searchInput);
        clearButton = (IconButton) findViewById(R.id.clearButton);
        sortButton = (IconButton) findViewById(R.id.sortButton);
        pinButton = (IconButton) findViewById(R.id.pinButton);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        mediaGrid = (GridView) findViewById(R.id.mediaGrid);
        adView = (AdView) findViewById(R.id.adView);
        adToggleButton = (IconButton) findViewById(R.id.adToggleButton);

        titleText.setText(userName);
        ImageLoader.loadAvatar(userAvatar, avatarImage);

        searchInput.setOnKeyListener(new ArtistDetailsKeyListener(this));
        clearButton.setOnClickListener(new ArtistDetailsClearSearchListener(this));
        sortButton.setOnClickListener(new SortDialogClickListener(this));
        refreshLayout.setOnRefreshListener(new ArtistDetailsRefreshListener(this));
        mediaGrid.setOnScrollListener(new ArtistDetailsScrollListener(this));
        pinButton.setOnClickListener(new PinArtistClickListener(this));

        // Premium users get neither the banner nor its toggle, and no ad is requested.
        if (((Global) getApplication()).isPremium()) {
            adView.setVisibility(View.GONE);
            adToggleButton.setVisibility(View.GONE);
        } else {
            adToggleButton.setOnClickListener(new ArtistAdToggleClickListener(this, adView));
            adView.loadAd(new AdRequest.Builder().build());
        }

        // The pin status and the first page are requested independently of each other.
        loadPinStatus();
        loadPage(1);
    }

    /**
     * Asks the profile endpoint about this artist with source=artist;
     * ArtistPinStatusResponseListener gets the answer.
     */
    void loadPinStatus() {
        ApiRequest apiRequest = new ApiRequest(this, null);
        String url = apiRequest.buildUrl("/api/profile") + "&id=" + artistId + "&source=artist";
        apiRequest.setJsonListener(new ArtistPinStatusResponseListener(this));
        apiRequest.getJson(url);
    }

    /**
     * Page 1 clears the grid and the scroll state, so a new search or sort starts from an empty
     * grid.
     */
    void loadPage(int page) {
        this.page = page;
        if (page == 1) {
            mediaGrid.setAdapter(null);
            lastLoadedOffset = 0;
            loadingMore = true;
        }
        ApiRequest apiRequest = new ApiRequest(this, null);
        String url = apiRequest.buildUrl("/api/userMedias");
        // The search text and sort are read at call time, so callers change them before calling;
        // only the query is URL-encoded.
        url += "&id=" + artistId
                + "&query=" + StringUtils.urlEncode(searchInput.getText().toString())
                + "&sort=" + sort
                + "&page=" + page;

        // These listeners show and hide the refresh spinner around the request.
        apiRequest.setShowRefreshListener(new ShowArtistRefreshingListener(this));
        apiRequest.setHideRefreshListener(new HideArtistRefreshingListener(this));
        apiRequest.setJsonListener(new ArtistMediaResponseListener(this));
        apiRequest.getJson(url);
    }
}
