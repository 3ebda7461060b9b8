/*
 * Explore screen: shows a grid of categories fetched from /api/categories and, once a scope is
 * set, a paginated result list from /api/mediaBrowse. The current scope, query, page, order and
 * filter live in this fragment's fields, which the listeners read and write before calling
 * search(). A page-1 search clears the list; ItemsLoadedCallback then installs a new adapter,
 * while later pages append to it. reset() returns the screen to the category grid with an empty
 * scope, which makes search() store its parameters without sending a request.
 */
package com.mitetia.loveasmr;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.IconButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mitetia.loveasmr.util.NetworkUtil;
import com.mitetia.loveasmr.util.Notifier;
import com.mitetia.loveasmr.util.StringUtils;

public class ExploreFragment extends Fragment {

    /**
     * Rows left below the visible window must drop to this count or fewer before
     * ScrollPaginationListener requests the next page; e.g. 40 rows, 10 visible, first visible 16
     * leaves 14 and triggers a load.
     */
    final int scrollThreshold = 14;
    IconButton filterButton;
    IconButton orderButton;
    GridView keywordGrid;
    ListView resultList;
    Context context;
    /**
     * An empty scope means no search is active; search() then only stores its parameters.
     */
    String scope = "";
    String query = "";
    /**
     * Empty order and filter are appended to the request URL as empty parameters.
     */
    String order = "";
    String filter = "";
    int page = 1;
    /**
     * Row count seen when the last page request was made; ScrollPaginationListener clears
     * loadingMore only after the list grows past it.
     */
    int lastLoadedOffset = 0;
    /**
     * True between requesting another page and the list growing, which stops one scroll from
     * sending repeated requests.
     */
    boolean loadingMore = false;
    private LinearLayout loadingView;
    public TextView searchInput;
    IconButton clearButton;
    private IconButton submitButton;
    SwipeRefreshLayout refreshLayout;
    LinearLayout tourLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        this.context = getActivity();
        View v = inflater.inflate(R.layout.fragment_explore, container, false);

        searchInput = (TextView) v.findViewById(R.id.tExploreQuery);
        submitButton = (IconButton) v.findViewById(R.id.bExploreQuerySubmit);
        clearButton = (IconButton) v.findViewById(R.id.bExploreClearSearch);
        keywordGrid = (GridView) v.findViewById(R.id.gvExploreKeywords);
        resultList = (ListView) v.findViewById(R.id.listExploreItems);
        refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.refreshExploreItems);
        loadingView = (LinearLayout) v.findViewById(R.id.loadingExplore);
        tourLayout = (LinearLayout) v.findViewById(R.id.layExploreTourKeyword);
        orderButton = (IconButton) v.findViewById(R.id.bExploreOrder);
        filterButton = (IconButton) v.findViewById(R.id.bExploreFilter);

        // mutate() gives this view its own drawable copy so the tint does not spread to other
        // views sharing the same background.
        Drawable mDrawable = searchInput.getBackground().mutate();
        mDrawable.setColorFilter(getResources().getColor(R.color.foreground), PorterDuff.Mode.SRC_ATOP);

        refreshLayout.setOnRefreshListener(new ExploreRefreshListener(this));

        // 点击hide掉tour部分
        tourLayout.setOnClickListener(new HideTourClickListener(this));
        // The tour panel shows only while the "keyword_search" flag is set; HideTourClickListener
        // clears it, so a dismissed tour stays hidden.
        if (!((Global)getActivity().getApplication()).getFlag("keyword_search")) {
            tourLayout.setVisibility(LinearLayout.GONE);
        } else {
            tourLayout.setVisibility(LinearLayout.VISIBLE);
        }

        // Sort Button Listener
        if (order.equals("")) orderButton.setActivated(true);
        orderButton.setOnClickListener(new SortClickListener(this));

        // Filter Button Listener
        if (filter.equals("")) filterButton.setActivated(true);
        this.filterButton.setOnClickListener(new FilterClickListener(this));

        // Result item list load event which will always listen for scrolling to the bottom.
        resultList.setOnScrollListener(new ScrollPaginationListener(this));

        // 输入框监听
        SearchTextWatcher watcher = new SearchTextWatcher(this);
        searchInput.addTextChangedListener(watcher);
        searchInput.setOnKeyListener(new SearchKeyListener(this));

        // 初始化时从服务器获取图标
        if (NetworkUtil.isOnline(getActivity().getApplicationContext())) {
            ApiRequest request = new ApiRequest(getActivity(), loadingView);
            String baseUrl = request.buildUrl("/api/categories");
            request.setJsonListener(new CategoriesCallback(this));
            request.getJson(baseUrl);
        } else {
            Notifier.showToast(this.context, "No internet connection.");
        }

        // 提交搜索
        submitButton.setOnClickListener(new SearchClickListener(this));
        // 重置搜索
        clearButton.setOnClickListener(new ResetClickListener(this));

        // 初始化搜索状态
        reset();
        return v;
    }

    public void reset() {
        // Clearing the text fires SearchTextWatcher, but it only acts on non-empty text, so the
        // clear button is hidden here explicitly.
        if (searchInput != null) this.searchInput.setText("");
        this.clearButton.setVisibility(View.GONE);
        this.keywordGrid.setVisibility(GridView.VISIBLE);
        this.refreshLayout.setVisibility(SwipeRefreshLayout.GONE);
        // With an empty scope, search() stores blank scope and query and page 1 without a network
        // call.
        search("", "", 1);
    }

    public void search(final String scope, String query, final int pageNumber) {
        // Save the params into global variables
        this.page = pageNumber;
        this.query = query;
        this.scope = scope;

        if (!scope.equals("")) {
            this.keywordGrid.setVisibility(GridView.GONE);
            this.refreshLayout.setVisibility(SwipeRefreshLayout.VISIBLE);

            // Reset the list when this is the first page.
            if (this.page == 1) {
                ((Global)getActivity().getApplication()).trackEvent("fragment", "explore_fragment_search", "enter");
                // Dropping the adapter empties the list at once; ItemsLoadedCallback sets a fresh
                // one for page 1, and lastLoadedOffset restarts from zero for pagination.
                this.resultList.setAdapter(null);
                this.lastLoadedOffset = 0;
            }

            ApiRequest request = new ApiRequest(getActivity(), null);
            // Example: scope explore, query "rain", page 2 with empty order and filter appends
            // &scope=explore&query=rain&page=2&order=&filter= to the base URL.
            String baseUrl = request.buildUrl("/api/mediaBrowse") + "&scope=" + scope + "&query=" + StringUtils.urlEncode(query) + "&page=" + pageNumber + "&order=" + this.order + "&filter=" + this.filter;
            // The show and hide callbacks drive the swipe-refresh spinner, so pull-to-refresh and
            // scroll pagination both show progress there.
            request.setShowRefreshListener(new ShowLoadingCallback(this));
            request.setHideRefreshListener(new HideLoadingCallback(this));
            request.setJsonListener(new ItemsLoadedCallback(this));
            request.getJson(baseUrl);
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
