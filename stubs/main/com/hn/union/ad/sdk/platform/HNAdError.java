/*
 * Stand-in for the HN union ad SDK (not available here): why an ad failed.
 */
package com.hn.union.ad.sdk.platform;

public class HNAdError {
    private final String msg;

    public HNAdError(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "HNAdError{" + msg + "}";
    }
}
