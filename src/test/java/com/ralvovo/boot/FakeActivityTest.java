/*
 * Drives FakeActivity through the Host runner: it is launched by class name and fed host action
 * lines, or called directly, and each test checks its music player, its toasts and the log text
 * that ad, Unity and native callbacks leave. AppTest clears every fakesdk. property before each
 * test, so a test that needs one sets it before start(). The native reward callbacks are checked
 * through the lines the NativeGame shadow logs.
 */
package com.ralvovo.boot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import host.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class FakeActivityTest extends AppTest {

    /**
     * Launches by class name, not through the manifest's launcher; the cast holds because launch
     * returns the front activity once the looper has settled.
     */
    private FakeActivity start() throws Exception {
        return (FakeActivity) host.launch(FakeActivity.class.getName());
    }

    @Test
    public void musicLoopsPausesOnStopAndRestarts() throws Exception {
        FakeActivity activity = start();
        assertTrue(activity.mMediaPlayer.isPlaying() && activity.mMediaPlayer.isLooping());
        // Kept because the activity is expected to drop its own reference on stop, and the
        // released player's shadow state is still needed.
        MediaPlayer stopped = activity.mMediaPlayer;
        host.act("home");
        assertNull(activity.mMediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(stopped).getState());
        host.act("open");
        assertTrue(activity.mMediaPlayer.isPlaying());

        // A source that cannot be played is logged and the game goes on.
        ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        // Host.launch resets the media provider, but act does not, so the null provider is still
        // in force when the activity reopens.
        host.act("home");
        host.act("open");
        assertTrue(logged("MediaPlayer Exception"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rewardAndInterstitialAnswerWithToasts() throws Exception {
        FakeActivity activity = start();
        host.act("onJniCall openRewardAd 1");
        assertEquals("获得奖励", ShadowToast.getTextOfLatestToast());
        assertTrue(logged("callVideoSuccess"));
        // Called directly because a host line is split on spaces and cannot carry an empty
        // argument; an empty argument is expected to fail the reward.
        activity.onJniCall("openRewardAd", "");
        assertEquals("播放失败", ShadowToast.getTextOfLatestToast());
        assertTrue(logged("callVideoFailed"));

        host.act("onJniCall openInterstitial 1");
        assertEquals("获得奖励", ShadowToast.getTextOfLatestToast());
        // The toast repeats, but the count stays 1: openInterstitial must not reach the native
        // success callback.
        assertEquals(1, count("callVideoSuccess"));
    }

    @Test
    public void bannerAndNativeAdsPickTheirLayout() throws Exception {
        start();
        host.act("onJniCall showBanner x");
        host.act("onJniCall closeBanner x");
        host.act("onJniCall showNativeAd 1");
        host.act("onJniCall showNativeAd 2");
        host.act("onJniCall closeNativeAd x");
        assertTrue(logged("banner shown"));
        assertTrue(logged("banner closed"));
        // The argument picks the layout: "1" gives x 400 and height 280, "2" gives x 620 and
        // height 180.
        assertTrue(logged("native ad 400,100 800x280 scale 0.5 shown"));
        assertTrue(logged("native ad 620,100 800x180 scale 0.5 shown"));
        assertTrue(logged("native ad closed"));

        // FakeSdk.ptName is a static field, not a property, so AppTest does not reset it. The
        // count of 2 shows that the oppoAd branch still draws the layout for argument 1.
        FakeSdk.ptName = "oppoAd";
        host.act("onJniCall showNativeAd 1");
        assertTrue(logged("showNativeAdByXiaoMi~~~~~~~~~~~1"));
        assertEquals(2, count("native ad 400,100 800x280 scale 0.5 shown"));
    }

    @Test
    public void nativeBannerIsShownAgainEveryPeriodUntilClosed() throws Exception {
        // A period of 1 second; the 1.5-second wait below then covers exactly one refresh.
        System.setProperty("fakesdk.RefreshNativeExTime", "1");
        FakeActivity activity = start();
        host.act("onJniCall showNativeAdEx x");
        assertEquals(1, count("native banner 0,0 1000x60 scale 0.5 shown"));
        // A second showNativeAdEx closes the banner and shows it again, so after one refresh the
        // count is 1 + 1 + 1 = 3.
        host.act("onJniCall showNativeAdEx x");
        assertTrue(logged("close...."));
        host.act("wait 1.5");
        assertEquals(1, count("refreshNativeBannerAd."));
        assertEquals(3, count("native banner 0,0 1000x60 scale 0.5 shown"));
        host.act("onJniCall closeNativeAdEx x");
        // Closing must drop the timer; the 1.2-second wait checks that no further refresh fires.
        assertNull(activity.timer);
        host.act("wait 1.2");
        assertEquals(1, count("refreshNativeBannerAd."));
    }

    @Test
    public void refreshTimeIsThirtySecondsWhenUnsetOrBlank() throws Exception {
        FakeActivity activity = start();
        activity.onJniCall("showNativeAdEx", "x");
        assertEquals(30, activity.refreshNativeExTime);
        activity.onJniCall("closeNativeAdEx", "x");

        System.setProperty("fakesdk.RefreshNativeExTime", "  ");
        // A fresh launch, so the blank property is read by a new activity rather than one that
        // already holds 30.
        activity = start();
        activity.onJniCall("showNativeAdEx", "x");
        assertEquals(30, activity.refreshNativeExTime);
        activity.onJniCall("closeNativeAdEx", "x");
    }

    @Test
    public void moreGamesAndSdkReadyReachTheirTargets() throws Exception {
        start();
        host.act("onJniCall openMoreGame x");
        host.act("onJniCall OnSdkInitializedEvent x");
        assertTrue(logged("showMoreGame"));
        assertTrue(logged("UnitySendMessage MaxSdkCallbacks.ForwardEvent {\"name\":\"OnSdkInitializedEvent\""));
    }

    @Test
    public void testHooksAnswer() throws Exception {
        System.setProperty("fakesdk.ssss", "pos7");
        start();
        // test44 returns the fakesdk.ssss property, and test442 returns a fixed string; act hands
        // the returned value back.
        assertEquals("pos7", host.act("test44 a b"));
        assertEquals("aaa2", host.act("test442 a b"));
        host.act("test c d");
        host.act("test2 e f");
        assertTrue(logged("ttttttttttttt: c d"));
        assertTrue(logged("test2: e f"));
    }
}
