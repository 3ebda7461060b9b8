/*
 * Thin wrappers for user and log messages: toasts are short and centred on screen, and warnings go
 * to the log under the tag "ASMR".
 */
package com.mitetia.loveasmr.util;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

public class Notifier {

    public static void showToast(Context c, String msg) {
        Toast t = Toast.makeText(c, msg, Toast.LENGTH_SHORT);
        t.setGravity(Gravity.CENTER, 0, 0);
        t.show();
    }

    public static void logWarning(String msg) {
        Log.w("ASMR", msg);
    }
}
