/*
 * Runs the forum screen, which switches between a grid of request categories and a paged list of
 * requests for one category. The category field decides the mode: an empty string shows the grid
 * and fetches categories, while any other value shows the list and fetches /api/requests one page
 * at a time. Listeners built with this fragment read and write its package-private fields, such as
 * category, page, loadingMore and lastLoadedOffset, and call loadRequests or loadCategories back.
 * The first load, of the category grid, runs from onCreateView only when the device is online.
 */
package com.mitetia.loveasmr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.IconButton;
import android.widget.ListView;
import android.widget.TextView;

import com.mitetia.loveasmr.util.NetworkUtil;
import com.mitetia.loveasmr.util.Notifier;
import com.mitetia.loveasmr.util.StringUtils;
import com.mitetia.loveasmr.util.ViewTransitions;

public class RequestsFragment extends android.support.v4.app.Fragment {

    ListView requestsList;
    GridView categoriesGrid;

    IconButton newRequestButton;
    IconButton categoriesButton;
    TextView categoryTitle;

    SwipeRefreshLayout refreshLayout;

    Context context;

    String category;
    int page = 1;
    boolean loadingMore = false;
    private final int pageSize = 10;
    int lastLoadedOffset = 0;

    public RequestsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        context = getActivity();

        View v = inflater.inflate(R.layout.fragment_requests, container, false);
        requestsList = (ListView)v.findViewById(R.id.listRequests);
        categoriesGrid = (GridView)v.findViewById(R.id.listRequestsCategories);
        newRequestButton = (IconButton)v.findViewById(R.id.btnRequestNew);
        categoriesButton = (IconButton)v.findViewById(R.id.btnRequestCategories);
        categoryTitle = (TextView)v.findViewById(R.id.txtRequestCategory);
        refreshLayout = (SwipeRefreshLayout)v.findViewById(R.id.swipyrefreshlayout);


        requestsList.setOnScrollListener(new RequestsScrollListener(this));
        newRequestButton.setOnClickListener(new NewRequestClickListener(this));
        categoriesButton.setOnClickListener(new ResetCategoryClickListener(this));
        refreshLayout.setOnRefreshListener(new RequestsRefreshListener(this));

        // When offline only a toast is shown and no load runs, so category keeps its initial null
        // value.
        if (NetworkUtil.isOnline(getActivity().getApplicationContext()))
            loadRequests("", 1);
        else Notifier.showToast(context, "No internet connection.");


        return v;
    }

    /**
     * Fetches the category list; CategoriesResponseListener then replaces the grid's adapter with
     * the result.
     */
    public void loadCategories() {
        ApiRequest apiRequest = new ApiRequest(getActivity(), null);
        final String url = apiRequest.buildUrl("/api/requestCategories");
        apiRequest.setJsonListener(new CategoriesResponseListener(this));
        apiRequest.getJson(url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1005 belongs to the request editor opened by NewRequestClickListener; a successful
        // return reloads the current category from page 1.
        if (requestCode == 1005 && resultCode == Activity.RESULT_OK)
            loadRequests(category, 1);
    }

    public void loadRequests(String category, int page) {
        this.category = category;
        this.page = page;

        // Category mode hides the list's refresh layout, the back-to-categories button and the
        // new-request button, and sets the title to Forum.
        if (this.category.equals("")) {
            // The refresh layout is checked for null before use, unlike the other views bound in
            // onCreateView.
            if (refreshLayout != null)
                refreshLayout.setVisibility(View.GONE);
            categoriesGrid.setVisibility(View.VISIBLE);
            categoriesButton.setVisibility(View.GONE);
            categoryTitle.setText("Forum");
            ViewTransitions.hide(getActivity(), newRequestButton);
            loadCategories();
        } else {
            // Page 1 clears the old list and resets the scroll marker so paging starts over; later
            // pages keep existing rows for RequestsResponseListener to append to.
            if (page == 1) {
                requestsList.setAdapter(null);
                lastLoadedOffset = 0;
            }
            if (refreshLayout != null)
                refreshLayout.setVisibility(View.VISIBLE);
            categoriesGrid.setVisibility(View.GONE);
            categoriesButton.setVisibility(View.VISIBLE);
            // In list mode the title shows the category value itself, such as its scope string
            // from the category grid.
            categoryTitle.setText(this.category);
            ViewTransitions.show(getActivity(), newRequestButton);

            ApiRequest apiRequest = new ApiRequest(getActivity(), null);
            String url = apiRequest.buildUrl("/api/requests");
            // For example, category "art" at page 2 appends &category=art&page=2, with the
            // category URL-encoded first.
            url += ("&category=" + StringUtils.urlEncode(category) + "&page=" + page);

            apiRequest.setShowRefreshListener(new ShowRefreshingListener(this));
            apiRequest.setHideRefreshListener(new HideRefreshingListener(this));
            apiRequest.setJsonListener(new RequestsResponseListener(this));

            apiRequest.getJson(url);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
