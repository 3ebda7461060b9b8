/*
 * After a successful delete, removes the request item from the adapter's list and refreshes the
 * list, then shows the response's "msg" as a toast.
 */
package com.mitetia.loveasmr.adapter;

import com.mitetia.loveasmr.JsonCallback;
import com.mitetia.loveasmr.util.Notifier;

import org.json.JSONException;
import org.json.JSONObject;

class RequestDeleteSuccessCallback implements JsonCallback {

    final RequestDeleteClickListener deleteClick;
    final RequestItem item;

    RequestDeleteSuccessCallback(RequestDeleteClickListener requestDeleteClickListener) {
        this.deleteClick = requestDeleteClickListener;
        // The item object is captured when the callback is built. Removal then looks up this
        // object rather than a position, so shifts in the list before the response do not change
        // which entry is targeted.
        this.item = (RequestItem) requestDeleteClickListener.adapter.items.get(requestDeleteClickListener.position);
    }

    @Override
    public void onResponse(JSONObject result) throws JSONException {
        deleteClick.adapter.items.remove(item);
        deleteClick.adapter.notifyDataSetChanged();
        Notifier.showToast(deleteClick.adapter.activity, result.getString("msg"));
    }
}
