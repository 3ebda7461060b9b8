package com.mitetia.loveasmr;

import org.json.JSONObject;

import com.mitetia.loveasmr.util.Notifier;

class RequestSentDismissHandler implements JsonCallback {
    final NewRequestActivity activity;
    RequestSentDismissHandler(NewRequestActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(JSONObject response) {
        Notifier.showToast(activity, "Sent!");
        activity.finish();
    }
}
