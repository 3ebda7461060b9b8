/*
 * Shows the server's msg text from the profile update response as a toast and changes nothing else
 * on the form; a response without msg throws JSONException.
 */
package com.mitetia.loveasmr;

import org.json.JSONException;
import org.json.JSONObject;

import com.mitetia.loveasmr.util.Notifier;

class UpdateProfileResponseListener implements JsonCallback {
    final UpdateProfileClickListener clickListener;

    UpdateProfileResponseListener(UpdateProfileClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResponse(JSONObject result) throws JSONException {
        Notifier.showToast(this.clickListener.owner.getActivity(), result.getString("msg"));
    }
}
