package ylwq;

/**
 * 广告策略配置
 *
 */
public class AdControl {

    //全体广告概率
    public static int mAllAdRate = 100;

    //开屏广告概率
    public static int mOpenAdShowRate = 50;

    //激励视频返回概率
    public static int mRewardVideoBackShowRate = 5;

    //信息流广告概率
    public static int mFeedAd_1_ShowRate = 100;

    //第二条信息流广告概率
    public static int mFeedAd_2_ShowRate = 100;

    //第二条信息流升级概率
    public static int mFeedAd_2_Upgrade_ShowRate = 30;

    //全屏视频1广告概率
    public static int mFullVideo_1_ShowRate = 100;

    //插屏广告概率
    public static int mInterstitialAd_1_ShowRate = 100;

    //第二条插屏广告概率
    public static int mInterstitialAd_2_ShowRate = 50;

}
