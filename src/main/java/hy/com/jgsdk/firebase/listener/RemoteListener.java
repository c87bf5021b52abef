package hy.com.jgsdk.firebase.listener;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import hy.com.jgsdk.firebase.FirebaseEvent;

public class RemoteListener implements OnCompleteListener<Boolean> {
    @Override
    public void onComplete(Task<Boolean> task) {
        Log.i("fireb_remote_complete", "" + (task.isSuccessful() ? task.getResult() : task.getException()));
        // The Boolean result reaches Unity as the text "true" or "false"; a failed fetch as "false".
        FirebaseEvent.Instance().remotefetchAndActivate(task.isSuccessful() && task.getResult());
    }
}
