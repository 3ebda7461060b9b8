package com.mitetia.loveasmr;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.mitetia.loveasmr.billing.BillingHelper;
import com.mitetia.loveasmr.util.NetworkUtil;

/**
 * Splash screen: waits for a connection, loads the config, registers the user if needed, then
 * hands over to CoreActivity.
 */
public class MainActivity extends Activity {

    // The store's public key for this app (the billing stand-in does not check it)
    static final String BILLING_KEY = "app-public-key";

    BillingHelper billingHelper;
    View connectionErrorView;
    ProgressBar loadingBar;
    ReconnectReceiver reconnectReceiver;

    /**
     * Safe to call again. Offline, it shows the error view and waits for a connection. Online, it
     * requests the config, and ConfigResponseHandler picks up from there.
     */
    final void reload() {
        if (!NetworkUtil.isOnline(this)) {
            this.connectionErrorView.setVisibility(View.VISIBLE);
            // Listen for the connection only while offline
            if (this.reconnectReceiver == null) {
                this.reconnectReceiver = new ReconnectReceiver(this);
                this.registerReceiver(
                    this.reconnectReceiver,
                    new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
                );
            }
            return;
        }
        // Unregister as soon as we are online, so that a later offline pass can register a fresh
        // receiver.
        if (this.reconnectReceiver != null) {
            this.unregisterReceiver(this.reconnectReceiver);
            this.reconnectReceiver = null;
        }
        this.connectionErrorView.setVisibility(View.GONE);
        ApiRequest apiRequest = new ApiRequest(this, loadingBar);
        apiRequest.setJsonListener(new ConfigResponseHandler(this));
        apiRequest.getJson(apiRequest.buildUrl("/api/config"));
    }

    /**
     * Registered users go straight to the core screen. Others are registered first, and
     * onUserRegistered continues from there.
     */
    final void onConfigLoaded() {
        if (!((Global) this.getApplication()).isRegistered()) {
            ApiRequest apiRequest = new ApiRequest(this, loadingBar);
            apiRequest.setJsonListener(new LoginResponseHandler(this));
            apiRequest.getJson(apiRequest.buildUrl("/api/register"));
        } else {
            this.openCore();
        }
    }

    final void onUserRegistered() {
        this.openCore();
    }

    /**
     * Finishing removes this screen from the back stack, so Back from the core screen does not
     * land here.
     */
    private void openCore() {
        this.startActivity(new Intent(this, CoreActivity.class));
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        this.setContentView(
            R.layout.activity_main
        );
        this.loadingBar =
            (ProgressBar)
                this.findViewById(
                    R.id.loadingBar
                );
        this.connectionErrorView =
            this.findViewById(
                R.id.connectionErrorView
            );
        Button btnRetry =
            (Button)
                this.findViewById(
                    R.id.retryButton
                );
        btnRetry
            .setOnClickListener(
                new RetryClickListener(this)
            );
        this.billingHelper = new BillingHelper(this, BILLING_KEY);
        this.billingHelper.startSetup(new BillingSetupListener3(this));
        // Runs last because reload uses connectionErrorView and loadingBar, which are only set
        // above.
        this.reload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen destroyed while offline still holds a registered receiver. It has to be
        // released here.
        if (this.reconnectReceiver != null) {
            this.unregisterReceiver(this.reconnectReceiver);
            this.reconnectReceiver = null;
        }
        this.billingHelper.dispose();
    }
}
