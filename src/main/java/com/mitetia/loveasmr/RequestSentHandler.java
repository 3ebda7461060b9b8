/*
 * After a new request is sent, shows a confirmation toast and sets RESULT_OK before finishing, so
 * the screen that launched the activity receives the success result.
 */
package com.mitetia.loveasmr;

import org.json.JSONObject;

import com.mitetia.loveasmr.util.Notifier;

class RequestSentHandler implements JsonCallback {
    final NewRequestActivity activity;
    RequestSentHandler(NewRequestActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(JSONObject response) {
        Notifier.showToast(activity, "Sent!");
        activity.setResult(NewRequestActivity.RESULT_OK);
        activity.finish();
    }
}
