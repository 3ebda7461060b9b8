package com.mitetia.loveasmr.adapter;

import org.json.JSONException;
import org.json.JSONObject;

import com.mitetia.loveasmr.JsonCallback;
import com.mitetia.loveasmr.util.Notifier;

class RemoveCallback implements JsonCallback
{

    final RemoveListener removeListener;

    RemoveCallback(RemoveListener removelistener)
    {
        removeListener = removelistener;
    }

    @Override
    public void onResponse(JSONObject jsonObject)
            throws JSONException
    {
        removeListener.adapter.removeById(((MediaDetails)removeListener.adapter.items.get(removeListener.position)).getId());
        Notifier.showToast(removeListener.adapter.fragment.getActivity(), jsonObject.getString("msg"));
    }
}
