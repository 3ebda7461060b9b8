/* Stand-in for Google Play's billing service: it answers unpaid (owns nothing, no purchase is ever paid). */
package com.android.vending.billing;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PlayStore {
    private static final Set<String> owned = new LinkedHashSet<String>();

    private PlayStore() {
    }

    public static synchronized List<String> getOwnedSkus() {
        return new ArrayList<String>(owned);
    }

    /** The purchase flow: no payment is made, so nothing is bought. Returns whether it was paid. */
    public static boolean purchase(String sku, String developerPayload) {
        return false;
    }

    /** Uses up an owned item; false when it was not owned. */
    public static synchronized boolean consume(String sku) {
        return owned.remove(sku);
    }

    /** For tests only: the user owns this item from now on. The app never calls it. */
    public static synchronized void grantForTest(String sku) {
        owned.add(sku);
    }

    /** For tests only: the user owns nothing again. */
    public static synchronized void clearForTest() {
        owned.clear();
    }
}
