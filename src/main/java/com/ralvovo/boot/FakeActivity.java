/*
 * Hosts a game screen that plays looping background music from the app's assets. It also turns
 * named calls arriving at onJniCall into FakeSdk ad actions: reward and interstitial videos,
 * banners, native ads, and a native banner that a Timer shows again on a fixed period. Music
 * starts in onCreate, is paused and released by onStop, and is rebuilt by onRestart. A reward
 * result goes back through the native callVideoSuccess or callVideoFailed, and an SDK-ready signal
 * is passed to the Unity player as a message. Settings loaded on first use hold -1 until their
 * FakeSdk value has been read.
 */
package com.ralvovo.boot;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.ralvovo.boot.overwrite.FakeBaseActivity;
import com.ralvovo.boot.sdk.FakeSdkBase;
import com.ralvovo.core.SdkManager;
import com.tools.SoundPlayer;
import com.unity3d.player.UnityPlayer;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class FakeActivity  extends FakeBaseActivity {

    SoundPlayer soundPlayer = null;
    /**
     * Native banner refresh period in seconds; -1 until showNativeAdEx first reads it from
     * FakeSdk.
     */
    long refreshNativeExTime = -1;
    /**
     * Repeating refresh timer; showNativeAdEx replaces it and closeNativeAdEx and onDestroy cancel
     * it, so at most one runs at a time.
     */
    Timer timer = null;
    int currUpgradeCount =0 ;
    /**
     * Third '+'-separated field of the LevelVideo setting; -1 until initUpgradeCount parses it.
     */
    int upgradeCount = -1;

    MediaPlayer mMediaPlayer = null;
    boolean isPlaying = false;
    /**
     * Creates and loads a player only when none exists, and pausing also releases the player, so
     * playing after a stop builds a new player from the asset. Every error, including a missing
     * asset, is logged and swallowed.
     */
    private void playMusic(boolean isPlay){
        Log.e("fake","playMusic == " + isPlay);
        try {
            if (mMediaPlayer == null){
                mMediaPlayer = new MediaPlayer();
                //assets里的raw为要播放的音乐
                AssetFileDescriptor assetFileDescriptor = getAssets().openFd("raw/bgm1.mp3");
                mMediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),assetFileDescriptor.getStartOffset(),assetFileDescriptor.getLength());
                assetFileDescriptor.close();
            }
            if(isPlay){

                mMediaPlayer.prepare();//准备需要时间，所以这里的异步会好点。这里简化了
                mMediaPlayer.setLooping(true);
                mMediaPlayer.start();
            }else{
                mMediaPlayer.pause();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        } catch (Exception e) {
            Log.e("fake","MediaPlayer Exception:"+e);
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("fake", "onPause");
    }
    @Override
    protected void onResume() {
        super.onResume();
        Log.d("fake", "onResume");
    }
    @Override
    protected void onStop() {
        super.onStop();
        playMusic(false);
        Log.d("fake", "onStop");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        playMusic(true);
        Log.d("fake", "onRestart");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // requestWindowFeature has to come before any content is set, and SdkManager is
        // initialised ahead of the base class's onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        SdkManager.init(this, "fake_in");
        super.onCreate(savedInstanceState);

        soundPlayer = new SoundPlayer(FakeActivity.this);
        playMusic(true);
    }

    @Override
    protected void requestPermissionsResult(boolean pIsAllGranted) {
        super.requestPermissionsResult(pIsAllGranted);
        // Set the same way whether or not all permissions were granted.
        FakeSdk.showStartSplashAdTime = 3000;
    }

    public String test44(String xx, String title) {
        Log.d("fake", "ttttttttttttt: "+xx+" "+title);
        return FakeSdk.getAdPosValue("ssss");
    }

    public String test442(String xx, String title) {
        Log.d("fake", "ttttttttttttt: "+xx+" "+title);
        return "aaa2";
    }
    public static void test(String xx, String title) {
        Log.d("fake", "ttttttttttttt: "+xx+" "+title);
    }

    public void test2(String xx, String title) {
        Log.d("fake", "test2: "+xx+" "+title);
    }

    /**
     * Treats null and whitespace-only values alike: a stored value of "  " returns def.
     */
    private String getAdPosValueDefault(String key, String def)
    {
        String sValue=FakeSdk.getAdPosValue(key);
        if(sValue==null || sValue.trim().length()==0)
            sValue=def;
        return sValue;
    }
    /**
     * Reads LevelVideo (default "1+100+10000"), splits it on a literal '+' and keeps the third
     * part, so the default gives 10000. A value without exactly three parts leaves upgradeCount at
     * -1, and the next call tries again; a non-numeric third part throws NumberFormatException.
     */
    private void initUpgradeCount()
    {
        if(upgradeCount!=-1)return;
        String sValue=getAdPosValueDefault("LevelVideo","1+100+10000");
        if(sValue!=null)
        {
            String sTemp[]=sValue.split("\\+");
            if(sTemp.length!=3)return;
            upgradeCount=Integer.parseInt(sTemp[2].trim());
        }
    }

    /**
     * Dispatches on the name it receives; unknown names match no case and do nothing. arg is
     * passed as-is to openAd, or picks one of two layouts for the native ad cases.
     */
    public void onJniCall(String methodName, String arg) throws IOException {
        Log.d("fake", "onJniCall:" + methodName + " arg:" + arg);
        switch (methodName) {
            case "openRewardAd":
                FakeSdk.openAd(arg, new FakeSdkBase.RewardAdCall() {
                    @Override
                    public void call(boolean result) {
                        Log.d("fake", "openRewardAd result : " + result);
                        // Only this path reports back to native code; the interstitial case below
                        // shows a toast and nothing else.
                        if (result) {
                            Toast.makeText(FakeActivity.this, "获得奖励", Toast.LENGTH_SHORT).show();
                            callVideoSuccess();
                        } else {
                            Toast.makeText(FakeActivity.this, "播放失败", Toast.LENGTH_SHORT).show();
                            callVideoFailed();
                        }
                    }
                });
                break;
            case "showBanner":
                FakeSdk.showBanner();
                break;
            case "closeBanner":
                FakeSdk.closeBanner();
                break;
            case "showNativeAd": {

                // When FakeSdk.ptName is "oppoAd" the call is delegated, and the break then leaves
                // the outer switch. Args other than "1" or "2" show nothing on either path.
                if (FakeSdk.ptName.equals("oppoAd")) {
                    showNativeAdByXiaoMi(arg);
                    break;
                }

                switch (arg) {
                    case "1":
                        FakeSdk.showNativeAd(400,100,800,280,0.5f);
                        break;
                    case "2":
                        FakeSdk.showNativeAd(620,100,800,180,0.5f);
                        break;
                }
            }break;
            case "closeNativeAd":
                FakeSdk.closeNativeAd();
                break;
            case "showNativeAdEx": {
                // Read once: a missing or blank value gives 30 seconds, and a non-numeric one
                // throws NumberFormatException out of onJniCall.
                if (this.refreshNativeExTime == -1) {
                    String refreshTime = FakeSdk.getAdPosValue("RefreshNativeExTime");
                    if (refreshTime == null || refreshTime.trim().length() == 0) {
                        this.refreshNativeExTime = 30;
                    } else {
                        this.refreshNativeExTime = Long.parseLong(refreshTime.trim());
                    }

                }

                // Cancelling the old timer before scheduling a new one keeps repeated calls from
                // stacking refresh tasks.
                if (this.timer != null) {
                    Log.d("fake", "close....");
                    this.timer.cancel();
                    this.timer = null;
                }
                FakeSdk.closeNativeBannerAd();
                FakeSdk.showNativeBannerAd(0, 0, 1000, 60, 0.5f);

                // Seconds become milliseconds for both the first delay and the period: 30 gives a
                // re-show every 30000 ms, run on the Timer's own background thread.
                this.timer = new Timer();
                this.timer.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            Log.d("fake", "refreshNativeBannerAd.");
                                            FakeSdk.showNativeBannerAd(0, 0, 1000, 60, 0.5f);
                                        }
                                    }, this.refreshNativeExTime * 1000
                        , this.refreshNativeExTime * 1000);
            }
            break;
            case "OnSdkInitializedEvent": {
                //初始化完成
                this.OnSdkInitializedEvent();
            }
            break;
            case "closeNativeAdEx":
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                FakeSdk.closeNativeBannerAd();
                break;
            case "openMoreGame":
                FakeSdk.showMoreGame();
                break;

            case "openInterstitial": {
                Log.d("fake", "openInterstitial : ");
                FakeSdk.openAd(arg, new FakeSdkBase.RewardAdCall() {
                    @Override
                    public void call(boolean result) {
                        Log.d("fake", "openInterstitial : " + result);
                        if (result) {
                            Toast.makeText(FakeActivity.this, "获得奖励", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(FakeActivity.this, "播放失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
            break;
        }
    }

    /**
     * 小米广告展示
     */
    public void showNativeAdByXiaoMi(String arg) {
        Log.d("fake", "showNativeAdByXiaoMi~~~~~~~~~~~"+arg);
        switch (arg) {
            case "1":
                FakeSdk.showNativeAd(400,100,800,280,0.5f);
                break;
            case "2":
                FakeSdk.showNativeAd(620,100,800,180,0.5f);
                break;
        }
    }

    /**
     * Implemented in native code; being static, the reward callback calls them without an
     * instance.
     */
    protected native static void callVideoSuccess();
    protected native static void callVideoFailed();

    /**
     * Tells the Unity side the SDK is ready by sending a fixed JSON event to the ForwardEvent
     * method of the MaxSdkCallbacks object, always marked as successfully initialised.
     */
    private void OnSdkInitializedEvent(){

        UnityPlayer.UnitySendMessage("MaxSdkCallbacks", "ForwardEvent", "{\"name\":\"OnSdkInitializedEvent\",\"consentDialogState\":\"0\",\"countryCode\":\"\",\"isSuccessfullyInitialized\":\"true\"}");
    }

}
