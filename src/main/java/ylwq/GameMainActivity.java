/*
 * Hosts the game's main screen and passes its ad, payment, login, statistics and quit requests to
 * HNCUnionSDK and to a set of HNAd objects. onCreate stores the instance in a static field,
 * fetches remote show-rate settings into AdControl, creates and preloads the ads, starts login and
 * registers a lifecycle callback that counts started activities. The game reaches this class
 * through onJniCall, whose cases roll a number from generateRandomInteger against those AdControl
 * rates before calling the static show helpers. Every Activity lifecycle event goes first to the
 * SDK and then to each ad that exists. The back key runs a chance-based path that shows a reward
 * video and then quits.
 */
package ylwq;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.ralvovo.boot.FakeActivity;
import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNEPayResultListener;
import com.hn.union.hnu.spg.intface.IHNQuerySubsResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.intface.IMissingRewardResultListener;
import com.hn.union.hnu.spg.model.EPSubscriptionInfo;
import com.hn.union.hnu.spg.model.PayInfo;
import com.hn.union.hnu.spg.model.PaymentResultInfo;
import com.hn.union.hnu.spg.model.UserInfo;

import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 游戏主页面
 */
public class GameMainActivity extends FakeActivity {


    private static final String TAG = GameMainActivity.class.getSimpleName();
    /**
     * Set in onCreate and read by every static helper, so those helpers must not run before
     * onCreate; each newly created instance replaces the previous one.
     */
    public static GameMainActivity mGameMainActivity;
    /**
     * Read only by the delayed task in restartBanner; while it is false that task does nothing.
     */
    private boolean mNeedShowBanner = false;              //显示banner是否对外界响应
    /**
     * Delay in milliseconds passed to postDelayed in restartBanner, so 20000 means the banner is
     * requested again 20 seconds later.
     */
    private int mRestartBannerTime = 20000;           //重新显示banner的间隔时间      @@@重要@@@
    private HNAd fullVideoAd_1;         //全屏视频1
    private HNAd fullVideoAd_2;         //全屏视频2
    private HNAd rewardVideoAd;         //激励视频
    private HNAd rewardVideoBackAd;     //退弹激励视频
    private HNAd bannerAd;              //Banner
    private HNAd interstitial_1_Ad;     //插屏1
    private HNAd interstitial_2_Ad;     //插屏2
    private HNAd feedAd_1;              //FeedAd1
    private HNAd feedAd_2;              //FeedAd2
    /**
     * Last visibility requested through setBannerShow, stored even while bannerAd is null.
     */
    private boolean mBannerIsShow;      //是否要显示Banner的标志
    /**
     * Last visibility requested through setFeedShow_1; the feed1 onAdReady callback applies it
     * again, and onAdDismissed clears it.
     */
    private boolean mFeedIsShow_1;      //是否显示FeedAd_1的标志
    private boolean mFeedIsShow_2;      //是否显示FeedAd_2的标志
    /**
     * Started minus stopped activities as seen by activityLifecycleCallbacks; it starts at 1, and
     * isHotStart tests it right after each increment.
     */
    private int mActivityStartNum = 1;  //初始Activity个数为1
    /**
     * These timestamps are static, so the 3-second throttle in the show methods is shared by all
     * instances and survives a recreated activity; 0 means never accepted.
     */
    private static long mFullVideoTime_1;         //上次显示全屏视频广告的时间1
    private static long mFullVideoTime_2;         //上次显示全屏视频广告的时间2
    private static long mRewardVideoTime;         //上次显示激励视频广告的时间
    private static long mRewardVideoBackTime;     //上次显示退弹激励视频广告的时间
    /**
     * Set by a back-key press and cleared at the start of quitGame; the back reward video's
     * failure callback quits only while this is true.
     */
    private boolean mQuitGame = false;      //是否点击过退弹游戏的标志

    //激励视频监听
    private IHNAdListener mRewardVideoAdListener = new IHNAdListener() {
        @Override
        public void onAdShow() {
            Log.i(TAG, "rewardVideo onAdShow");
        }

        @Override
        public void onAdFailed(HNAdError error) {
            Log.i(TAG, "rewardVideo onAdFailed: " + error.toString());
        }

        @Override
        public void onAdReady() {
            Log.i(TAG, "rewardVideo onAdReady");
        }

        @Override
        public void onAdClick() {
            Log.i(TAG, "rewardVideo onAdClick");
        }

        @Override
        public void onAdDismissed() {
            Log.i(TAG, "rewardVideo onAdDismissed");

            if (rewardVideoAd != null)
                rewardVideoAd.loadAd("1000008481");
        }

        @Override
        public void onAdReward() {
            Log.i(TAG, "rewardVideo onAdReward");
            // Only the reward event reaches callVideoSuccess; a dismissal without a reward only
            // reloads.
            callVideoSuccess();
        }
    };

