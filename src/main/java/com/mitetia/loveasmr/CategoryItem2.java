package com.mitetia.loveasmr;

class CategoryItem2 {

    String scope;
    final RequestsFragment owner;

    String image;
    String label;

    CategoryItem2(RequestsFragment owner, String scope, String label, String image) {
        this.owner = owner;
        this.scope = scope;
        this.image = image;
        this.label = label;
    }
}
