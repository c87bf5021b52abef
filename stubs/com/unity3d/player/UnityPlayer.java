// Stand-in for Unity's player (the game engine that loads this library): the game's Activity and
// the message channel back to Unity. Each message is kept in the order sent and logged.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    public static Activity currentActivity;

    /** Every message Unity received, each as {gameObject, method, message}. */
    public static final List<String[]> messages = new ArrayList<>();

    public static void UnitySendMessage(String gameObject, String method, String message) {
        messages.add(new String[]{gameObject, method, message});
        Log.i("UnitySendMessage", gameObject + "." + method + "(" + message + ")");
    }
}
