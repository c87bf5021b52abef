/*
 * The completion callback for the FCM token request. A failure is logged with its exception, and a
 * success hands the token to FirebaseEvent.messagingToken.
 */
package hy.com.jgsdk.firebase.listener;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import hy.com.jgsdk.firebase.FirebaseEvent;

public class MessagingListener implements OnCompleteListener<String> {
    @Override
    public void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            Log.w("fireb_messaing_comp", "Fetching FCM registration token failed", task.getException());
            // Returning here keeps getResult from being called on a failed task, where it would
            // throw.
            return;
        }

        // Get new FCM registration token
        String token = task.getResult();

        FirebaseEvent.Instance().messagingToken(token);

    }
}
