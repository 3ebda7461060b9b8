/*
 * Bridges an async HTTP request to the callbacks set on an ApiRequest. It toggles progress in
 * onStart and onFinish, parses the body as UTF-8 JSON and, in onSuccess, sends it to the JSON or
 * refusal callback. Transport failures go to ErrorHandler and then to the error callback. Each
 * callback is optional: a null one is skipped, with a fallback where one exists.
 */
package com.mitetia.loveasmr;

import cz.msebera.android.httpclient.Header;

import android.view.View;

import com.mitetia.loveasmr.util.ErrorHandler;
import com.mitetia.loveasmr.util.Notifier;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

/**
 * Custom response handler for API client requests
 */
class ApiResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    /**
     * Supplies the callbacks, the progress view, the context and the statusChecked and
     * showStatusMessage flags read on every event.
     */
    final ApiRequest activityClient;
    final String url;

    ApiResponseHandler(ApiRequest activityClient, String url) {
        this.activityClient = activityClient;
        this.url = url;
    }

    /**
     * A show-refresh callback replaces the default of making the view visible, so setting one
     * means this handler never touches the view. Any exception is swallowed so progress UI cannot
     * abort the request.
     */
    @Override
    public void onStart() {
        try {
            // Start progress
            if (activityClient.showRefreshListener != null) {
                activityClient.showRefreshListener.onLoadingStart();
            } else if (activityClient.view != null) {
                activityClient.view.setVisibility(View.VISIBLE);
            }
        } catch (Throwable throwable) {
            // Ignore
        }
    }

    /**
     * Mirrors onStart with the hide-refresh callback or by hiding the view.
     */
    @Override
    public void onFinish() {
        try {
            // Stop progress
            if (activityClient.hideRefreshListener != null) {
                activityClient.hideRefreshListener.onLoadingEnd();
            } else if (activityClient.view != null) {
                activityClient.view.setVisibility(View.GONE);
            }
        } catch (Throwable throwable) {
            // Ignore
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
        JSONObject json = null;
        // When statusChecked is false the parsed JSON goes straight to the JSON callback and the
        // refusal callback is never used. Otherwise, only status "ok" reaches it. Any other status
        // goes to the refusal callback, or becomes a toast of "msg" if showStatusMessage is set.
        try {
            // Load response
            json = new JSONObject(new String(data, "UTF-8"));
            // Get status
            if (!activityClient.statusChecked) {
                if (activityClient.jsonListener != null) {
                    activityClient.jsonListener.onResponse(json);
                }
            } else if (json.getString("status").equals("ok")) {
                if (activityClient.jsonListener != null) {
                    activityClient.jsonListener.onResponse(json);
                }
            } else {
                if (activityClient.refusedListener != null) {
                    activityClient.refusedListener.onRefused(json);
                } else if (activityClient.showStatusMessage) {
                    Notifier.showToast(activityClient.context, json.getString("msg"));
                }
            }

        } catch (Exception ex) {
            // Parse errors and JSONExceptions thrown by the callbacks both end here. json is still
            // null when parsing itself failed.
            try {
                ErrorHandler.handleJsonError(activityClient.context, ex, json, new String(data, "UTF-8"), url);
            } catch (UnsupportedEncodingException e) {
                // Ignore
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] data, Throwable throwable) {
        // Handle error
        ErrorHandler.onRequestFailed(activityClient.context, url, statusCode, data, throwable);
        // The error callback gets an empty string when the failure carried no body.
        try {
            if (activityClient.errorListener != null) {
                activityClient.errorListener.onValue(data == null ? "" : new String(data, "UTF-8"));
            }
        } catch (Throwable ignored) {
            // Ignore
        }
    }

}
