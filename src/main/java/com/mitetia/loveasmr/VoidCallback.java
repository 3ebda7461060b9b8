/*
 * Callback invoked when a request starts loading, with no data passed.
 */
package com.mitetia.loveasmr;

public interface VoidCallback {
    void onLoadingStart();
}
