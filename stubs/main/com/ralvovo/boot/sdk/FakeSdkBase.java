/*
 * Stand-in for the boot framework's ad SDK (not available here): its base and the answer to
 * an ad shown for a reward.
 */
package com.ralvovo.boot.sdk;

public class FakeSdkBase {

    public interface RewardAdCall {
        void call(boolean result);
    }
}
