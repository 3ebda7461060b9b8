/*
 * Handles API client responses the same way as ApiResponseHandler, but it always requires status
 * "ok" before calling the JSON callback. The statusChecked flag is not consulted.
 */
package com.mitetia.loveasmr;

import cz.msebera.android.httpclient.Header;

import android.view.View;

import com.mitetia.loveasmr.util.ErrorHandler;
import com.mitetia.loveasmr.util.Notifier;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

/**
 * Simple response handler for API client requests
 */
class SimpleApiResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    /**
     * Supplies the callbacks, view, context and showStatusMessage flag for every event of one
     * request.
     */
    final ApiRequest apiClient;
    final String url;

    SimpleApiResponseHandler(ApiRequest apiClient, String url) {
        super();
        this.apiClient = apiClient;
        this.url = url;
    }

    /**
     * A show-refresh callback takes priority over making the view visible. Exceptions are
     * swallowed so progress UI cannot break the request.
     */
    @Override
    public void onStart() {
        try {
            // Start progress
            if (apiClient.showRefreshListener != null) {
                apiClient.showRefreshListener.onLoadingStart();
            } else if (apiClient.view != null) {
                apiClient.view.setVisibility(View.VISIBLE);
            }
        } catch (Throwable t) {
            // Ignore
        }
    }

    /**
     * Mirrors onStart, using the hide-refresh callback or hiding the view.
     */
    @Override
    public void onFinish() {
        try {
            // Stop progress
            if (apiClient.hideRefreshListener != null) {
                apiClient.hideRefreshListener.onLoadingEnd();
            } else if (apiClient.view != null) {
                apiClient.view.setVisibility(View.GONE);
            }
        } catch (Throwable t) {
            // Ignore
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] data) {
        JSONObject json = null;
        // A body without a "status" key throws JSONException and is routed to ErrorHandler.
        // Refusal callbacks therefore only ever see JSON that has a status.
        try {
            // Load response
            json = new JSONObject(new String(data, "UTF-8"));
            // Get status
            if (json.getString("status").equals("ok")) {
                if (apiClient.jsonListener != null) {
                    apiClient.jsonListener.onResponse(json);
                }
            } else {
                if (apiClient.refusedListener != null) {
                    apiClient.refusedListener.onRefused(json);
                } else if (apiClient.showStatusMessage) {
                    Notifier.showToast(apiClient.context, json.getString("msg"));
                }
            }
        } catch (Exception ex) {
            try {
                // Handles both parse failures, where json is still null, and exceptions thrown by
                // the callbacks.
                ErrorHandler.handleJsonError(apiClient.context, ex, json, new String(data, "UTF-8"), url);
            } catch (UnsupportedEncodingException e) {
                // Ignore
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] data, Throwable error) {
        // Handle error
        ErrorHandler.onRequestFailed(apiClient.context, url, statusCode, data, error);
        try {
            if (apiClient.errorListener != null) {
                // A failure without a body reaches the error callback as an empty string.
                apiClient.errorListener.onValue(data == null ? "" : new String(data, "UTF-8"));
            }
        } catch (Throwable t) {
            // Ignore
        }
    }
}
