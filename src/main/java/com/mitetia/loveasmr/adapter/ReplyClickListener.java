/*
 * Opens the new-request screen in reply mode for the RequestItem at the captured position. It
 * passes the item's id as "thread_id" and "is_reply" as true, using the context given at
 * construction.
 */
package com.mitetia.loveasmr.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.mitetia.loveasmr.NewRequestActivity;

class ReplyClickListener implements View.OnClickListener {
    final RequestAdapter adapter;
    final Context context;
    final int position;

    ReplyClickListener(RequestAdapter requestAdapter, Context context, int position) {
        this.adapter = requestAdapter;
        this.context = context;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(context, NewRequestActivity.class);
        intent.putExtra("thread_id", ((RequestItem) adapter.items.get(position)).id);
        intent.putExtra("is_reply", true);
        // The new-task flag lets the stored context start the activity even when that context is
        // not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
