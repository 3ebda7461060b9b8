/*
 * Shows a searchable, paged grid of artists fetched from /api/userList. onCreateView binds the
 * views, attaches scroll, search and refresh listeners, and loads page 1 with an empty query when
 * the device is online, or shows a toast otherwise. loadArtists records the query and page, then
 * hands the response to ChannelListHandler together with that page number. The query, page,
 * loadingMore and lastLoadedOffset fields are package-private, visible to the listener classes
 * that are constructed with this fragment.
 */
package com.mitetia.loveasmr;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.IconButton;

import com.mitetia.loveasmr.util.NetworkUtil;
import com.mitetia.loveasmr.util.Notifier;
import com.mitetia.loveasmr.util.StringUtils;

public class ArtistsFragment extends android.support.v4.app.Fragment {

    private Context context;

    GridView artistsGrid;
    SwipeRefreshLayout refreshLayout;
    EditText searchInput;
    IconButton searchButton;

    String query = "";
    int page = 1;
    boolean loadingMore = false;
    private final int pageSize = 10;
    int lastLoadedOffset = 0;

    public ArtistsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        context = getActivity();

        View v = inflater.inflate(R.layout.fragment_artists, container, false);

        artistsGrid = (GridView) v.findViewById(R.id.listArtists);
        refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipyrefreshlayout);
        searchInput = (EditText) v.findViewById(R.id.inpArtistsQuery);
        searchButton = (IconButton) v.findViewById(R.id.btnArtistsSearch);
        // Tints the search box background with the foreground color; mutate gives this view its
        // own drawable state so the tint does not spread to other views sharing it.
        searchInput.getBackground().mutate().setColorFilter(getResources().getColor(R.color.foreground), PorterDuff.Mode.SRC_ATOP);

        artistsGrid.setOnScrollListener(new ArtistsScrollListener(this));
        searchButton.setOnClickListener(new ArtistsSearchClickListener(this));
        searchInput.setOnKeyListener(new ArtistsSearchKeyListener(this));

        if (NetworkUtil.isOnline(getActivity().getApplicationContext()))
            loadArtists("", 1);
        else Notifier.showToast(context, "No internet connection.");

        refreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));

        return v;
    }

    public void loadArtists(String query, int page) {
        this.page = page;
        this.query = query;
        // Writing the query back into the box keeps the field in step when a load starts from
        // code, such as the first load with an empty query.
        searchInput.setText(query);
        // A new first page drops the old adapter and resets the loaded-size marker so scroll
        // paging counts from zero again.
        if (page == 1) {
            artistsGrid.setAdapter(null);
            lastLoadedOffset = 0;
        }
        ApiRequest apiRequest = new ApiRequest(getActivity(), null);
        String url = apiRequest.buildUrl("/api/userList");
        // The query is URL-encoded and, like the page number, appended with a leading & after the
        // URL that buildUrl returned.
        url += "&query=" + StringUtils.urlEncode(query) + "&page=" + page;

        // Show and hide callbacks drive the refresh spinner around the request, and the handler
        // receives the page so it can tell a first page from an appended one.
        apiRequest.setShowRefreshListener(new ShowRefreshCallbackImpl(this));
        apiRequest.setHideRefreshListener(new HideRefreshCallbackImpl(this));
        apiRequest.setJsonListener(new ChannelListHandler(this, page));
        apiRequest.getJson(url);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
