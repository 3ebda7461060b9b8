/*
 * Requests the next result page when the list is scrolled near its end, using the fragment's
 * loadingMore and lastLoadedOffset fields to allow one request at a time.
 */
package com.mitetia.loveasmr;

import android.widget.AbsListView;

class ScrollPaginationListener implements AbsListView.OnScrollListener {
    final ExploreFragment fragment;

    ScrollPaginationListener(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // fragment.loadingMore 显示之前是否已经滚动到了底部并请求了下一页
        // 是 => 这个人一定已经加载了一些项目，所以现在正在看。现在，因为他之前已经加载了这些项目。
        // 我们不应该再做更多的请求。
        if (fragment.loadingMore) {
            // 项目总数增加意味着数据集已经刷新了
            if (totalItemCount > this.fragment.lastLoadedOffset) {
                fragment.loadingMore = false;
                fragment.lastLoadedOffset = totalItemCount;
            }
        }
        // 否 => 这个人是第一次滚动
        else
        {
            // 距离底部 14 项以内时加载下一页
            if (totalItemCount - visibleItemCount <= (firstVisibleItem + fragment.scrollThreshold) && totalItemCount > visibleItemCount) {
                fragment.loadingMore = true;
                fragment.lastLoadedOffset = totalItemCount;
                // 触发检索
                fragment.search(fragment.scope, fragment.query, fragment.page + 1);
            }
        }
    }
}
