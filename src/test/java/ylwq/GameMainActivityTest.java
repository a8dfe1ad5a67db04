/*
 * Checks GameMainActivity end to end through the Host runner and the HN SDK stubs. Ad behaviour
 * comes from AdControl's static show rates, which remote custom data sets from a JSON file named
 * by the hn.customData property. Each test resets those rates and the private throttle timestamps
 * first. Assertions rest on what the stubs log: HNAd under tag HNAd for each ad, the union SDK
 * under HNCUnionSDK. Since the rates are static, values set by one start survive to the next start
 * in the same test.
 */
package ylwq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;

import com.ralvovo.boot.FakeSdk;

import host.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.time.Duration;

public class GameMainActivityTest extends AppTest {

    /** Rates that no roll passes, and no throttle running: the tests set what they need. */
    @Before
    public void certainRates() throws Exception {
        // Static fields outlive each activity, so they are reset here. A rate of 101 passes every
        // roll in these tests, and 0 passes none.
        AdControl.mAllAdRate = 100;
        AdControl.mOpenAdShowRate = AdControl.mRewardVideoBackShowRate = AdControl.mFeedAd_1_ShowRate = 0;
        AdControl.mFeedAd_2_ShowRate = AdControl.mFeedAd_2_Upgrade_ShowRate = AdControl.mFullVideo_1_ShowRate = 0;
        AdControl.mInterstitialAd_1_ShowRate = AdControl.mInterstitialAd_2_ShowRate = 0;
        // The timestamps are private, so reflection writes them; null is the receiver because they
        // are static.
        for (String name : new String[] {"mFullVideoTime_1", "mFullVideoTime_2", "mRewardVideoTime", "mRewardVideoBackTime"}) {
            Field field = GameMainActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            field.setLong(null, 0);
        }
    }

    /** Custom data JSON with the given eventId, eventValue pairs. */
    private static String events(String... pairs) {
        // Pairs must come in twos, or pairs[i + 1] throws. events("AD_0", "7") gives
        // {"customEvents":[{"eventId":"AD_0","eventValue":"7"}]}. Values are not escaped.
        StringBuilder json = new StringBuilder("{\"customEvents\":[");
        for (int i = 0; i < pairs.length; i += 2) {
            json.append(i == 0 ? "" : ",").append("{\"eventId\":\"").append(pairs[i])
                    .append("\",\"eventValue\":\"").append(pairs[i + 1]).append("\"}");
        }
        return json.append("]}").toString();
    }

