/*
 * Stand-in for the boot framework's ad SDK (not available here), with no network. Ad position
 * values are the system properties fakesdk.<key>. A show completes on the main looper, as an
 * ad loads before it shows; a close acts at once.
 */
package com.ralvovo.boot;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ralvovo.boot.sdk.FakeSdkBase;

public class FakeSdk extends FakeSdkBase {
    private static final String TAG = "FakeSdk";
    public static int showStartSplashAdTime;
    public static String ptName = "";

    public static String getAdPosValue(String key) {
        return System.getProperty("fakesdk." + key);
    }

    public static void openAd(String pos, RewardAdCall call) {
        Log.i(TAG, "openAd " + pos);
        call.call(pos != null && !pos.isEmpty());
    }

    private static void show(final String what) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, what + " shown");
            }
        });
    }

    public static void showBanner() {
        show("banner");
    }

    public static void closeBanner() {
        Log.i(TAG, "banner closed");
    }

    public static void showNativeAd(int x, int y, int width, int height, float scale) {
        show("native ad " + x + "," + y + " " + width + "x" + height + " scale " + scale);
    }

    public static void closeNativeAd() {
        Log.i(TAG, "native ad closed");
    }

    public static void showNativeBannerAd(int x, int y, int width, int height, float scale) {
        show("native banner " + x + "," + y + " " + width + "x" + height + " scale " + scale);
    }

    public static void closeNativeBannerAd() {
        Log.i(TAG, "native banner closed");
    }

    public static void showMoreGame() {
        Log.i(TAG, "showMoreGame");
    }
}
