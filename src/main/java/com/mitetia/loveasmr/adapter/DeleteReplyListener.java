package com.mitetia.loveasmr.adapter;

import android.view.View;

class DeleteReplyListener implements View.OnClickListener{
    final RequestAdapter adapter;
    final View replyView;
    final int replyId;

    DeleteReplyListener(RequestAdapter requestadapter, int i, View view)
    {
        adapter = requestadapter;
        replyId = i;
        replyView = view;
    }

    @Override
    public void onClick(View view)
    {

        adapter.deleteRequest(replyId, replyView);
    }
}
