/*
 * Stand-in for the HN union ad SDK (not available here): the answer to requestCustomData.
 */
package com.hn.union.ad.sdk.platform;

public interface IHNCustomListener {
    void onSuccess(String s);

    void onFail(String s);
}
