/*
 * Launch-time splash screen. In onCreate it registers a listener with HNSplashMgr, names
 * GameMainActivity as the class to enter afterwards, then requests the splash ad under
 * AdConstant.SPLASH_ID. The listener callbacks only log, so moving on to the game rests on the
 * manager and the entry class set here, or on goToMainActivity.
 */
package ylwq;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.hn.union.ad.sdk.api.HNSplashActivity;
import com.hn.union.ad.sdk.api.HNSplashMgr;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

public class GameSplashActivity extends HNSplashActivity {
    private static final String TAG = "GameSplashActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // super.onCreate runs first, then the listener, the entry class and showSplash in that
        // order, so both are registered before the ad is requested.
        super.onCreate(savedInstanceState);

        //创建splash对象并设置回调
        HNSplashMgr.getInstance().createSplash(new IHNAdListener() {
            @Override
            public void onAdShow() {
                Log.i(TAG,"splash onAdShow");
            }

            @Override
            public void onAdFailed(HNAdError error) {
                Log.i(TAG,"splash onAdFailed: "+error.toString());
            }


            @Override
            public void onAdReady() {
                Log.i(TAG,"splash onAdReady");
            }

            @Override
            public void onAdClick() {
                Log.i(TAG,"splash onAdClick");
            }

            @Override
            public void onAdDismissed() {
                Log.i(TAG,"splash onAdDismissed");
            }

            @Override
            public void onAdReward() {
                Log.i(TAG,"splash onAdReward");
            }
        });
        //设置开屏跳转的游戏类
        HNSplashMgr.getInstance().setSplashEntryClsNm(GameMainActivity.class.getName());

        //展示开屏广告
        showSplash();
    }

    /**
     * 展示开屏
     */
    private void showSplash(){
        HNSplashMgr.getInstance().showSplash(AdConstant.SPLASH_ID);
    }

    public void setNextActivity() {
    }

    public void goToMainActivity() {
        startActivity(new Intent(GameSplashActivity.this,GameMainActivity.class));
        // finish removes the splash from the back stack, so pressing Back in the game does not
        // return to it.
        finish();
    }
}
