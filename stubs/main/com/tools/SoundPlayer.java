/*
 * Stand-in for the game's sound library (not available here): only its constructor is used.
 */
package com.tools;

import android.content.Context;

public class SoundPlayer {

    public SoundPlayer(Context context) {
    }
}
