package hy.com.jgsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Does Unity's part for the tests: the game's Activity, the main loop and the messages received. */
public class UnityHost {
    /** A new game Activity, no messages yet, and fresh singletons of the classes given. */
    public static void start(Class<?>... singletons) throws Exception {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.messages.clear();
        for (Class<?> singleton : singletons) {
            java.lang.reflect.Field instance = singleton.getDeclaredField("_instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages Unity object gameObject received, each as "method:message". */
    public static List<String> received(String gameObject) {
        idle();
        List<String> received = new ArrayList<>();
        for (String[] message : UnityPlayer.messages) {
            if (message[0].equals(gameObject)) {
                received.add(message[1] + ":" + message[2]);
            }
        }
        return received;
    }
}
