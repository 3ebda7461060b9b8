package com.mitetia.loveasmr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

/**
 * Form for either a new request thread or a reply, chosen by the "is_reply" extra.
 */
public class NewRequestActivity extends Activity {

    String category;
    boolean isReply;
    int threadId;
    ProgressBar loadingBar;
    EditText titleInput;
    EditText textInput;

    final void sendRequest() {
        ((Global) this.getApplication())
            .trackEvent(
                "request",
                "save"
            );
        // The progress bar is passed in as the request's view.
        ApiRequest apiRequest = new ApiRequest(this, loadingBar);
        String requestUrl = apiRequest.buildUrl("/api/requestNew");
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        // category is null if the start intent had no "category" extra.
        params.put("category", category);
        params.put("title", titleInput.getText().toString());
        params.put("text", textInput.getText().toString());
        apiRequest
                .setJsonListener(new RequestSentHandler(this));
        apiRequest.postForm(requestUrl, params);
    }

    final void sendReply() {
        ((Global) this.getApplication())
            .trackEvent(
                "reply",
                "save"
            );
        ApiRequest apiRequest = new ApiRequest(this, loadingBar);
        String requestUrl = apiRequest.buildUrl("/api/requestReply");
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        // thread_id is 0 when the extra is missing, because Bundle.getInt defaults to 0.
        params.put("thread_id", threadId);
        // The title field is hidden for replies, but its current text is still sent.
        params.put("title", titleInput.getText().toString());
        params.put("text", textInput.getText().toString());
        apiRequest
                .setJsonListener(new ReplySentHandler(this));
        apiRequest.postForm(requestUrl, params);
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        this.setContentView(
            R.layout.activity_new_request
        );
        this.loadingBar =
            (ProgressBar)
                this.findViewById(
                    R.id.loadingNewRequest
                );
        this.titleInput =
            (EditText)
                this.findViewById(
                    R.id.inpNewRequestTitle
                );
        this.textInput =
            (EditText)
                this.findViewById(
                    R.id.inpNewRequestAbout
                );
        Button btnSubmit =
            (Button)
                this.findViewById(
                    R.id.btnNewRequestSend
                );
        Intent startIntent =
            this.getIntent();
        // The activity must be started with extras. Otherwise getExtras returns null and the reads
        // below fail.
        Bundle extras = startIntent.getExtras();
        // A missing "is_reply" reads as false, which means a new request.
        this.isReply =
            extras.getBoolean(
                "is_reply"
            );
        if (this.isReply) {
            this.threadId =
                extras.getInt(
                    "thread_id"
                );
            this.titleInput
                .setVisibility(
                    View.GONE
                );
        } else {
            this.category =
                extras.getString(
                    "category"
                );
        }
        btnSubmit
            .setOnClickListener(
                new SendRequestClickListener(this)
            );
    }

    @Override
    public void onStart() {
        super.onStart();
        ((Global) this.getApplication())
            .trackEvent(
                "activity",
                "request_activity",
                "enter"
            );
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
