// Stand-in for Firebase Cloud Messaging's client (served only as an AAR that needs Google Play
// services and Google's servers). It keeps this install's registration token, the topics
// subscribed and the upstream messages queued, in memory.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    /** The topic names FCM accepts. */
    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    private String token;
    public final Set<String> topics = new LinkedHashSet<>();
    public final List<RemoteMessage> queued = new ArrayList<>();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /** Made on the first request and kept for this install. */
    public synchronized Task<String> getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return Tasks.forResult(token);
    }

    public synchronized Task<Void> subscribeToTopic(String topic) {
        if (topic == null || !TOPIC_NAME.matcher(topic).matches()) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        topics.add(topic);
        return Tasks.forResult(null);
    }

    public synchronized void send(RemoteMessage message) {
        queued.add(message);
    }
}
