/*
 * Shows the playlist in a pull-to-refresh list with repeat, shuffle and play-all buttons. Repeat
 * and shuffle preferences live on the Global application object and are copied into the music
 * service when the view is built; separate listener classes flip them later. The list is fetched
 * from the server on every resume and on each pull-to-refresh, and PlaylistLoadHandler installs a
 * new adapter with the results. The fragment also registers with the music service so that state
 * changes mark the playing row.
 */
package com.mitetia.loveasmr;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.IconButton;
import android.widget.ListView;

import com.mitetia.loveasmr.adapter.PlaylistAdapter;

public class PlaylistFragment extends Fragment {
    SwipeRefreshLayout refreshLayout;
    ListView playlistView;
    IconButton repeatButton;
    IconButton shuffleButton;
    IconButton playAllButton;

    /**
     * An enabled toggle is drawn not activated, in the primary text color; a disabled one is
     * activated, in the secondary color.
     */
    void setToggleState(boolean isEnabled, Button button) {
        if (isEnabled) {
            button.setActivated(false);
            button.setTextColor(getResources().getColor(R.color.text_primary));
        } else {
            button.setActivated(true);
            button.setTextColor(getResources().getColor(R.color.text_secondary));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_playlist, container, false);

        playlistView = (ListView) v.findViewById(R.id.listPlaylist);
        refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipyrefreshlayout);
        repeatButton = (IconButton) v.findViewById(R.id.btnPlaylistRepeat);
        shuffleButton = (IconButton) v.findViewById(R.id.btnPlaylistShuffle);
        playAllButton = (IconButton) v.findViewById(R.id.btnPlaylistPlayAll);

        refreshLayout.setOnRefreshListener(new PlaylistRefreshListener(this));

        repeatButton.setOnClickListener(new RepeatToggleClickListener(this));

        shuffleButton.setOnClickListener(new ShuffleToggleClickListener(this));

        // Preferences are read from Global and pushed into the service only if it is already
        // bound; otherwise the service keeps whatever flags it had.
        boolean isRepeatEnabled = ((Global) getActivity().getApplication()).isRepeatEnabled();
        boolean isShuffleEnabled = ((Global) getActivity().getApplication()).isShuffleEnabled();

        if (((Global) getActivity().getApplication()).getMusicService() != null) {
            ((Global) getActivity().getApplication()).getMusicService().setShuffleEnabled(isShuffleEnabled);
            ((Global) getActivity().getApplication()).getMusicService().setRepeatEnabled(isRepeatEnabled);
        }

        setToggleState(isRepeatEnabled, repeatButton);
        setToggleState(isShuffleEnabled, shuffleButton);

        playAllButton.setOnClickListener(new PlayAllClickListener(this));

        // Registering the state listener also needs a bound service. If none is bound when the
        // view is created, this fragment never receives state changes.
        if (((Global) getActivity().getApplication()).getMusicService() != null) {
            ((Global) getActivity().getApplication()).getMusicService().setStateListener(new PlaybackStateListener(this));
        }

        return v;
    }

    /**
     * Each call builds a fresh request. The start and end listeners drive the refresh spinner, and
     * the JSON handler replaces the list adapter.
     */
    public void loadPlaylist() {
        ApiRequest request = new ApiRequest(getActivity(), null);
        String url = request.buildUrl("/api/getPlaylist");
        request.setJsonListener(new PlaylistLoadHandler(this));
        request.setShowRefreshListener(new PlaylistLoadingStartListener(this));
        request.setHideRefreshListener(new PlaylistLoadingEndListener(this));
        request.getJson(url);
    }

    /**
     * Walks every adapter item, but only rows on screen exist as child views, so the index is
     * shifted by the first visible position. Example: with first visible position 4, item 6 maps
     * to child 2, while items 0 to 3 give negative indexes, get null and are skipped.
     */
    public void updateNowPlaying(MusicService musicService) {
        int mediaId = musicService.getSongId();
        boolean playing = musicService.isPlaying();

        // Before the first load completes there is no adapter and nothing to mark.
        if (playlistView.getAdapter() == null) {
            return;
        }

        for (int i = 0; i < playlistView.getAdapter().getCount(); i++) {
            View view = playlistView.getChildAt(i - playlistView.getFirstVisiblePosition());

            if (view == null) {
                continue;
            }

            // The play marker shows only on the row whose item id matches the service's song, and
            // only while it is playing. When playback stops, every visible marker is hidden.
            if (playing && mediaId == ((PlaylistAdapter) playlistView.getAdapter()).getItemAt(i).getId()) {
                view.findViewById(R.id.btnPlaylistPlay).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.btnPlaylistPlay).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading here refreshes the list each time the fragment returns to the foreground.
        loadPlaylist();
    }
}
