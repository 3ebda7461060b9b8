package com.mitetia.loveasmr;

class RequestsRefreshListener implements android.support.v4.widget.aw {
    final RequestsFragment owner;

    RequestsRefreshListener(RequestsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.loadRequests(owner.category, 1);
    }
}
