/*
 * Shows a user's profile under three tabs: likes, history and an account panel. The user id comes
 * from the fragment arguments. If that id equals the signed-in user's id, the profile counts as
 * the user's own and loadProfile re-reads the id from Global each time. Loading goes through an
 * ApiRequest whose start and end listeners drive both refresh spinners and whose data handler
 * fills the inputs and lists. Tabs, buttons and refresh gestures are wired to separate listener
 * classes that call back into selectTab and loadProfile.
 */
package com.mitetia.loveasmr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.mitetia.loveasmr.util.NetworkUtil;
import com.mitetia.loveasmr.util.Notifier;

public class ProfileFragment extends Fragment {
    Button aboutSyncButton;
    Button accountTab;
    ScrollView accountLayout;
    Button syncButton;
    Button historyTab;
    ListView historyList;
    Button likesTab;
    ListView likesList;
    Button joinButton;
    Button updateButton;
    EditText usernameInput;
    EditText emailInput;
    /**
     * Id of the profile owner, taken from the arguments; 0 means no profile is fetched at
     * creation.
     */
    int userId;
    LinearLayout guestLayout;
    LinearLayout loggedInLayout;
    Button shareButton;
    /**
     * The likes and history spinners are always started and stopped together by the profile
     * loading listeners.
     */
    SwipeRefreshLayout likesRefresh;
    SwipeRefreshLayout historyRefresh;
    /**
     * Set once per view creation by comparing the argument id with Global's user id; loadProfile
     * uses it to follow Global.
     */
    boolean isOwnProfile;
    String source;

