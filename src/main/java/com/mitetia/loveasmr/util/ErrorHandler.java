/*
 * Central error reporting: each entry point writes a warning through Notifier and passes the
 * throwable to the application's Global object for tracking under the "def" tag. Only failed
 * requests and JSON parse errors also show a toast. The Context must belong to an application
 * whose Application class is Global.
 */
package com.mitetia.loveasmr.util;

import android.content.Context;

import com.mitetia.loveasmr.Global;
import com.mitetia.loveasmr.R;

import org.json.JSONObject;

public class ErrorHandler {

    public static void onRequestFailed(Context c, String url, int statusCode, byte[] bytes, Throwable throwable){

        Notifier.showToast(c, c.getString(R.string.al_request_failed));
        // A failed request with no throwable still gets the toast and tracking, but no log line.
        if(throwable!=null){
            Notifier.logWarning("REQUEST FAILED: GET: " + url + "  Error: " + throwable.toString());
        }

        Global global = (Global) c.getApplicationContext();
        global.trackException("def", throwable);
    }

    public static void logException(Context c, Throwable exception){
        Notifier.logWarning("Exception: " + exception.toString());
        Notifier.logWarning("Exception: " + exception.getLocalizedMessage());

        // A null Context still logs but skips tracking, since Global is reached through it.
        if(c!=null) {
            Global global = (Global) c.getApplicationContext();
            global.trackException("def", exception);
        }
    }

    public static void handleJsonError(Context c, Throwable throwable, JSONObject jsonObject, String jsonString, String url) {
        logException(c, throwable);
        // JSON errors are recognised by the exception's class name in its text; other errors are
        // tracked but show no toast.
        if(throwable.toString().contains("JSONException")) {
            Notifier.showToast(c, c.getString(R.string.al_json_parse_error));
            if(jsonObject!=null){
                Notifier.logWarning("Malformed JSON: " + jsonObject.toString());
            }else{
                Notifier.logWarning("Response: " + jsonString);
            }
        }
    }
}
