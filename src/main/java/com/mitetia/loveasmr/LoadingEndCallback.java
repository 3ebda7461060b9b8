package com.mitetia.loveasmr;

/**
 * Notified when a request stops loading; implementations turn off their refresh spinners.
 */
public interface LoadingEndCallback {
    void onLoadingEnd();
}