    /**
     * Clears every tab highlight and hides every panel, including the logged-in section, before
     * showing the named one. An unrecognised name leaves all panels hidden.
     */
    void selectTab(String name) {
        likesTab.setBackgroundColor(getResources().getColor(R.color.transparent));
        historyTab.setBackgroundColor(getResources().getColor(R.color.transparent));
        accountTab.setBackgroundColor(getResources().getColor(R.color.transparent));

        likesRefresh.setVisibility(View.GONE);
        historyRefresh.setVisibility(View.GONE);
        accountLayout.setVisibility(View.GONE);

        loggedInLayout.setVisibility(View.GONE);

        if (name.equals("likes")) {
            likesTab.setBackgroundColor(getResources().getColor(R.color.secondary));
            likesRefresh.setVisibility(View.VISIBLE);
        } else if (name.equals("history")) {
            historyTab.setBackgroundColor(getResources().getColor(R.color.secondary));
            historyRefresh.setVisibility(View.VISIBLE);
        } else if (name.equals("account")) {
            accountTab.setBackgroundColor(getResources().getColor(R.color.secondary));
            accountLayout.setVisibility(View.VISIBLE);

            // Only a registered user whose account type is 1 sees the logged-in controls; everyone
            // else gets the join button instead.
            if (((Global) getActivity().getApplication()).isRegistered() && ((Global) getActivity().getApplication()).getAccountType() == 1) {
                loggedInLayout.setVisibility(View.VISIBLE);
                joinButton.setVisibility(View.GONE);
            } else {
                loggedInLayout.setVisibility(View.GONE);
                joinButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_profile, container, false);

        // The fragment has to be created with an arguments bundle. getInt yields 0 when user_id is
        // absent.
        userId = getArguments().getInt("user_id");
        source = getArguments().getString("source");

        // Computed before the views are bound so that loadProfile, which can run further down,
        // already knows whether to refresh the id.
        isOwnProfile = ((Global) getActivity().getApplication()).getUserId() == userId;

        likesList = (ListView) v.findViewById(R.id.listProfileLikes);
        historyList = (ListView) v.findViewById(R.id.listProfileHistory);

        likesTab = (Button) v.findViewById(R.id.btnProfileLikes);
        historyTab = (Button) v.findViewById(R.id.btnProfileHistory);
        accountTab = (Button) v.findViewById(R.id.btnProfileAccount);

        likesRefresh = (SwipeRefreshLayout) v.findViewById(R.id.swipyrefreshlayoutLikes);
        historyRefresh = (SwipeRefreshLayout) v.findViewById(R.id.swipyrefreshlayoutHistory);
        accountLayout = (ScrollView) v.findViewById(R.id.layProfileAccount);

        joinButton = (Button) v.findViewById(R.id.btnProfileJoin);
        syncButton = (Button) v.findViewById(R.id.btnProfileSync);
        aboutSyncButton = (Button) v.findViewById(R.id.btnProfileAboutSync);
        updateButton = (Button) v.findViewById(R.id.btnProfileUpdate);
        shareButton = (Button) v.findViewById(R.id.btnProfileShare);

        usernameInput = (EditText) v.findViewById(R.id.inpProfileUsername);
        emailInput = (EditText) v.findViewById(R.id.inpProfileEmail);

        guestLayout = (LinearLayout) v.findViewById(R.id.layProfileGuest);
        loggedInLayout = (LinearLayout) v.findViewById(R.id.layProfileLoggedin);

        // Both refresh gestures reload the whole profile, so pulling either list refreshes likes
        // and history together.
        likesRefresh.setOnRefreshListener(new ProfileRefreshListener(this));
        historyRefresh.setOnRefreshListener(new ProfileHistoryRefreshListener(this));

        likesTab.setOnClickListener(new LikesClickListener(this));
        historyTab.setOnClickListener(new HistoryClickListener(this));
        accountTab.setOnClickListener(new AccountClickListener(this));

        joinButton.setOnClickListener(new VolunteerJoinClickListener(this));
        syncButton.setOnClickListener(new VolunteerLoginClickListener(this));
        aboutSyncButton.setOnClickListener(new RetrieveAccountClickListener(this));
        updateButton.setOnClickListener(new UpdateProfileClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));

        // The profile is fetched only when the device is online and the id is non-zero. Otherwise
        // the lists stay empty until a refresh or an activity result calls loadProfile.
        if (NetworkUtil.isOnline(getActivity().getApplicationContext())) {
            if (userId != 0) {
                loadProfile();
            }
        } else {
            Notifier.showToast(getActivity(), "No internet connection.");
        }

        // The same registered-and-type-1 check used in selectTab picks the starting tab: likes for
        // such users, account for everyone else.
        if (((Global) getActivity().getApplication()).isRegistered() && ((Global) getActivity().getApplication()).getAccountType() == 1) {
            selectTab("likes");
        } else {
            selectTab("account");
        }

        return v;
    }

    /**
     * For the user's own profile, the id is re-read from Global and written back into the
     * arguments. A change to Global's id is then picked up, and it survives if the fragment is
     * recreated from its arguments.
     */
    public void loadProfile() {
        if (isOwnProfile) {
            userId = ((Global) getActivity().getApplication()).getUserId();
            getArguments().putInt("user_id", userId);
        }
        ApiRequest request = new ApiRequest(getActivity(), null);
        // Example: for user 42 this is the built /api/profile URL followed by
        // &id=42&source=profile. The leading & relies on buildUrl's result already carrying a
        // query string.
        String url = request.buildUrl("/api/profile") + "&id=" + userId + "&source=profile";
        request.setShowRefreshListener(new ProfileLoadingStartListener(this));
        request.setHideRefreshListener(new ProfileLoadingEndListener(this));
        request.setJsonListener(new ProfileDataHandler(this));
        request.getJson(url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result, whatever the request code, reloads the profile and switches to the
        // account tab; other results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            loadProfile();
            selectTab("account");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        // On every resume a profile-screen enter event is tracked. Unlike the playlist screen, the
        // profile is not reloaded here.
        super.onResume();

        ((Global) getActivity().getApplication()).trackEvent("fragment", "profile_fragment", "enter");
    }
}
