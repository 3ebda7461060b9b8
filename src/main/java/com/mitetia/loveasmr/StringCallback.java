/*
 * Callback that receives a single string result through onValue.
 */
package com.mitetia.loveasmr;

public interface StringCallback {
    public void onValue(String result);
}
