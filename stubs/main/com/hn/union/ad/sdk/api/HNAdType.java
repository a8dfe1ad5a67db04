/*
 * Stand-in for the HN union ad SDK (not available here): the kinds of ad.
 */
package com.hn.union.ad.sdk.api;

public enum HNAdType {
    INTERSTITIAL, REWARDVIDEO, FULLVIDEO, FEED, BANNER
}
