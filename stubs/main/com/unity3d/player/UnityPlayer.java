/*
 * Stand-in for the Unity engine's player (not available here): a message to the game is logged.
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    public static void UnitySendMessage(String object, String method, String message) {
        Log.i("UnityPlayer", "UnitySendMessage " + object + "." + method + " " + message);
    }
}
