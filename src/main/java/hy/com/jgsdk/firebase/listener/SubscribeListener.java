/*
 * The completion callback for a topic subscription. It reads the success flag but neither logs nor
 * forwards it.
 */
package hy.com.jgsdk.firebase.listener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class SubscribeListener implements OnCompleteListener<Void> {


    @Override
    public void onComplete(Task<Void> task) {
        task.isSuccessful();
    }
}
