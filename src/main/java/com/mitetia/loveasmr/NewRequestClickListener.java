/*
 * Handles the new-request button by sending the user to one of three places: category selection,
 * the join screen, or the request editor.
 */
package com.mitetia.loveasmr;

import android.content.Intent;
import android.view.View;

import com.mitetia.loveasmr.util.Notifier;

class NewRequestClickListener implements View.OnClickListener {
    final RequestsFragment owner;

    NewRequestClickListener(RequestsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ((Global)owner.getActivity().getApplication()).trackEvent("request", "add");

        // An empty category means none is chosen yet, so the categories are fetched again and the
        // user is asked to pick one.
        if (owner.category.equals("")) {
            owner.loadCategories();
            Notifier.showToast(owner.getActivity(), "Choose a category");
        } else if (!((Global)owner.getActivity().getApplication()).isRegistered() || ((Global)owner.getActivity().getApplication()).getAccountType() != 1) {
            Intent i = new Intent(owner.getActivity(), LoginActivity.class);
            i.putExtra("source", "restricted");
            i.putExtra("type", "join");
            owner.startActivityForResult(i, 1001);
        } else {
            // Request code 1005 makes RequestsFragment reload page 1 of this category when the
            // editor returns RESULT_OK.
            Intent i = new Intent(owner.getActivity(), NewRequestActivity.class);
            i.putExtra("category", owner.category);
            i.putExtra("is_reply", false);
            owner.startActivityForResult(i, 1005);
        }
    }

}
