/*
 * Receives the Adjust purchase verification result and logs its message. It copies the message and
 * status code into a VerificationInfo and turns the state enum into an int: passed 0, failed 1,
 * unknown 2, not verified 3. The result is then passed to JGAdJustEvent.verifyOk.
 */
package hy.com.jgsdk.adjust;

import android.util.Log;

import com.adjust.sdk.purchase.ADJPVerificationInfo;
import com.adjust.sdk.purchase.ADJPVerificationState;
import com.adjust.sdk.purchase.OnADJPVerificationFinished;

public class VerifyPurchaseCallBack implements OnADJPVerificationFinished {
    @Override
    public void onVerificationFinished(ADJPVerificationInfo adjpVerificationInfo) {
        Log.i("adjust_veriy", adjpVerificationInfo.getMessage());

        // If the state matches none of the four branches below, no setVerificationState call is
        // made on this object.
        VerificationInfo  v=new VerificationInfo();
        v.setMessage(adjpVerificationInfo.getMessage());
        v.setStatusCode(adjpVerificationInfo.getStatusCode());
        if (adjpVerificationInfo.getVerificationState() == ADJPVerificationState.ADJPVerificationStatePassed) {
            v.setVerificationState(0);
        }
        else if (adjpVerificationInfo.getVerificationState() == ADJPVerificationState.ADJPVerificationStateFailed)
        {
            v.setVerificationState(1);
        }
        else if (adjpVerificationInfo.getVerificationState() == ADJPVerificationState.ADJPVerificationStateUnknown)
        {
            v.setVerificationState(2);
        }
        else if (adjpVerificationInfo.getVerificationState() == ADJPVerificationState.ADJPVerificationStateNotVerified)
        {
            v.setVerificationState(3);
        }
        // Runs for every outcome, including failures, so the receiver must check the state code
        // itself.
        JGAdJustEvent.Instance().verifyOk(v);
    }
}