    //退弹激励视频监听
    private IHNAdListener mRewardVideoBackAdListener = new IHNAdListener() {
        @Override
        public void onAdShow() {
            Log.i(TAG, "rewardVideo back onAdShow");
        }

        @Override
        public void onAdFailed(HNAdError error) {
            Log.i(TAG, "rewardVideoBack onAdFailed: " + error.toString());

            // A failure during a plain preload (mQuitGame false) does not quit; only a failure
            // after a back press does.
            if (mQuitGame) {
                quitGame();
            }
        }

        @Override
        public void onAdReady() {
            Log.i(TAG, "rewardVideo back onAdReady");
        }

        @Override
        public void onAdClick() {
            Log.i(TAG, "rewardVideo back onAdClick");
        }

        @Override
        public void onAdDismissed() {
            Log.i(TAG, "rewardVideo back onAdDismissed");
            // Dismissal quits whatever mQuitGame holds.
            quitGame();
        }

        @Override
        public void onAdReward() {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any static helper, including the ones reached from the callbacks set up
        // below.
        this.mGameMainActivity = this;
        // Lets the SDK handle the main activity's creation before the SDK requests that follow use
        // it.
        HNCUnionSDK.onMainActivityCreate(this);//平台sdk，分发Main Activity的oncreate

        //获取联调的配置参数
        requestCustomData(mGameMainActivity, new IHNCustomListener() {
            @Override
            public void onSuccess(String s) {
                Log.i(TAG, "custom data str : " + s);

                try {
                    JSONObject json = new JSONObject(s);
                    // A missing customEvents array throws here and is caught below, leaving every
                    // rate unchanged.
                    JSONArray array = json.getJSONArray("customEvents");

                    for (int i = 0; i < array.length(); i++) {

                        JSONObject object = array.getJSONObject(i);

                        // A missing eventId or eventValue throws JSONException and, like a bad
                        // number, stops the loop at that entry.
                        String event_id = object.getString("eventId");

                        switch (event_id) {
                            case "AD_0":
                                // eventValue is read as a string and parsed; a value such as "abc"
                                // throws NumberFormatException, caught below, which ends the loop,
                                // so earlier entries stay applied and later ones keep their
                                // previous AdControl values.
                                AdControl.mFullVideo_1_ShowRate = Integer.parseInt(object.getString("eventValue"));
                                break;
                            case "AD_1":
                                AdControl.mInterstitialAd_1_ShowRate = Integer.parseInt(object.getString("eventValue"));
                                break;
                            case "AD_2":
                                AdControl.mInterstitialAd_2_ShowRate = Integer.parseInt(object.getString("eventValue"));
                                break;
                            case "AD_3":
                                AdControl.mOpenAdShowRate = Integer.parseInt(object.getString("eventValue"));
                                break;
                            case "AD_4":
                                AdControl.mFeedAd_1_ShowRate = Integer.parseInt(object.getString("eventValue"));
                                break;
                            case "AD_5":
                                AdControl.mFeedAd_2_ShowRate = Integer.parseInt(object.getString("eventValue"));
                                break;
                            case "AD_6":
                                AdControl.mFeedAd_2_Upgrade_ShowRate = Integer.parseInt(object.getString("eventValue"));
                                break;
                            case "AD_7":
                                AdControl.mRewardVideoBackShowRate = Integer.parseInt(object.getString("eventValue"));
                                break;
                            case "AD_8":
                                // mAllAdRate is only compared with zero in this class, so 0 turns
                                // off every gated ad and any other value leaves the per-ad rates
                                // in charge.
                                AdControl.mAllAdRate = Integer.parseInt(object.getString("eventValue"));
                                break;
                            default:
                                break;
                        }
                    }

                } catch (Exception e) {

                }
            }

            @Override
            public void onFail(String s) {
                // On failure the AdControl rates keep whatever values they already hold.
                Log.i(TAG, s);
            }
        });

        // initAd runs right after the request is sent, without waiting for the reply; the rates
        // are read only at show time, so values that arrive later still take effect.
        initAd();
        login();
        // Registered from onCreate, so counting in activityLifecycleCallbacks begins with this
        // activity's own onStart.
        getApplication().registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
    }

    //获取联调的配置参数
    public static void requestCustomData(Activity activity, IHNCustomListener listener) {
        HNCUnionSDK.requestCustomData(activity, listener);
    }

    /**
     * Creates each ad once, guarded by null checks so that a repeat call keeps existing ads, and
     * preloads them with fixed slot ids. The interstitials, the back reward video and the full
     * videos load at once, the reward video loads 3 seconds later, and the feeds and the banner
     * are only created here.
     * Each interstitial and full-video listener reloads its slot on dismissal so the next show
     * finds a ready ad.
     */
    public void initAd() {
        if (interstitial_1_Ad == null) {
            interstitial_1_Ad = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "interstitial onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");

                    if (interstitial_1_Ad != null)
                        interstitial_1_Ad.loadAd("1000008482");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");

                }
            }, HNAdType.INTERSTITIAL);
            // Loaded at once so the first showInterstitialAd_1 call can find it ready.
            interstitial_1_Ad.loadAd("1000008482");
        }


        if(interstitial_2_Ad == null){
            interstitial_2_Ad = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "interstitial onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");

                    if (interstitial_2_Ad != null)
                        interstitial_2_Ad.loadAd("1000008505");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");

                }
            }, HNAdType.INTERSTITIAL);
            interstitial_2_Ad.loadAd("1000008505");

        }

        if (rewardVideoBackAd == null) {
            rewardVideoBackAd = new HNAd(this, mRewardVideoBackAdListener, HNAdType.REWARDVIDEO);

            // Loaded immediately so a back press soon after launch can find it ready.
            loadRewardVideoBackAd();
        }

        if (rewardVideoAd == null) {
            rewardVideoAd = new HNAd(this, mRewardVideoAdListener, HNAdType.REWARDVIDEO);

            //激励视频延迟提前请求
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadRewardVideoAd();
                }
            }, 3000);
        }

        if (null == fullVideoAd_1) {
            fullVideoAd_1 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "fullVideo1 onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "fullVideo1 onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "fullVideo1 onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "fullVideo1 onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "fullVideo1 onAdDismissed");

                    if (fullVideoAd_1 != null)
                        fullVideoAd_1.loadAd("1000008476");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo1 onAdReward");
                }
            }, HNAdType.FULLVIDEO);
            fullVideoAd_1.loadAd("1000008476");
        }

        //fullVideo
        if (null == fullVideoAd_2) {
            fullVideoAd_2 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "fullVideo2 onAdShow");

                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "fullVideo2 onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "fullVideo2 onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "fullVideo2 onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "fullVideo2 onAdDismissed");

                    if (fullVideoAd_2 != null)
                        fullVideoAd_2.loadAd("1000008508");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");

                }
            }, HNAdType.FULLVIDEO);

            fullVideoAd_2.loadAd("1000008508");
        }


        // feed1 is created but not loaded here; its first request comes from setFeedShow_1 through
        // loadFeedAd_1.
        if (feedAd_1 == null) {
            feedAd_1 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed1 onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "feed1 onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed1 onAdReady");
                    // Applies the last requested visibility once content is ready: if the game
                    // asked to show the feed while it was loading, it appears now; if the feed was
                    // hidden meanwhile, it stays hidden.
                    setFeedShow_1(mFeedIsShow_1);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed1 onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed1 onAdDismissed");
                    // Clears the flag so that a later onAdReady does not show a feed the user
                    // dismissed.
                    mFeedIsShow_1 = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed1 onAdReward");
                }
            }, HNAdType.FEED);
        }

        // feed2 is created the same way; setFeedShow_2 requests it through loadFeedAd_2.
        if (feedAd_2 == null) {
            feedAd_2 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed2 onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "feed2 onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed2 onAdReady");
                    setFeedShow_2(mFeedIsShow_2);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed2 onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed2 onAdDismissed");
                    mFeedIsShow_2 = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed2 onAdReward");
                }
            }, HNAdType.FEED);
        }

        // The banner is requested by setBannerShow through loadBanner.
        if (bannerAd == null) {
            bannerAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "banner onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "banner onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "banner onAdDismissed");
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner onAdReward");
                }
            }, HNAdType.BANNER);
        }
    }

    //feed1
    public static void loadFeedAd_1() {
        // Requests feed1 through showAd rather than loadAd; does nothing while feedAd_1 is null.
        Log.i(TAG, "加载feed1广告---->");
        if (null != mGameMainActivity.feedAd_1) {
            mGameMainActivity.feedAd_1.showAd("1000008477");
        }
    }

    //feed1  @@@重要@@@
    public static void setFeedShow_1(boolean isShow) {
        // The flag is stored before the null check so the onAdReady callback can use it later. To
        // show, a ready ad is made visible; otherwise loadFeedAd_1 requests it and onAdReady makes
        // it visible once it arrives. Hiding only changes visibility.
        mGameMainActivity.mFeedIsShow_1 = isShow;

        if (null != mGameMainActivity.feedAd_1) {
            Log.i(TAG, "设置feed1广告Visibility：" + isShow);

            if (isShow) {
                if (mGameMainActivity.feedAd_1.isReady()) {
                    mGameMainActivity.feedAd_1.setVisibility(true);
                } else {
                    loadFeedAd_1();
                }
            } else {
                mGameMainActivity.feedAd_1.setVisibility(false);
            }
        }
    }


    //feed2
    public static void loadFeedAd_2() {
        Log.i(TAG, "加载feed2广告---->");
        if (null != mGameMainActivity.feedAd_2) {
            mGameMainActivity.feedAd_2.showAd("1000008504");
        }
    }

    //feed2  @@@重要@@@
    public static void setFeedShow_2(boolean isShow) {
        // Same flow as setFeedShow_1 but for feedAd_2; while that field is null only the flag
        // changes.
        mGameMainActivity.mFeedIsShow_2 = isShow;

        if (null != mGameMainActivity.feedAd_2) {
            Log.i(TAG, "设置feed广告Visibility：" + isShow);

            if (isShow) {
                if (mGameMainActivity.feedAd_2.isReady()) {
                    mGameMainActivity.feedAd_2.setVisibility(true);
                } else {
                    loadFeedAd_2();
                }
            } else {
                mGameMainActivity.feedAd_2.setVisibility(false);
            }
        }
    }


    //全屏视频1加载
    public static void loadFullVideoAd_1() {
        // Loads only; showing goes through showFullVideoAd_1 and its throttle.
        if (null != mGameMainActivity.fullVideoAd_1) {
            Log.i(TAG, "加载全屏视频广告1---->");
            mGameMainActivity.fullVideoAd_1.loadAd("1000008476");
        }
    }

    //全屏视频2加载
    public static void loadFullVideoAd_2() {
        if (null != mGameMainActivity.fullVideoAd_2) {
            Log.i(TAG, "加载全屏视频广告2---->");
            mGameMainActivity.fullVideoAd_2.loadAd("1000008508");
        }
    }

    //全屏视频广告展示    @@@重要@@@
    public static void showFullVideoAd_1() {
        // Throttle: the first call (timestamp 0) is always accepted, and later calls need more
        // than 3000 ms since the last accepted one. For example, after an accepted call at 10000,
        // a call at 12500 is dropped (2500 elapsed) and one at 13001 passes.
        long currentTime = System.currentTimeMillis();
        boolean isShowable = false;

        if (0L == mFullVideoTime_1) {
            isShowable = true;
        } else {
            if (currentTime - mFullVideoTime_1 > 3000) {
                isShowable = true;
            }
        }

        if (isShowable) {
            // The time is recorded before the ready check, so a call that only starts a load still
            // opens a new 3-second window.
            mFullVideoTime_1 = currentTime;

            if (null != mGameMainActivity.fullVideoAd_1) {

                if (mGameMainActivity.fullVideoAd_1.isReady()) {
                    Log.i(TAG, "展示全屏视频1广告...");
                    mGameMainActivity.fullVideoAd_1.showAd("1000008476");
                } else {
                    Log.i(TAG, "full video ad 1 is not ready");
                    // When the ad is not ready, this call only starts a load and shows nothing; a
                    // later accepted call may find the ad ready.
                    mGameMainActivity.fullVideoAd_1.loadAd("1000008476");

                }
            }
        }
    }

    //全屏视频广告展示    @@@重要@@@
    public static void showFullVideoAd_2() {
        // Same 3-second throttle as showFullVideoAd_1 but with its own timestamp, so the two full
        // videos never block each other.
        long currentTime = System.currentTimeMillis();
        boolean isShowable = false;

        if (0L == mFullVideoTime_2) {
            isShowable = true;
        } else {
            if (currentTime - mFullVideoTime_2 > 3000) {
                isShowable = true;
            }
        }

        if (isShowable) {
            mFullVideoTime_2 = currentTime;

            if (null != mGameMainActivity.fullVideoAd_2) {

                if (mGameMainActivity.fullVideoAd_2.isReady()) {
                    Log.i(TAG, "展示全屏视频2广告...");
                    mGameMainActivity.fullVideoAd_2.showAd("1000008508");
                } else {
                    Log.i(TAG, "full video ad 2 is not ready");
                    mGameMainActivity.fullVideoAd_2.loadAd("1000008508");
                }
            }
        }
    }

    //激励视频加载
    public static void loadRewardVideoAd() {
        // Called 3 seconds after initAd and again after each dismissal; does nothing while
        // rewardVideoAd is null.
        if (null != mGameMainActivity.rewardVideoAd) {
            Log.i(TAG, "加载激励视频广告---->");
            mGameMainActivity.rewardVideoAd.loadAd("1000008481");
        }
    }

    //退弹激励视频加载
    public static void loadRewardVideoBackAd() {
        if (null != mGameMainActivity.rewardVideoBackAd) {
            Log.i(TAG, "加载退弹激励视频广告---->");
            mGameMainActivity.rewardVideoBackAd.loadAd("1000008507");
        }
    }

    //激励视频展示
    public static void showRewardVideoAd() {
        // Throttled like the full videos, with its own timestamp. A call within 3 seconds of the
        // last accepted one does nothing, and a call that finds the ad not ready only loads it, so
        // that call leads to no onAdReward.
        long currentTime = System.currentTimeMillis();
        boolean isShowable = false;

        if (0L == mRewardVideoTime) {
            isShowable = true;
        } else {
            if (currentTime - mRewardVideoTime > 3000) {
                isShowable = true;
            }
        }

        if (isShowable) {
            mRewardVideoTime = currentTime;

            if(null != mGameMainActivity.rewardVideoAd) {

                if (mGameMainActivity.rewardVideoAd.isReady()) {
                    Log.i(TAG, "展示激励视频广告...");
                    mGameMainActivity.rewardVideoAd.showAd("1000008481");
                } else {
                    Log.i(TAG, "reward video ad is not ready");
                    mGameMainActivity.rewardVideoAd.loadAd("1000008481");
                }
            }
        }
    }


    //退弹激励视频展示
    public static void showRewardVideoBackAd() {
        // Throttled with its own timestamp. When the ad is not ready it is only loaded, and the
        // quit then comes only through the listener's failure or dismissal callbacks.
        long currentTime = System.currentTimeMillis();
        boolean isShowable = false;

        if (0L == mRewardVideoBackTime) {
            isShowable = true;
        } else {
            if (currentTime - mRewardVideoBackTime > 3000) {
                isShowable = true;
            }
        }

        if (isShowable) {
            mRewardVideoBackTime = currentTime;

            if (null != mGameMainActivity.rewardVideoBackAd) {

                if (mGameMainActivity.rewardVideoBackAd.isReady()) {
                    Log.i(TAG, "展示退弹激励视频广告...");
                    mGameMainActivity.rewardVideoBackAd.showAd("1000008507");
                } else {
                    Log.i(TAG, "reward video back ad is not ready");
                    mGameMainActivity.rewardVideoBackAd.loadAd("1000008507");

                }
            }
        }
    }

    //显示插屏
    public static void showInterstitialAd_1() {
        // Interstitials have no throttle: each call either shows a ready ad or starts a load.
        if (null != mGameMainActivity.interstitial_1_Ad) {

            if (mGameMainActivity.interstitial_1_Ad.isReady()) {
                Log.i(TAG, "展示插屏---->");
                mGameMainActivity.interstitial_1_Ad.showAd("1000008482");
            } else {
                Log.i(TAG, "加载插屏---->");
                mGameMainActivity.interstitial_1_Ad.loadAd("1000008482");

            }

        }
    }

    //显示插屏2
    public static void showInterstitialAd_2() {
        if (null != mGameMainActivity.interstitial_2_Ad) {

            if (mGameMainActivity.interstitial_2_Ad.isReady()) {
                Log.i(TAG, "展示插屏---->");
                mGameMainActivity.interstitial_2_Ad.showAd("1000008505");
            } else {
                Log.i(TAG, "加载插屏---->");
                mGameMainActivity.interstitial_2_Ad.loadAd("1000008505");
            }

        }
    }


    //显示banner广告
    public static void loadBanner() {
        // Requests the banner through showAd; nothing happens while bannerAd is null.
        if (null != mGameMainActivity.bannerAd) {
            Log.i(TAG, "展示banner---->");
            mGameMainActivity.bannerAd.showAd("1000008471");

        }
    }

    //显示banner广告  @@@重要@@@
    public static void setBannerShow(boolean isShow) {
        // The flag is stored even when bannerAd is null. Showing uses a ready banner or requests
        // one through loadBanner; hiding only changes visibility.
        mGameMainActivity.mBannerIsShow = isShow;

        if (null != mGameMainActivity.bannerAd) {
            Log.i(TAG, "设置banner广告Visibility：" + isShow);

            if (isShow) {
                if (mGameMainActivity.bannerAd.isReady()) {
                    mGameMainActivity.bannerAd.setVisibility(true);
                    Log.i(TAG, "banner广告 isReady");

                } else {
                    loadBanner();
                    Log.i(TAG, "banner广告 load banner");

                }
            } else {
                mGameMainActivity.bannerAd.setVisibility(false);
            }
        }
    }

    private void restartBanner() {
        // Shows the banner again after mRestartBannerTime ms on the calling thread's looper, but
        // only if mNeedShowBanner is still true when the task runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mNeedShowBanner) {
                    setBannerShow(true);
                }
            }
        }, mRestartBannerTime);
    }


    public static void pay() {
        // Each call builds a new order with a time-based id and the fixed pay code; results are
        // only logged, and a cancel does nothing.
        PayInfo payInfo = new PayInfo();
        //订单号，需保证各个订单之间不同
        payInfo.setCpOrderId(getOrderIdByTime());
        //支付代码
        payInfo.setPayCode("test1");
        HNCUnionSDK.pay(mGameMainActivity, payInfo, new IHNEPayResultListener() {
            @Override
            public void onSuccess(PaymentResultInfo paymentResultInfo) {
                Log.i(TAG, "pay onSuccess " + paymentResultInfo.toString());
            }

            @Override
            public void onFailure(String errCode) {
                Log.i(TAG, "pay onFailure errMsg=" + errCode);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public static String getOrderIdByTime() {
        // The id is the 17-digit timestamp from this pattern followed by a 5-digit zero-padded
        // random part, 22 characters in all. nextInt() % 100000 lies in -99999..99999 and the sign
        // flip maps it to 0..99999; for example, -42 becomes 42 and is formatted as 00042.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        SecureRandom secureRandom = new SecureRandom();
        int rand = secureRandom.nextInt() % 100000;
        if (rand < 0) {
            rand = -rand;
        }
        return String.format("%s%05d", sdf.format(new Date()), rand);
    }

    public static void checkMissingOrders() {
        // Each result the SDK reports arrives in onSuccess or onFailure and is only logged here.
        HNCUnionSDK.checkMissingOrders(mGameMainActivity, new IMissingRewardResultListener() {
            @Override
            public void onSuccess(PaymentResultInfo paymentResultInfo) {
                Log.i(TAG, "checkMissingOrders onSuccess " + paymentResultInfo.toString());
            }

            @Override
            public void onFailure(String errCode) {
                Log.i(TAG, "checkMissingOrders onFailure errMsg=" + errCode);
            }
        });
    }


    public static void login() {
        HNCUnionSDK.login(mGameMainActivity, new IHNELoginResultListener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(TAG, "login onSuccess ");
                // A null userInfo is skipped; a failed login only logs its error code.
                if (null != userInfo) {
                    Log.i(TAG, userInfo.toString());
                    //用户id
                    if (!TextUtils.isEmpty(userInfo.getUserId())) {
                        userInfo.getUserId();
                    }

                    //用户名
                    if (!TextUtils.isEmpty(userInfo.getUserId())) {
                        userInfo.getUserName();
                    }

                }
            }

            @Override
            public void onFailure(String errCode) {
                Log.i(TAG, "login onFailure errMsg=" + errCode);
            }
        });
    }

    public static void jumpSpecialArea() {
        HNCUnionSDK.jumpSpecialArea(mGameMainActivity);
    }


    /**
     * 用户数据上报
     */
    public static void reportUserGameInfoData() {
        // Builds a fixed set of role and progress keys and sends them in one SDK call; the values
        // are set here rather than passed in by the caller.
        Map<String, String> params = new HashMap<String, String>();

        params.put("roleId", "");           //角色id
        params.put("roleName", "");         //角色名称
        params.put("roleLevel", "");        //角色等级
        params.put("areaId", "");           //所在服务器id
        params.put("areaName", "");         //所在服务器名
        params.put("chapter", "");          //当前关卡
        params.put("combatValue", "");      //当前战力
        params.put("pointValue", "");       //当前点卷余额

        HNCUnionSDK.reportUserGameInfoData(mGameMainActivity, params);
    }


    /**
     * 自定义事件统计
     */
    public static void onEvent(String eventId) {
        HNCUnionSDK.onEvent(mGameMainActivity, eventId);
    }

    public static void onEventObject(String eventId) {
        Map<String, String> params = new HashMap<String, String>();

        // Every event sent this way carries the same single parameter, ss = 1.
        params.put("ss", "1");
        HNCUnionSDK.onEventObject(mGameMainActivity, eventId, params);
    }

    public static void onEventValue(String eventId, int value) {
        HashMap<String, String> hashMap = new HashMap<>();
        // Sends the event with an empty parameter map alongside the numeric value.
        HNCUnionSDK.onEventValue(mGameMainActivity, eventId, hashMap, value);
    }

    /***
     * 订阅相关接口
     */
    public static void querySubscriptionStatus() {
        HNCUnionSDK.querySubscriptionStatus(mGameMainActivity, new IHNQuerySubsResultListener() {
            @Override
            public void onSuccess(List<EPSubscriptionInfo> list) {
                // A null list is skipped; for each entry the pay code, validity flag and both
                // dates are read in turn, and failures log the SDK message.
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        EPSubscriptionInfo info = list.get(i);
                        //（订阅）计费点
                        info.getPayCode();
                        //当前是否订阅成功
                        info.isSubsValid();
                        //订阅时间
                        info.getPurchaseTime();
                        //订阅过期时间
                        info.getExpirationDate();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                Log.i(TAG, msg);
            }
        });
    }

    public static void querySubscriptionRecords() {
        HNCUnionSDK.querySubscriptionRecords(mGameMainActivity, new IHNQuerySubsResultListener() {
            @Override
            public void onSuccess(List<EPSubscriptionInfo> list) {
                // Same handling as querySubscriptionStatus, except that no validity flag is read.
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        EPSubscriptionInfo info = list.get(i);
                        //（订阅）计费点
                        info.getPayCode();
                        //订阅时间
                        info.getPurchaseTime();
                        //订阅过期时间
                        info.getExpirationDate();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                Log.i(TAG, msg);
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key's ACTION_DOWN is handled here: it sets mQuitGame and then either shows
        // the back reward video or quits at once. Returning true consumes that down event; other
        // keys and actions, including the back key's up event, go to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            mQuitGame = true;

            //判断退弹激励视频是否显示
            if (generateRandomInteger(0, 100) < AdControl.mRewardVideoBackShowRate && AdControl.mAllAdRate != 0) {
                showRewardVideoBackAd();
            } else {
                quitGame();
            }

            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        HNCUnionSDK.onStart(this);//平台SDK，分发Main Activity的onStart

        if (null != bannerAd) {
            bannerAd.onStart();
        }

        if (null != interstitial_1_Ad) {
            interstitial_1_Ad.onStart();
        }

        if (null != interstitial_2_Ad) {
            interstitial_2_Ad.onStart();
        }

        if (null != rewardVideoAd) {
            rewardVideoAd.onStart();
        }

        if (null != rewardVideoBackAd) {
            rewardVideoBackAd.onStart();
        }

        if (null != fullVideoAd_1) {
            fullVideoAd_1.onStart();
        }

        if (null != fullVideoAd_2) {
            fullVideoAd_2.onStart();
        }

        if (null != feedAd_1) {
            feedAd_1.onStart();
        }

        if (null != feedAd_2) {
            feedAd_2.onStart();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        HNCUnionSDK.onRestart(this);
        if (null != bannerAd) {
            bannerAd.onRestart();
        }

        if (null != interstitial_1_Ad) {
            interstitial_1_Ad.onRestart();
        }

        if (null != interstitial_2_Ad) {
            interstitial_2_Ad.onRestart();
        }

        if (null != rewardVideoAd) {
            rewardVideoAd.onRestart();
        }

        if (null != rewardVideoBackAd) {
            rewardVideoBackAd.onRestart();
        }

        if (null != fullVideoAd_1) {
            fullVideoAd_1.onRestart();
        }

        if (null != fullVideoAd_2) {
            fullVideoAd_2.onRestart();
        }

        if (null != feedAd_1) {
            feedAd_1.onRestart();
        }

        if (null != feedAd_2) {
            feedAd_2.onRestart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        HNCUnionSDK.onResume(this);
        if (null != bannerAd) {
            bannerAd.onResume();
        }

        if (null != interstitial_1_Ad) {
            interstitial_1_Ad.onResume();
        }

        if (null != interstitial_2_Ad) {
            interstitial_2_Ad.onResume();
        }

        if (null != rewardVideoAd) {
            rewardVideoAd.onResume();
        }

        if (null != rewardVideoBackAd) {
            rewardVideoBackAd.onResume();
        }

        if (null != fullVideoAd_1) {
            fullVideoAd_1.onResume();
        }

        if (null != fullVideoAd_2) {
            fullVideoAd_2.onResume();
        }

        if (null != feedAd_1) {
            feedAd_1.onResume();
        }

        if (null != feedAd_2) {
            feedAd_2.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        HNCUnionSDK.onPause(this);
        if (null != bannerAd) {
            bannerAd.onPause();
        }

        if (null != interstitial_1_Ad) {
            interstitial_1_Ad.onPause();
        }

        if (null != interstitial_2_Ad) {
            interstitial_2_Ad.onPause();
        }

        if (null != rewardVideoAd) {
            rewardVideoAd.onPause();
        }

        if (null != rewardVideoBackAd) {
            rewardVideoBackAd.onPause();
        }

        if (null != fullVideoAd_1) {
            fullVideoAd_1.onPause();
        }

        if (null != fullVideoAd_2) {
            fullVideoAd_2.onPause();
        }

        if (null != feedAd_1) {
            feedAd_1.onPause();
        }

        if (null != feedAd_2) {
            feedAd_2.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ads are told about the stop after the SDK, in the same order as in the other hooks.
        HNCUnionSDK.onStop(this);
        if (null != bannerAd) {
            bannerAd.onStop();
        }

        if (null != interstitial_1_Ad) {
            interstitial_1_Ad.onStop();
        }

        if (null != interstitial_2_Ad) {
            interstitial_2_Ad.onStop();
        }

        if (null != rewardVideoAd) {
            rewardVideoAd.onStop();
        }

        if (null != rewardVideoBackAd) {
            rewardVideoBackAd.onStop();
        }

        if (null != fullVideoAd_1) {
            fullVideoAd_1.onStop();
        }

        if (null != fullVideoAd_2) {
            fullVideoAd_2.onStop();
        }

        if (null != feedAd_1) {
            feedAd_1.onStop();
        }

        if (null != feedAd_2) {
            feedAd_2.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // Unlike the other hooks, super.onDestroy runs last, so the SDK and the ads are notified
        // before the activity completes its own destroy.
        HNCUnionSDK.onDestroy(this);
        if (null != bannerAd) {
            bannerAd.onDestroy();
        }

        if (null != interstitial_1_Ad) {
            interstitial_1_Ad.onDestroy();
        }

        if (null != interstitial_2_Ad) {
            interstitial_2_Ad.onDestroy();
        }

        if (null != rewardVideoAd) {
            rewardVideoAd.onDestroy();
        }

        if (null != rewardVideoBackAd) {
            rewardVideoBackAd.onDestroy();
        }

        if (null != fullVideoAd_1) {
            fullVideoAd_1.onDestroy();
        }

        if (null != fullVideoAd_2) {
            fullVideoAd_2.onDestroy();
        }

        if (null != feedAd_1) {
            feedAd_1.onDestroy();
        }

        if (null != feedAd_2) {
            feedAd_2.onDestroy();
        }
        getApplication().unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);

        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent reaches the SDK first, then every existing ad.
        HNCUnionSDK.onNewIntent(this, intent);//平台SDK，分发Main Activity的onNewIntent
        if (null != bannerAd) {
            bannerAd.onNewIntent(intent);
        }

        if (null != interstitial_1_Ad) {
            interstitial_1_Ad.onNewIntent(intent);
        }

        if (null != interstitial_2_Ad) {
            interstitial_2_Ad.onNewIntent(intent);
        }

        if (null != rewardVideoAd) {
            rewardVideoAd.onNewIntent(intent);
        }

        if (null != rewardVideoBackAd) {
            rewardVideoBackAd.onNewIntent(intent);
        }

        if (null != fullVideoAd_1) {
            fullVideoAd_1.onNewIntent(intent);
        }

        if (null != fullVideoAd_2) {
            fullVideoAd_2.onNewIntent(intent);
        }

        if (null != feedAd_1) {
            feedAd_1.onNewIntent(intent);
        }

        if (null != feedAd_2) {
            feedAd_2.onNewIntent(intent);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwarded to the ads only; the SDK gets no save-state call here.
        if (null != bannerAd) {
            bannerAd.onSaveInstanceState(outState);
        }

        if (null != interstitial_1_Ad) {
            interstitial_1_Ad.onSaveInstanceState(outState);
        }

        if (null != interstitial_2_Ad) {
            interstitial_2_Ad.onSaveInstanceState(outState);
        }

        if (null != rewardVideoAd) {
            rewardVideoAd.onSaveInstanceState(outState);
        }

        if (null != rewardVideoBackAd) {
            rewardVideoBackAd.onSaveInstanceState(outState);
        }

        if (null != fullVideoAd_1) {
            fullVideoAd_1.onSaveInstanceState(outState);
        }

        if (null != fullVideoAd_2) {
            fullVideoAd_2.onSaveInstanceState(outState);
        }

        if (null != feedAd_1) {
            feedAd_1.onSaveInstanceState(outState);
        }

        if (null != feedAd_2) {
            feedAd_2.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        HNCUnionSDK.onConfigurationChanged(this, newConfig);
        if (null != bannerAd) {
            bannerAd.onConfigurationChanged(newConfig);
        }

        if (null != interstitial_1_Ad) {
            interstitial_1_Ad.onConfigurationChanged(newConfig);
        }

        if (null != interstitial_2_Ad) {
            interstitial_2_Ad.onConfigurationChanged(newConfig);
        }

        if (null != rewardVideoAd) {
            rewardVideoAd.onConfigurationChanged(newConfig);
        }

        if (null != rewardVideoBackAd) {
            rewardVideoBackAd.onConfigurationChanged(newConfig);
        }

        if (null != fullVideoAd_1) {
            fullVideoAd_1.onConfigurationChanged(newConfig);
        }

        if (null != fullVideoAd_2) {
            fullVideoAd_2.onConfigurationChanged(newConfig);
        }

        if (null != feedAd_1) {
            feedAd_1.onConfigurationChanged(newConfig);
        }

        if (null != feedAd_2) {
            feedAd_2.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results pass to the SDK after the activity's own handling; the same applies to
        // permission results below.
        HNCUnionSDK.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        HNCUnionSDK.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    /**
     * AndroidManifest.xml 的meta-data字段里面的值
     */
    public static String getMetaDataFromApplication(Context context, String key, String defaultValue) {
        // Returns an empty string when context is null or key is empty. Otherwise it returns
        // defaultValue unless the manifest holds a non-empty value for key. Non-string values are
        // converted with String.valueOf, so integer meta-data 5 gives "5". Any exception is
        // printed and the empty string is returned.
        String value = "";

        if (context == null || TextUtils.isEmpty(key)) {
            return value;
        }

        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);

            if (appInfo != null) {
                Object result = appInfo.metaData == null ? null : appInfo.metaData.get(key);

                // Accepts any non-null value that is not a String, or a non-empty String; an empty
                // String keeps defaultValue.
                if (result != null && (!(result instanceof String) || !((String) result).isEmpty())) {
                    defaultValue = String.valueOf(result);
                }
            } else {
                // A null appInfo yields an empty string instead of defaultValue.
                defaultValue = "";
            }
            value = defaultValue;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }


    /**
     * game call native method
     */

    @Override
    public void onJniCall(String methodName, String arg) throws IOException {
        // Entry point for calls from game code: methodName picks the action and arg refines
        // some cases; unknown names do nothing. Apart from openRewardAd and openInterstitial,
        // every ad case requires a non-zero AdControl.mAllAdRate before rolling.
        Log.d(TAG, "onJniCall:" + methodName + " arg:" + arg);
        switch (methodName) {
            case "showBanner":
                //banner显示接口
                setBannerShow(true);
                break;

            case "closeBanner":
                //banner隐藏接口
                setBannerShow(false);
                break;

            case "openRewardAd":
                //激励视频广告的接口(独立广告接口，与其他广告无关联关系)
                showRewardVideoAd();
                break;

            case "openInterstitial":
                // Only arg "1" or "16" shows feed1, with no rate roll; other args do nothing.
                if (arg.equals("1") || arg.equals("16")) {
                    setFeedShow_1(true);
                }
                break;

            case "showFullVideo1":
                //判断全屏视频广告是否显示
                if (AdControl.mAllAdRate != 0 && generateRandomInteger(0, 100) < AdControl.mFullVideo_1_ShowRate) {
                    showFullVideoAd_1();
                }
                break;

            case "showFullVideo2":
                //判断全屏视频广告是否显示
                if (AdControl.mAllAdRate != 0) {
                    // Here the roll splits the call instead of gating it: with
                    // mInterstitialAd_2_ShowRate at 40, values 0..39 show interstitial 2 and
                    // 40..100 show full video 2, so one of them is always attempted.
                    if (generateRandomInteger(0, 100) < AdControl.mInterstitialAd_2_ShowRate) {
                        showInterstitialAd_2();
                    } else {
                        showFullVideoAd_2();
                    }
                }
                break;

            case "showInterAd1":
                //判断插屏是否显示
                if (AdControl.mAllAdRate != 0 && generateRandomInteger(0, 100) < AdControl.mInterstitialAd_1_ShowRate) {
                    showInterstitialAd_1();
                }
                break;

            case "showNativeAd1":
                //判断feed1广告是否显示
                if (AdControl.mAllAdRate != 0 && generateRandomInteger(0, 100) < AdControl.mFeedAd_1_ShowRate) {
                    setFeedShow_1(true);
                }
                break;

            case "showNativeAd2":

                //判断feed广告是否显示
                if (AdControl.mAllAdRate != 0) {
                    int random_id = generateRandomInteger(0, 100);
                    int showRate = AdControl.mFeedAd_2_ShowRate;

                    // arg "2" switches to the upgrade rate; "1" and any other value keep
                    // mFeedAd_2_ShowRate.
                    if (arg.equals("1")) {
                        showRate = AdControl.mFeedAd_2_ShowRate;
                    } else if (arg.equals("2")) {
                        showRate = AdControl.mFeedAd_2_Upgrade_ShowRate;
                    }

                    if (random_id < showRate) {
                        setFeedShow_2(true);
                    }
                }
                break;

            default:
                break;
        }
    }


    public boolean isHotStart() {
        // True exactly when the counter is 1; called right after the increment in
        // onActivityStarted, that means the counter was 0, so every counted start had a matching
        // stop.
        return 1 == mActivityStartNum;
    }


    /**
     * @ brief:按开屏广告概率判断是否展示开屏广告
     *
     * @ @@@ 重要 @@@
     *
     * */
    private boolean customCondition() {
        // Same 0..100 roll as elsewhere: an mOpenAdShowRate of 0 never passes and 101 or more
        // always passes; this check does not consult mAllAdRate.
        return generateRandomInteger(0, 100) < AdControl.mOpenAdShowRate;
    }


    //app监听者
    public Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            //活动已创建
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The increment comes before the check, so isHotStart sees a count that includes this
            // activity. For example, once all counted activities have stopped the counter is 0;
            // the next start makes it 1, and if customCondition passes and the activity is not
            // GameSplashActivity, GameSplashActivity is launched.
            mActivityStartNum++;

            // 热启动并判断当前活动不是启动活动，开屏广告
            if (isHotStart() && customCondition() && !(activity instanceof GameSplashActivity)) {
                activity.startActivity(new Intent(activity.getApplicationContext(), GameSplashActivity.class));
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            //活动已恢复
        }

        @Override
        public void onActivityPaused(Activity activity) {
            //活动已暂停
        }

        @Override
        public void onActivityStopped(Activity activity) {
            //停止活动。
            mActivityStartNum--;

            // Reaching 0 means no counted activity is started, and the next start will then count
            // as hot.
            if (mActivityStartNum == 0) {
                //应用程序返回后台
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            //保存活动实例状态
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            //销毁活动
        }
    };


    /**
     * 实时退出游戏
     */
    private void quitGame() {
        // Cleared first so that a later failure callback of the back reward video cannot start the
        // quit flow a second time.
        mQuitGame = false;

        Log.i(TAG, "调用退出接口---->");

        // The SDK decides whether to quit: onQuit finishes the activity, kills the process and
        // exits, while onCancel leaves the game running with mQuitGame already cleared.
        HNCUnionSDK.quit(this, new IHNQuitResultListener() {
            @Override
            public void onQuit() {
                GameMainActivity.this.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 生成一个区间随机数
     * <p>
     * min 区间最小值
     * max 区间最大值
     */
    public int generateRandomInteger(int min, int max) {
        // Returns a value in [min, max] inclusive: nextInt(n) yields 0..n-1, so for (0, 100) n
        // is 101 and the result is 0..100. Requires max >= min, since a non-positive bound makes
        // nextInt throw IllegalArgumentException.
        Random random = new Random();
        return random.nextInt(max - min + 1) + min;
    }
}
