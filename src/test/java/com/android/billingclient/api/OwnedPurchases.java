/*
 * Builds a Purchase from JSON with purchaseState 1 and an unacknowledged token derived from the
 * product id, then appends it under its product type in the shared BillingClient.OWNED map; clear
 * empties the map for every type.
 */
package com.android.billingclient.api;

import org.json.JSONException;

import java.util.ArrayList;

/** Test code only: makes the billing stand-in report a purchase as owned. */
public final class OwnedPurchases {
    private OwnedPurchases() {
    }

    public static Purchase own(String productType, String productId) throws JSONException {
        // For example, own("inapp", "pro") stores productIds ["pro"] and token "token-pro". The id
        // is pasted in unescaped, so it must not contain quotes.
        Purchase purchase = new Purchase("{\"productIds\":[\"" + productId + "\"],\"purchaseState\":1,"
                + "\"purchaseToken\":\"token-" + productId + "\",\"acknowledged\":false}", "signature");
        BillingClient.OWNED.computeIfAbsent(productType, type -> new ArrayList<>()).add(purchase);
        return purchase;
    }

    public static void clear() {
        BillingClient.OWNED.clear();
    }
}
