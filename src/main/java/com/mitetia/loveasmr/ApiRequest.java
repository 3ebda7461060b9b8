package com.mitetia.loveasmr;

import android.content.Context;
import android.view.View;

import com.mitetia.loveasmr.util.Notifier;

public class ApiRequest {
    private int uid;
    private String token;

    Context context;
    View view;

    boolean progressEnabled;
    VoidCallback showRefreshListener;
    LoadingEndCallback hideRefreshListener;
    StringCallback errorListener;
    JsonSuccessCallback completeListener;
    JsonCallback jsonListener;

    boolean cacheEnabled = true;

    public ApiRequest(Context context, View view) {
        this.progressEnabled = true;
        this.context = context;
        this.view = view;
        this.uid =
            ((Global) context
                .getApplicationContext()
            ).getUserId();
        this.token =
            ((Global) context
                .getApplicationContext()
            ).getToken();
    }

    public String buildUrl(String endpoint) {
        return
            "http://app-backend.example"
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

    public void setCompleteListener(JsonSuccessCallback listener) {
        this.completeListener = listener;
    }

    public void postForm(String url, com.c.a.a.y params) {
        com.c.a.a.a_2 client = new com.c.a.a.a_2(true, 80, 443);
        client.a(50000);
        client.b(35000);
        client.c(35000);
        // tokens are masked in the log
        Notifier.logWarning("GET : " + String.valueOf(url).replaceAll("token=[^&]*", "token=***"));
        Notifier.logWarning("POST : " + params.toString());
        client.a(url, params, new SimpleApiResponseHandler(this, url));
    }

    public void setProgressEnabled(boolean enabled) {
        this.progressEnabled = enabled;
    }

    public void getJson(String url) {
        com.c.a.a.a_2 client = new com.c.a.a.a_2(true, 80, 443);
        client.a(30000);
        client.b(30000);
        client.c(30000);
        Notifier.logWarning("GET : " + String.valueOf(url).replaceAll("token=[^&]*", "token=***"));
        client.a(url, new ApiResponseHandler(this, url));
    }
}
