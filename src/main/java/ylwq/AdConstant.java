package ylwq;

/**
 * 广告ID配置
 * 
 */
public class AdConstant {

    /**banner广告ID*/
    public static final String BANNER_ID = "YOUR_BANNER_ID";

    /**开屏广告ID*/
    public static final String SPLASH_ID = "YOUR_SPLASH_ID";

    /**激励视频广告ID*/
    public static final String REWARDVIDEO_ID = "YOUR_REWARDVIDEO_ID";

    /**插屏广告ID*/
    public static final String INTERSTITIAL1_ID = "YOUR_INTERSTITIAL1_ID";

    /**信息流广告ID*/
    public static final String FEED_1_ID = "YOUR_FEED_1_ID";

    /**第二条信息流广告ID*/
    public static final String FEED_2_ID = "YOUR_FEED_2_ID";

    /**全屏视频广告ID*/
    public static final String FULLVIDEO_1_ID = "YOUR_FULLVIDEO_1_ID";

    /**第二条全屏视频广告ID*/
    public static final String FULLVIDEO_2_ID = "YOUR_FULLVIDEO_2_ID";

    /**第二条插屏广告ID*/
    public static final String INTERSTITIAL2_ID = "YOUR_INTERSTITIAL2_ID";

    /**返回激励视频广告ID*/
    public static final String REWARDVIDEOBACK_ID = "YOUR_REWARDVIDEOBACK_ID";

}
