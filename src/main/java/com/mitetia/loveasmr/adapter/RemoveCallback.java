/*
 * Handles the remove-from-playlist response: it drops the item from the adapter by id and shows
 * the server's "msg" text as a toast.
 */
package com.mitetia.loveasmr.adapter;

import org.json.JSONException;
import org.json.JSONObject;

import com.mitetia.loveasmr.JsonCallback;
import com.mitetia.loveasmr.util.Notifier;

class RemoveCallback implements JsonCallback
{

    final RemoveListener removeListener;
    final int id;

    RemoveCallback(RemoveListener removeListener)
    {
        this.removeListener = removeListener;
        // The id is read at click time, so positions that shift before the response cannot change
        // which item is dropped.
        id = ((MediaDetails)removeListener.adapter.items.get(removeListener.position)).getId();
    }

    @Override
    public void onResponse(JSONObject jsonObject)
            throws JSONException
    {
        removeListener.adapter.removeById(id);
        Notifier.showToast(removeListener.adapter.fragment.getActivity(), jsonObject.getString("msg"));
    }
}
