/*
 * After a reply is sent, shows a confirmation toast and closes the request activity without
 * setting a result, unlike RequestSentHandler.
 */
package com.mitetia.loveasmr;

import org.json.JSONObject;

import com.mitetia.loveasmr.util.Notifier;

class ReplySentHandler implements JsonCallback {
    final NewRequestActivity activity;
    ReplySentHandler(NewRequestActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(JSONObject response) {
        Notifier.showToast(activity, "Sent!");
        activity.finish();
    }
}
