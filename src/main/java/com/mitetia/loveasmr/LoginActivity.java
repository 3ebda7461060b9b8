package com.mitetia.loveasmr;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login and join forms; on success the session is stored and the caller gets RESULT_OK.
 */
public class LoginActivity extends Activity {

    String source;
    String type;

    ProgressBar loadingBar;
    LinearLayout loginLayout;
    LinearLayout registerLayout;
    View currentView;

    Button loginButton;
    Button registerButton;
    Button showRegisterButton;
    Button showLoginButton;

    EditText loginUsernameInput;
    EditText loginPasswordInput;
    EditText registerUsernameInput;
    EditText registerNicknameInput;
    EditText registerPasswordInput;
    EditText registerConfirmInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // "source" is used only as the event label.
        Bundle extras = getIntent().getExtras();
        source = extras.getString("source");
        type = extras.getString("type");

        loadingBar = (ProgressBar) findViewById(R.id.loadingBar);
        loginLayout = (LinearLayout) findViewById(R.id.loginLayout);
        registerLayout = (LinearLayout) findViewById(R.id.registerLayout);

        loginButton = (Button) findViewById(R.id.loginButton);
        registerButton = (Button) findViewById(R.id.registerButton);
        showRegisterButton = (Button) findViewById(R.id.showRegisterButton);
        showLoginButton = (Button) findViewById(R.id.showLoginButton);

        loginUsernameInput = (EditText) findViewById(R.id.loginUsernameInput);
        loginPasswordInput = (EditText) findViewById(R.id.loginPasswordInput);
        registerUsernameInput = (EditText) findViewById(R.id.registerUsernameInput);
        registerNicknameInput = (EditText) findViewById(R.id.registerNicknameInput);
        registerPasswordInput = (EditText) findViewById(R.id.registerPasswordInput);
        registerConfirmInput = (EditText) findViewById(R.id.registerConfirmInput);

        loginButton.setOnClickListener(new LoginSubmitListener(this));
        registerButton.setOnClickListener(new RegisterClickListener(this));
        showRegisterButton.setOnClickListener(new ShowRegisterClickListener(this));
        showLoginButton.setOnClickListener(new ShowLoginClickListener(this));
        loginPasswordInput.setOnKeyListener(new LoginEnterKeyListener(this));
        registerConfirmInput.setOnKeyListener(new RegisterEnterKeyListener(this));

        // Only type "join" opens the join form; anything else, null included, opens login.
        if ("join".equals(type)) {
            showLayout(registerLayout);
        } else {
            showLayout(loginLayout);
        }

        ((Global) getApplication()).trackEvent("activity", "login_activity", source);
    }

    /**
     * Exactly one form is visible at a time and remembered as currentView.
     */
    void showLayout(View v) {
        loginLayout.setVisibility(View.GONE);
        registerLayout.setVisibility(View.GONE);
        v.setVisibility(View.VISIBLE);
        currentView = v;
    }

    /**
     * Shows a view without hiding the others.
     */
    void showView(View v) {
        v.setVisibility(View.VISIBLE);
    }

    void login(String username, String password) {
        // The form stays hidden while the request runs; ApiRequest is given loadingBar.
        currentView.setVisibility(View.GONE);
        ApiRequest apiRequest = new ApiRequest(this, loadingBar);
        String url = apiRequest.buildUrl("/api/login");
        RequestParams params = new RequestParams();
        params.put("username", username);
        params.put("password", password);
        apiRequest.setJsonListener(new LoginSuccessHandler(this));
        apiRequest.setRefusedListener(new LoginErrorHandler(this));
        // Credentials are sent as a POST form, not in the URL.
        apiRequest.postForm(url, params);
    }

    void register(String username, String nickname, String password) {
        currentView.setVisibility(View.GONE);
        ApiRequest apiRequest = new ApiRequest(this, loadingBar);
        String url = apiRequest.buildUrl("/api/join");
        RequestParams params = new RequestParams();
        params.put("username", username);
        params.put("nickname", nickname);
        params.put("password", password);
        apiRequest.setJsonListener(new LoginResultCallback(this));
        apiRequest.setRefusedListener(new LoginResponseCallback(this));
        apiRequest.postForm(url, params);
    }

    /**
     * user.id and token are required and throw JSONException when missing; is_admin, type and
     * join_type default to false or 0.
     */
    void handleLoginResponse(JSONObject response) throws JSONException {
        Global global = (Global) getApplication();
        global.setUserId(response.getJSONObject("user").getInt("id"));
        global.setToken(response.getString("token"));
        global.setAdmin(response.optBoolean("is_admin"));
        global.setUserType(response.getJSONObject("user").optInt("type"));
        global.setJoinType(response.getJSONObject("user").optInt("join_type"));
        // The result is set only after every value is stored, then the screen closes.
        setResult(RESULT_OK);
        finish();
    }
}