    /** Cold start from the launcher with this remote custom data. */
    private Activity start(String customData) throws Exception {
        // The app reads custom data from this file's path. AppTest clears hn.customData before
        // each test, so a test without start() gets no custom data.
        File file = File.createTempFile("custom", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), customData.getBytes(StandardCharsets.UTF_8));
        System.setProperty("hn.customData", file.getPath());
        return host.launch(null);
    }

    @Test
    public void coldStartShowsTheSplashThenTheGame() throws Exception {
        // The launcher activity shows the splash; Host follows the activity it starts, so
        // GameMainActivity ends up in front.
        assertTrue(host.launch(null) instanceof GameMainActivity);
        assertTrue(logged("showSplash " + AdConstant.SPLASH_ID + ", entry ylwq.GameMainActivity"));
        assertTrue(logged("splash onAdDismissed"));
    }

    @Test
    public void permissionsSettledSetTheSplashTime() throws Exception {
        // Zeroed first so that the 3000 read below can only come from the all-granted permission
        // result of this launch.
        FakeSdk.showStartSplashAdTime = 0;
        host.launch(null);
        assertTrue(logged("requestPermissionsResult true"));
        assertEquals(3000, FakeSdk.showStartSplashAdTime);
    }

    @Test
    public void customDataSetsRatesUntilABadValue() throws Exception {
        // AD_0 sets mFullVideo_1_ShowRate to 7. "abc" for AD_1 stops the parse, so AD_2's 9 is
        // never applied either, and both interstitial rates keep the 0 set by certainRates.
        start(events("AD_0", "7", "AD_1", "abc", "AD_2", "9"));
        assertEquals(7, AdControl.mFullVideo_1_ShowRate);
        assertEquals(0, AdControl.mInterstitialAd_1_ShowRate);
        assertEquals(0, AdControl.mInterstitialAd_2_ShowRate);

        host.act("finish");
        // "{}" has no customEvents and leaves the 7 from the previous start. A missing
        // hn.customData only logs and leaves it as well.
        start("{}");
        assertEquals(7, AdControl.mFullVideo_1_ShowRate);
        host.act("finish");
        System.clearProperty("hn.customData");
        host.launch(null);
        assertTrue(logged("hn.customData is not set"));
        assertEquals(7, AdControl.mFullVideo_1_ShowRate);
    }

    @Test
    public void adsArePreloadedAndTheRewardVideoThreeSecondsLater() throws Exception {
        host.launch(null);
        for (String slot : new String[] {"INTERSTITIAL loadAd 1000008482", "INTERSTITIAL loadAd 1000008505",
                "REWARDVIDEO loadAd 1000008507", "FULLVIDEO loadAd 1000008476", "FULLVIDEO loadAd 1000008508"}) {
            // Each of these five slots is loaded exactly once at launch, while slot 1000008481
            // waits until three seconds of looper time have passed.
            assertEquals(slot, 1, count(slot));
        }
        assertFalse(logged("loadAd 1000008481"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(logged("REWARDVIDEO loadAd 1000008481"));
    }

    @Test
    public void rewardVideoIsLoadedWhenNotReadyThrottledAndRewarded() throws Exception {
        host.launch(null);
        // The first call finds the reward video not ready and starts a load. The second call falls
        // inside the throttle, so the load count stays 1.
        host.act("onJniCall openRewardAd 1");
        assertTrue(logged("reward video ad is not ready"));
        host.act("onJniCall openRewardAd 1");
        assertEquals(1, count("REWARDVIDEO loadAd 1000008481"));

        // Waits in real time, not looper time, past the three-second throttle. The third call
        // shows the video, and the reload after it brings the load count to 2.
        Thread.sleep(3100);
        host.act("onJniCall openRewardAd 1");
        assertTrue(logged("REWARDVIDEO showAd 1000008481"));
        assertTrue(logged("callVideoSuccess"));
        assertEquals(2, count("REWARDVIDEO loadAd 1000008481"));
    }

    @Test
    public void fullVideosAndInterstitialsShowAndReload() throws Exception {
        // AD_0 and AD_1 at 101 pass full video 1 and interstitial 1. showFullVideo2 shows full
        // video 1000008508 here, and interstitial 2 in the next test.
        start(events("AD_0", "101", "AD_1", "101"));
        host.act("onJniCall showFullVideo1 x");
        host.act("onJniCall showInterAd1 x");
        host.act("onJniCall showFullVideo2 x");
        assertTrue(logged("FULLVIDEO showAd 1000008476"));
        assertTrue(logged("INTERSTITIAL showAd 1000008482"));
        assertTrue(logged("FULLVIDEO showAd 1000008508"));
        // Two loads: one at launch and one reload after the show.
        assertEquals(2, count("FULLVIDEO loadAd 1000008476"));

        // The second call comes right after a show and is held back by the full video throttle, so
        // no second show is logged.
        host.act("onJniCall showFullVideo1 x");
        assertEquals(1, count("FULLVIDEO showAd 1000008476"));
    }

    @Test
    public void rollsAgainstRatesOfZeroAndOverHundred() throws Exception {
        // Only AD_2 is at 101, so the first two calls roll against 0 and show nothing.
        start(events("AD_2", "101"));
        host.act("onJniCall showFullVideo1 x");
        host.act("onJniCall showInterAd1 x");
        assertFalse(logged("showAd"));
        host.act("onJniCall showFullVideo2 x");
        assertTrue(logged("INTERSTITIAL showAd 1000008505"));

        AdControl.mFullVideo_1_ShowRate = 101;
        // mAllAdRate at 0 blocks the show even though the slot's own rate is 101.
        AdControl.mAllAdRate = 0;
        host.act("onJniCall showFullVideo1 x");
        assertFalse(logged("FULLVIDEO showAd"));
    }

    @Test
    public void feedAdsAreRequestedShownAndHidden() throws Exception {
        // AD_4 at 101 enables feed 1. openInterstitial 16 makes it visible again without a second
        // request.
        start(events("AD_4", "101"));
        host.act("onJniCall showNativeAd1 x");
        assertTrue(logged("FEED request 1000008477"));
        host.act("setFeedShow_1 false");
        assertTrue(logged("FEED visible false"));
        host.act("onJniCall openInterstitial 16");
        assertEquals(1, count("FEED request 1000008477"));
        assertEquals(3, count("FEED visible true"));
    }

    @Test
    public void argPicksTheRateOfFeedTwo() throws Exception {
        // The argument picks the rate: "1" rolls against AD_5, here 0, and "2" against AD_6, here
        // 101.
        start(events("AD_5", "0", "AD_6", "101"));
        host.act("onJniCall showNativeAd2 1");
        assertFalse(logged("FEED request"));
        host.act("onJniCall showNativeAd2 2");
        assertTrue(logged("FEED request 1000008504"));
    }

    @Test
    public void bannerIsRequestedThenShownAndHidden() throws Exception {
        host.launch(null);
        host.act("onJniCall showBanner x");
        assertTrue(logged("BANNER request 1000008471"));
        host.act("onJniCall closeBanner x");
        assertTrue(logged("BANNER visible false"));
        host.act("setBannerShow true");
        // setBannerShow reuses the banner already requested, so the request count stays 1 while
        // visible true appears twice.
        assertEquals(1, count("BANNER request"));
        assertEquals(2, count("BANNER visible true"));
    }

    @Test
    public void backQuitsAtOnceOrAfterTheBackVideo() throws Exception {
        Activity game = host.launch(null);
        // The back video rate is 0 from certainRates, so back goes straight to the quit dialog,
        // and cancel keeps the game running.
        host.act("back");
        assertFalse(logged("REWARDVIDEO showAd"));
        host.act("cancel");
        assertTrue(logged("quit: onCancel"));
        assertFalse(game.isFinishing());

        AdControl.mRewardVideoBackShowRate = 101;
        host.act("back");
        assertTrue(logged("REWARDVIDEO showAd 1000008507"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // OK on the quit dialog reaches System.exit. This manager turns the exit into a
        // SecurityException so the test JVM survives. checkPermission allows everything else,
        // including resetting the manager in the finally block.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            assertThrows(SecurityException.class, () -> host.act("ok"));
        } finally {
            System.setSecurityManager(null);
        }
        // The game was told to finish before the exit was attempted.
        assertTrue(game.isFinishing());
    }

    @Test
    public void failingBackVideoQuitsOnlyAfterABackPress() throws Exception {
        // The HNAd stub fails loads of the listed slot, so the back video fails at start. The
        // dialog still waits for a back press.
        System.setProperty("hn.noFill", "1000008507");
        start(events("AD_7", "101"));
        assertTrue(logged("rewardVideoBack onAdFailed"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        host.act("back");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void hotStartShowsTheSplashAgain() throws Exception {
        // AD_3 at 101 passes the open ad rate, so each return from home shows the splash again,
        // and GameMainActivity comes back to the front afterwards.
        start(events("AD_3", "101"));
        assertEquals(1, count("showSplash"));
        host.act("home");
        host.act("open");
        assertEquals(2, count("showSplash"));
        assertTrue(host.front() instanceof GameMainActivity);

        AdControl.mOpenAdShowRate = 0;
        host.act("home");
        host.act("open");
        assertEquals(2, count("showSplash"));
    }

    /** Asserts that each call reached every one of the 9 ads, and the SDK where toSdk. */
    private static void forwarded(boolean toSdk, String... calls) {
        for (String call : calls) {
            // Each HNAd instance logs "<type> <call>", so a call forwarded to all nine ads ends
            // nine messages. The SDK is matched by prefix under its own tag.
            assertEquals(call, 9, ShadowLog.getLogsForTag("HNAd").stream().filter(log -> log.msg.endsWith(" " + call)).count());
            assertEquals(call, toSdk, ShadowLog.getLogsForTag("HNCUnionSDK").stream().anyMatch(log -> log.msg.startsWith(call)));
        }
        // Cleared so the next check counts only the calls that follow.
        ShadowLog.clear();
    }

    @Test
    public void lifecycleReachesTheSdkAndEveryAd() throws Exception {
        GameMainActivity game = (GameMainActivity) host.launch(null);
        ShadowLog.clear();
        host.act("home");
        forwarded(true, "onPause", "onStop");
        host.act("open");
        forwarded(true, "onRestart", "onStart", "onResume");
        game.onNewIntent(new Intent());
        game.onConfigurationChanged(new Configuration());
        forwarded(true, "onNewIntent", "onConfigurationChanged");
        game.onSaveInstanceState(new Bundle());
        // onSaveInstanceState reaches the ads but is expected not to reach the SDK.
        forwarded(false, "onSaveInstanceState");
        game.onActivityResult(1, Activity.RESULT_OK, null);
        // These two callbacks are only checked for their log lines; the permission call uses
        // request code 2, not the base activity's 1.
        game.onRequestPermissionsResult(2, new String[0], new int[0]);
        assertTrue(logged("onActivityResult 1 -1"));
        assertTrue(logged("onRequestPermissionsResult 2"));
        // finish alone only marks the activity; Host's settle then destroys it, which sends
        // onDestroy.
        host.act("finish");
        forwarded(true, "onDestroy");
    }

    @Test
    public void payAndMissingOrdersAreLogged() throws Exception {
        host.launch(null);
        String orderId = (String) host.act("getOrderIdByTime");
        // The order id is expected to be 22 digits, and pay sends it as cpOrderId with payCode
        // test1.
        assertTrue(orderId, orderId.matches("\\d{22}"));
        host.act("pay");
        assertTrue(ShadowLog.getLogsForTag("HNCUnionSDK").stream().anyMatch(
                log -> log.msg.matches("pay PayInfo\\{cpOrderId=\\d{22}, payCode=test1}")));
        assertTrue(logged("pay onFailure"));
        host.act("checkMissingOrders");
        assertTrue(logged("checkMissingOrders onFailure"));
    }

    @Test
    public void loginAtStartLogsTheUser() throws Exception {
        host.launch(null);
        assertTrue(logged("login onSuccess"));
        assertTrue(logged("UserInfo{userId=guest"));
    }

    @Test
    public void subscriptionsAreQueried() throws Exception {
        host.launch(null);
        host.act("querySubscriptionStatus");
        host.act("querySubscriptionRecords");
        assertTrue(logged("querySubscriptionStatus"));
        assertTrue(logged("querySubscriptionRecords"));
    }

    @Test
    public void statisticsReachTheSdk() throws Exception {
        host.launch(null);
        host.act("reportUserGameInfoData");
        host.act("onEvent start");
        host.act("onEventObject shop");
        host.act("onEventValue level 3");
        assertTrue(logged("reportUserGameInfoData {"));
        assertTrue(logged("roleId="));
        assertTrue(logged("onEvent start"));
        // Expected forms: onEventObject adds a map {ss=1}, and onEventValue passes an empty map
        // before the value.
        assertTrue(logged("onEventObject shop {ss=1}"));
        assertTrue(logged("onEventValue level {} 3"));
    }

    @Test
    public void specialAreaReachesTheSdk() throws Exception {
        host.launch(null);
        host.act("jumpSpecialArea");
        assertTrue(logged("jumpSpecialArea"));
    }

    @Test
    public void metaDataOrItsDefault() throws Exception {
        Activity game = host.launch(null);
        assertEquals("def", GameMainActivity.getMetaDataFromApplication(game, "absent", "def"));
        // A null context and an empty key both give "" rather than the default.
        assertEquals("", GameMainActivity.getMetaDataFromApplication(null, "absent", "def"));
        assertEquals("", GameMainActivity.getMetaDataFromApplication(game, "", "def"));

        Bundle metaData = new Bundle();
        metaData.putString("channel", "store");
        metaData.putString("empty", "");
        // Writes metadata into the package manager's shadow so the method sees these entries.
        shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName()).applicationInfo.metaData = metaData;
        assertEquals("store", GameMainActivity.getMetaDataFromApplication(game, "channel", "def"));
        // A key whose value is empty falls back to the default, as a missing key does.
        assertEquals("def", GameMainActivity.getMetaDataFromApplication(game, "empty", "def"));
        assertEquals("def", GameMainActivity.getMetaDataFromApplication(game, "absent", "def"));
    }
}
