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
        ((Global)owner.h().getApplication()).logEvent("request", "add");

        if (owner.category.equals("")) {
            owner.loadCategories();
            Notifier.showToast(owner.h(), "Choose a category");
        } else if (!((Global)owner.h().getApplication()).isLoggedIn() || ((Global)owner.h().getApplication()).getAccountType() != 1) {
            Intent i = new Intent(owner.h(), LoginActivity.class);
            i.putExtra("source", "restricted");
            i.putExtra("type", "join");
            owner.startActivityForResult(i, 1001);
        } else {
            Intent i = new Intent(owner.h(), NewRequestActivity.class);
            i.putExtra("category", owner.category);
            i.putExtra("is_reply", false);
            owner.startActivityForResult(i, 1005);
        }
    }

}
