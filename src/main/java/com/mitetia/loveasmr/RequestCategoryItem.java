/*
 * Holds one request category's scope, label and image as parsed from the categories response.
 */
package com.mitetia.loveasmr;

class RequestCategoryItem {

    String scope;
    final RequestsFragment owner;

    String image;
    String label;

    RequestCategoryItem(RequestsFragment owner, String scope, String label, String image) {
        this.owner = owner;
        this.scope = scope;
        this.image = image;
        this.label = label;
    }
}
