/*
 * Stand-in for the boot framework's ad SDK (not available here), with no network. Ad position
 * values are the system properties fakesdk.<key>. A show completes on the main looper, as an
 * ad loads before it shows; a close acts at once and drops a show of its ad that is still pending.
 */
package com.ralvovo.boot;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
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

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private static void show(String ad, final String what) {
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, what + " shown");
            }
        }, ad, SystemClock.uptimeMillis());
    }

    private static void close(String ad) {
        handler.removeCallbacksAndMessages(ad);
        Log.i(TAG, ad + " closed");
    }

    public static void showBanner() {
        show("banner", "banner");
    }

    public static void closeBanner() {
        close("banner");
    }

    public static void showNativeAd(int x, int y, int width, int height, float scale) {
        show("native ad", "native ad " + x + "," + y + " " + width + "x" + height + " scale " + scale);
    }

    public static void closeNativeAd() {
        close("native ad");
    }

    public static void showNativeBannerAd(int x, int y, int width, int height, float scale) {
        show("native banner", "native banner " + x + "," + y + " " + width + "x" + height + " scale " + scale);
    }

    public static void closeNativeBannerAd() {
        close("native banner");
    }

    public static void showMoreGame() {
        Log.i(TAG, "showMoreGame");
    }
}
