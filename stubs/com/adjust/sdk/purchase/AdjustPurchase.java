// Stand-in for Adjust's purchase verification SDK (a billing service; not served). There is no
// verification server here: a request before init, or without a sku or token, is not verified,
// and every other request is answered as not paid (state failed).
package com.adjust.sdk.purchase;

public class AdjustPurchase {
    public static ADJPConfig config;

    public static void init(ADJPConfig adjpConfig) {
        config = adjpConfig;
    }

    public static void verifyPurchase(String itemSku, String purchaseToken, String developerPayload,
                                      OnADJPVerificationFinished callback) {
        if (config == null || itemSku == null || itemSku.isEmpty() || purchaseToken == null || purchaseToken.isEmpty()) {
            callback.onVerificationFinished(new ADJPVerificationInfo(ADJPVerificationState.ADJPVerificationStateNotVerified,
                    0, "Purchase not verified: no config, sku or token"));
            return;
        }
        callback.onVerificationFinished(new ADJPVerificationInfo(ADJPVerificationState.ADJPVerificationStateFailed,
                406, "Purchase not paid: " + itemSku));
    }
}
