package com.mitetia.loveasmr;

import android.content.Context;
import android.view.View;

import com.mitetia.loveasmr.util.Notifier;

/**
 * Holds the user id and token for one request, plus the callbacks its response handlers use.
 */
public class ApiRequest {
    private int uid;
    private String token;

    Context context;
    View view;

    boolean statusChecked;
    VoidCallback showRefreshListener;
    LoadingEndCallback hideRefreshListener;
    StringCallback errorListener;
    JsonRefusedCallback refusedListener;
    JsonCallback jsonListener;

    boolean showStatusMessage = true;

    public ApiRequest(Context context, View view) {
        this.statusChecked = true;
        this.context = context;
        this.view = view;
        // uid and token are read once here, so a login change after construction does not reach
        // this instance. The application context must be a Global.
        this.uid =
            ((Global) context
                .getApplicationContext()
            ).getUserId();
        this.token =
            ((Global) context
                .getApplicationContext()
            ).getToken();
    }

    /**
     * This starts the query string, so callers add further parameters with "&". Example: endpoint
     * "/api/requestNew", uid 7 and token "abc" give apiBase +
     * "/api/requestNew?uid=7&token=abc&app_token=AAND_" + appToken.
     */
    public String buildUrl(String endpoint) {
        return
            Global.apiBase
                + endpoint
                + "?uid=" + this.uid
                + "&token=" + this.token
                + "&app_token=AAND_" + Global.appToken;
    }

    public void setJsonListener(JsonCallback listener) {
        this.jsonListener = listener;
    }

    public void setShowRefreshListener(VoidCallback listener) {
        this.showRefreshListener = listener;
    }

    public void setHideRefreshListener(LoadingEndCallback listener) {
        this.hideRefreshListener = listener;
    }

    public void setErrorListener(StringCallback listener) {
        this.errorListener = listener;
    }

    public void setRefusedListener(JsonRefusedCallback listener) {
        this.refusedListener = listener;
    }

    public void postForm(String url, com.loopj.android.http.RequestParams params) {
        // false leaves the library's no-HTTP-response workaround off. 80 and 443 are the standard
        // HTTP and HTTPS ports.
        com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient(false, 80, 443);
        // Form posts get longer limits than getJson's 30 seconds: 35 seconds each to connect and
        // to respond.
        client.setTimeout(50000);
        client.setConnectTimeout(35000);
        client.setResponseTimeout(35000);
        // tokens are masked in the log
        Notifier.logWarning("GET : " + String.valueOf(url).replaceAll("token=[^&]*", "token=***"));
        Notifier.logWarning("POST : " + params.toString());
        client.post(url, params, new SimpleApiResponseHandler(this, url));
    }

    public void setStatusChecked(boolean checked) {
        this.statusChecked = checked;
    }

    /**
     * GET variant with 30-second limits. GET responses go through ApiResponseHandler, and posts go
     * through SimpleApiResponseHandler.
     */
    public void getJson(String url) {
        com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient(false, 80, 443);
        client.setTimeout(30000);
        client.setConnectTimeout(30000);
        client.setResponseTimeout(30000);
        Notifier.logWarning("GET : " + String.valueOf(url).replaceAll("token=[^&]*", "token=***"));
        client.get(url, new ApiResponseHandler(this, url));
    }
}
