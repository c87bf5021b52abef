// Stand-in for Adjust's purchase verification callback (a billing service; not served).
package com.adjust.sdk.purchase;

public interface OnADJPVerificationFinished {
    void onVerificationFinished(ADJPVerificationInfo info);
}
