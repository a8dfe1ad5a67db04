/*
 * Stand-in for the boot framework's SDK manager (not available here): names the ad platform.
 */
package com.ralvovo.core;

import android.app.Activity;
import android.util.Log;

import com.ralvovo.boot.FakeSdk;

public class SdkManager {

    public static void init(Activity activity, String name) {
        Log.i("SdkManager", "init " + name + " for " + activity.getClass().getName());
        FakeSdk.ptName = name;
    }
}
