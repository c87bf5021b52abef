// Stand-in for Firebase Remote Config (not served; its server is Google's). No server here: a
// fetch brings the template version it holds, and activating makes that version active.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    /** The template version a fetch brings. */
    public long templateVersion = 1;
    private long activeVersion;

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    /** True when fetched values were activated that were not active yet. */
    public synchronized Task<Boolean> fetchAndActivate() {
        boolean activated = activeVersion != templateVersion;
        activeVersion = templateVersion;
        return Tasks.forResult(activated);
    }
}
