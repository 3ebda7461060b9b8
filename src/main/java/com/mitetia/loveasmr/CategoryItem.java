/*
 * Plain holder for one category tile: display title, cover image URL, and the scope and query that
 * a tap passes to ExploreFragment.search.
 */
package com.mitetia.loveasmr;

class CategoryItem {
    String title;
    String imageUrl;
    String scope;
    String query;
    final ExploreFragment fragment;

    CategoryItem(ExploreFragment fragment, String title, String imageurl, String scope,String query) {
        this.fragment = fragment;
        this.imageUrl = imageurl;
        this.title = title;
        this.scope = scope;
        this.query = query;
    }
}
