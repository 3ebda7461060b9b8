/*
 * Broadcast receiver that, for any broadcast it gets, hides the main activity's connection error
 * view and reloads the activity's content.
 */
package com.mitetia.loveasmr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class ReconnectReceiver extends BroadcastReceiver {
    final MainActivity activity;

    ReconnectReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.connectionErrorView.setVisibility(View.GONE);
        activity.reload();
    }
}
