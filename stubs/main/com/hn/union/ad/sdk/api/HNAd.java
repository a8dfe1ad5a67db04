/*
 * Stand-in for the HN union ad SDK (not available here): one ad slot with no network. A load
 * is filled at once, unless the slot is listed in the system property hn.noFill (comma
 * separated), which stands for an ad network with no fill.
 */
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

import java.util.Arrays;

public class HNAd {
    private static final String TAG = "HNAd";
    private final IHNAdListener listener;
    private final HNAdType type;
    private boolean ready;

    public HNAd(Activity activity, IHNAdListener listener, HNAdType type) {
        this.listener = listener;
        this.type = type;
    }

    public void loadAd(String slot) {
        Log.i(TAG, type + " loadAd " + slot);
        if (Arrays.asList(System.getProperty("hn.noFill", "").split(",")).contains(slot)) {
            listener.onAdFailed(new HNAdError("no fill for " + slot));
            return;
        }
        ready = true;
        listener.onAdReady();
    }

    /** A full-screen ad plays once; a feed or banner is requested, shown and stays up. */
    public void showAd(String slot) {
        if (type == HNAdType.FEED || type == HNAdType.BANNER) {
            Log.i(TAG, type + " request " + slot);
            ready = true;
            setVisibility(true);
            listener.onAdReady();
            listener.onAdShow();
            return;
        }
        if (!ready) {
            listener.onAdFailed(new HNAdError(slot + " is not ready"));
            return;
        }
        ready = false;
        Log.i(TAG, type + " showAd " + slot);
        listener.onAdShow();
        if (type == HNAdType.REWARDVIDEO) {
            listener.onAdReward();
        }
        listener.onAdDismissed();
    }

    public boolean isReady() {
        return ready;
    }

    public void setVisibility(boolean visible) {
        Log.i(TAG, type + " visible " + visible);
    }

    public void onStart() {
        Log.i(TAG, type + " onStart");
    }

    public void onRestart() {
        Log.i(TAG, type + " onRestart");
    }

    public void onResume() {
        Log.i(TAG, type + " onResume");
    }

    public void onPause() {
        Log.i(TAG, type + " onPause");
    }

    public void onStop() {
        Log.i(TAG, type + " onStop");
    }

    public void onDestroy() {
        Log.i(TAG, type + " onDestroy");
    }

    public void onNewIntent(Intent intent) {
        Log.i(TAG, type + " onNewIntent");
    }

    public void onSaveInstanceState(Bundle outState) {
        Log.i(TAG, type + " onSaveInstanceState");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Log.i(TAG, type + " onConfigurationChanged");
    }
}
