package com.mitetia.loveasmr.adapter;

import org.json.JSONException;
import org.json.JSONObject;

import com.mitetia.loveasmr.JsonCallback;
import com.mitetia.loveasmr.util.Notifier;

class RemoveCallback implements JsonCallback
{

    final RemoveListener removeListener;
    final int id;

    RemoveCallback(RemoveListener removelistener)
    {
        removeListener = removelistener;
        id = ((MediaDetails)removelistener.adapter.items.get(removelistener.position)).getId();
    }

    @Override
    public void onResponse(JSONObject jsonObject)
            throws JSONException
    {
        removeListener.adapter.removeById(id);
        Notifier.showToast(removeListener.adapter.fragment.getActivity(), jsonObject.getString("msg"));
    }
}
