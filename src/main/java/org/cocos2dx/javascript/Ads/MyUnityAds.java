/*
 * Connects Unity Monetization to the same game through a singleton that holds the activity set by
 * initSDK. Both static show methods go through showAds, which shows the content for the given
 * placement only if it is ready and is show-ad content. When the ad finishes, the result is passed
 * to JavaScript on the GL thread. The readiness checks always use the fixed placement ids from
 * MyGameAds, whatever id is later passed to a show method.
 */
package org.cocos2dx.javascript.Ads;

import android.app.Activity;
import android.util.Log;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.UnityServices;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdListenerAdapter;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class MyUnityAds {
    public static MyUnityAds instance = new MyUnityAds();

    public static MyUnityAds getInstance() {
        return instance;
    }

    private Activity activity;
    private static final String TAG = "MyUnityAds";
    private final String unityGameID = "YOUR_UNITY_GAME_ID";
    private final boolean TEST_MODE = false;

    public static void loadRewardedVideo() {
    }

    public static void showRewardedVideo(String placementId) {
        getInstance().showAds(placementId);
    }

    /**
     * This always checks the "RewardedVideo" placement, even if showRewardedVideo is later called
     * with a different id.
     */
    public static boolean isRewardedVideoAvailable() {
        return UnityMonetization.isReady(MyGameAds.PLACEMENT_ID_REWARDED_VIDEO);
    }

    public static void loadInterstitial() {
    }

    public static void showInterstitial(String placementId) {
        getInstance().showAds(placementId);
    }

    public static boolean isInterstitialReady() {
        return UnityMonetization.isReady(MyGameAds.PLACEMENT_ID_INTERSTITIAL);
    }

    public void initSDK(Activity activity) {
        Log.d(TAG, "initSDK");
        this.activity = activity;
        // The listener only logs events, so readiness is never tracked here and is polled through
        // UnityMonetization.isReady when needed.
        UnityMonetization.initialize(this.activity, unityGameID, unityMonetizationListener, TEST_MODE);
    }

    /**
     * This field initializer runs when the singleton is built at class load, so the listener
     * already exists when initSDK passes it to the SDK.
     */
    final IUnityMonetizationListener unityMonetizationListener = new UnityMonetizationListener();

    private class UnityMonetizationListener implements IUnityMonetizationListener {

        @Override
        public void onPlacementContentReady(String placementId, PlacementContent placementContent) {
            Log.d(TAG, "onPlacementContentReady: " + placementId);
        }

        @Override
        public void onPlacementContentStateChange(String placementId, PlacementContent placementContent, UnityMonetization.PlacementContentState previousState, UnityMonetization.PlacementContentState newState) {
            Log.d(TAG, "onPlacementContentStateChange: " + placementId + " from " + previousState + " to " + newState);
        }

        @Override
        public void onUnityServicesError(UnityServices.UnityServicesError error, String message) {
            Log.d(TAG, "Error: " + String.format("%s - %s", error, message));
        }
    }

    /**
     * Content is shown only when the placement is ready and its content is a
     * ShowAdPlacementContent. Content of any other kind is skipped without a log line or a
     * callback. The activity passed to show is the one stored by initSDK.
     */
    public void showAds(final String placementId) {
        if (UnityMonetization.isReady(placementId)) {
            PlacementContent ad = UnityMonetization.getPlacementContent(placementId);
            if (ad instanceof ShowAdPlacementContent) {
                final ShowAdPlacementContent showAd = (ShowAdPlacementContent) ad;

                showAd.show(activity, new ShowAdListenerAdapter() {
                    @Override
                    public void onAdStarted(String placementId) {
                        Log.d(TAG, "Start " + placementId);
                    }

                    @Override
                    public void onAdFinished(final String placementId, final UnityAds.FinishState state) {
                        Log.d(TAG, "Finish " + placementId + " : " + state);

                        // The finish callback is handed to the GL thread because evalString must
                        // run where the JavaScript engine lives.
                        AppActivity.getInstance().runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                // The placement id is matched by string. "Interstitial" sends only
                                // a close. "RewardedVideo" always sends a close and then sends a
                                // reward only when the state is COMPLETED, so a skipped video
                                // gives the close alone. Any other id sends nothing to the game.
                                if (placementId.equals(MyGameAds.PLACEMENT_ID_INTERSTITIAL)) {
                                    Cocos2dxJavascriptJavaBridge.evalString("MyUnityAds.getInstance().onInterstitialAdClosed()");
                                } else if (placementId.equals(MyGameAds.PLACEMENT_ID_REWARDED_VIDEO)) {
                                    Cocos2dxJavascriptJavaBridge.evalString("MyUnityAds.getInstance().onRewardedVideoClosed()");
                                    if (state == UnityAds.FinishState.COMPLETED) {
                                        Cocos2dxJavascriptJavaBridge.evalString("MyUnityAds.getInstance().onRewardedVideoRewarded()");
                                    }
                                }
                            }
                        });
                    }

                });
            }
        } else {
            // When the placement is not ready the request is only logged, and the game gets no
            // close callback for it.
            Log.d(TAG, "This Placement " + placementId + "is not ready!");
        }
    }
}
