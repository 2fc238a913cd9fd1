/*
 * Connects the IronSource mediation SDK to a Cocos2d-x JavaScript game through one shared instance
 * that listens for both interstitial and rewarded video events. initSDK must be called first with
 * the host activity. It starts a background lookup of the advertiser id, and only once that lookup
 * returns on the UI thread are the listeners registered, the user id set and both ad units
 * initialized. The static show and ready methods, which MyGameAds calls, go straight to the SDK.
 * The listener callbacks request a new interstitial after it is shown, closed or fails, and pass
 * close and reward events to the JavaScript side on the GL thread.
 */
package org.cocos2dx.javascript.Ads;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class IronSourceAds implements InterstitialListener, RewardedVideoListener {

    /**
     * Created when the class loads. The static methods never touch it, but initSDK and every
     * listener callback run on it, so the activity stored by initSDK is the one the callbacks
     * later pass to the SDK.
     */
    public static IronSourceAds instance = new IronSourceAds();

    public static IronSourceAds getInstance() {
        return instance;
    }

    private Activity activity;
    private final String TAG = "IronSourceAds";
    private final String APP_KEY = "YOUR_IRONSOURCE_APP_KEY";
    private final String FALLBACK_USER_ID = "userId";
    private Placement mPlacement;

    /**
     * Both listeners are registered before either init call so that events raised during unit
     * startup reach this object. The activity field is passed straight to init, so initSDK must
     * already have stored it.
     */
    private void initIronSource(String pAppKey, String userId) {
        IronSource.setRewardedVideoListener(this);
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
        IronSource.setInterstitialListener(this);
        IronSource.setUserId(userId);
        IronSource.init(activity, pAppKey, IronSource.AD_UNIT.REWARDED_VIDEO);
        IronSource.init(activity, pAppKey, IronSource.AD_UNIT.INTERSTITIAL);
    }

    public static void loadRewardedVideo() {

    }

    /**
     * When no video is available the method just returns, and the game gets no close or reward
     * call back from that request.
     */
    public static void showRewardedVideo(String placementId) {
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo(placementId);
        }
    }

    public static boolean isRewardedVideoAvailable() {
        return IronSource.isRewardedVideoAvailable();
    }

    public static void loadInterstitial() {
        IronSource.loadInterstitial();
    }

    public static void showInterstitial(String placementId) {
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial(placementId);
        }
    }

    /**
     * Asking has a side effect: a not-ready answer also requests a load, so a game that polls this
     * keeps an interstitial loading. The value returned is the state before that load request.
     */
    public static boolean isInterstitialReady() {
        boolean isReady = IronSource.isInterstitialReady();
        if (!isReady) {
            IronSource.loadInterstitial();
        }
        return isReady;
    }

    /**
     * Initialization is therefore asynchronous: initSDK returns before the SDK units are
     * initialized, and any show or ready calls made before onPostExecute reach an uninitialized
     * SDK.
     */
    private void startIronSourceInitTask() {
        AsyncTask<Void, Integer, String> task = new AsyncTask<Void, Integer, String>() {
            // runs in background.
            @Override
            protected String doInBackground(Void... params) {
                return IronSource.getAdvertiserId(activity);
            }

            // runs on UI thread
            @Override
            protected void onPostExecute(String gpsId) {
                handleAdvertiserId(gpsId);
            }
        };

        task.execute();
    }

    private void handleAdvertiserId(String gpsId) {
        // the advertiser id is used as user id, with a fixed fallback when it is empty.
        String userId;
        // TextUtils.isEmpty is true for both null and "", so a failed or blank lookup gives the
        // user id "userId", while an id such as "abc-123" is used unchanged.
        if (TextUtils.isEmpty(gpsId)) {
            userId = FALLBACK_USER_ID;
        } else {
            userId = gpsId;
        }
        initIronSource(APP_KEY, userId);
    }

    /**
     * The activity is stored first because the integration check, the background task and later
     * callbacks all read it. Network-state tracking is switched on at once, before the SDK units
     * have been initialized.
     */
    public void initSDK(Activity activity) {
        Log.d(TAG, "initSDK");
        this.activity = activity;
        IntegrationHelper.validateIntegration(this.activity);
        startIronSourceInitTask();
        IronSource.shouldTrackNetworkState(this.activity, true);
    }

    /**
     * The host activity's pause and resume events should be forwarded here so the SDK follows its
     * lifecycle.
     */
    public void onPause(Activity activity) {
        IronSource.onPause(activity);
    }

    public void onResume(Activity activity) {
        IronSource.onResume(activity);
    }

    @Override
    public void onInterstitialAdReady() {
        Log.d(TAG, "onInterstitialAdReady");
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        Log.d(TAG, "onInterstitialAdLoadFailed " + ironSourceError);
        // error 508: initialize the interstitial unit again before reloading
        if (ironSourceError.getErrorCode() == 508) {
            IronSource.init(this.activity, this.APP_KEY, IronSource.AD_UNIT.INTERSTITIAL);
        }
        // Runs for every error code, so each failed load at once requests another.
        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        Log.d(TAG, "onInterstitialAdShowFailed " + ironSourceError);
        // A failed show triggers a fresh load so a later show has an ad to use.
        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        Log.d(TAG, "onInterstitialAdShowSucceeded");
        // A new interstitial is also requested in onInterstitialAdClosed, so one ad shown leads to
        // two load requests.
        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdClicked() {
        Log.d(TAG, "onInterstitialAdClicked");
    }

    @Override
    public void onInterstitialAdOpened() {
        Log.d(TAG, "onInterstitialAdOpened");
    }

    @Override
    public void onInterstitialAdClosed() {
        Log.d(TAG, "onInterstitialAdClosed");
        IronSource.loadInterstitial();
        // evalString has to run on the GL thread, where the JavaScript engine lives, so the call
        // is posted there instead of running on the SDK's callback thread.
        AppActivity.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("IronSourceAds.getInstance().onInterstitialAdClosed()");
            }
        });
    }

    /**
     * Invoked when the RewardedVideo ad view has opened.
     */
    @Override
    public void onRewardedVideoAdOpened() {
        Log.d(TAG, "onRewardedVideoAdOpened");
    }

    /**
     * Invoked when the RewardedVideo ad view is closed; notifies the game.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        Log.d(TAG, "onRewardedVideoAdClosed");
        // The placement stored by the reward callback is cleared when the video closes.
        mPlacement = null;
        AppActivity.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("IronSourceAds.getInstance().onRewardedVideoClosed()");
            }
        });
    }

    /**
     * Invoked when there is a change in the ad availability status.
     *
     * @param available whether rewarded videos are available.
     */
    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
        Log.d(TAG, "onRewardedVideoAvailabilityChanged " + available);
    }

    /**
     * Invoked when the user should be rewarded; notifies the game.
     *
     * @param placement the Placement the user completed a video from.
     */
    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        Log.d(TAG, "onRewardedVideoAdRewarded " + placement);
        // Kept until the next close clears it; nothing in this class reads it back.
        mPlacement = placement;
        AppActivity.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("IronSourceAds.getInstance().onRewardedVideoRewarded()");
            }
        });
    }

    /**
     * Invoked when showing a rewarded video has failed.
     */
    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
        // A failed show is only logged: the game is not notified and no new load is requested.
        Log.d(TAG, "onRewardedVideoAdShowFailed " + error);
    }

    /**
     * Invoked when the video ad starts playing.
     */
    @Override
    public void onRewardedVideoAdStarted() {
        Log.d(TAG, "onRewardedVideoAdStarted");
    }

    /**
     * Invoked when the video ad finishes playing.
     */
    @Override
    public void onRewardedVideoAdEnded() {
        Log.d(TAG, "onRewardedVideoAdEnded");
    }

    /**
     * Invoked when the video ad is clicked.
     */
    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
    }

}
