/*
 * Click handler for one reply's delete button: it holds the adapter, the reply's id and that
 * reply's own row, and passes the id and row to RequestAdapter.deleteRequest.
 */
package com.mitetia.loveasmr.adapter;

import android.view.View;

class DeleteReplyListener implements View.OnClickListener{
    final RequestAdapter adapter;
    final View replyView;
    final int replyId;

    DeleteReplyListener(RequestAdapter adapter, int replyId, View replyView)
    {
        this.adapter = adapter;
        this.replyId = replyId;
        this.replyView = replyView;
    }

    @Override
    public void onClick(View view)
    {

        adapter.deleteRequest(replyId, replyView);
    }
}
