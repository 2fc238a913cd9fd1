/*
 * A static switchboard that reads two integer settings chosen by the game, an ad network and an ad
 * kind, and sends show and readiness calls to IronSourceAds or MyUnityAds with fixed placement
 * ids. A value other than 0 or 1 in either setting makes showGameAds do nothing and isGameAdsReady
 * return false.
 */
package org.cocos2dx.javascript.Ads;

import android.util.Log;

public class MyGameAds {
    private static final String TAG = "MyGameAds";
    public static final String OPEN_GAME = "OPEN_GAME";

    // placement ids
    public static final String PLACEMENT_ID_INTERSTITIAL = "Interstitial";
    public static final String PLACEMENT_ID_REWARDED_VIDEO = "RewardedVideo";

    /**
     * Both settings are shared by every caller and stay in force until the game sets them again.
     */
    private static int adsType = 0; // 0: interstitial 1: rewarded video
    private static int adsNetwork = 0; // 0: IronSource 1: Unity

    /**
     * For example, adsNetwork 1 and adsType 1 call MyUnityAds.showRewardedVideo("RewardedVideo").
     * If the chosen ad is not ready, the wrapper does nothing.
     */
    public static void showGameAds() {
        switch (adsNetwork) {
            case 0: {
                switch (adsType) {
                    case 0:
                        IronSourceAds.showInterstitial(PLACEMENT_ID_INTERSTITIAL);
                        break;
                    case 1:
                        IronSourceAds.showRewardedVideo(PLACEMENT_ID_REWARDED_VIDEO);
                        break;
                }
                break;
            }
            case 1: {
                switch (adsType) {
                    case 0:
                        MyUnityAds.showInterstitial(PLACEMENT_ID_INTERSTITIAL);
                        break;
                    case 1:
                        MyUnityAds.showRewardedVideo(PLACEMENT_ID_REWARDED_VIDEO);
                        break;
                }
                break;
            }
        }
    }

    /**
     * The value is not checked, so 2 is stored as given and later matches no case.
     */
    public static void setAdsType(int adsType) {
        Log.d(TAG, "setAdsType: " + adsType);
        MyGameAds.adsType = adsType;
    }

    public static void setAdsNetwork(int adsNetwork) {
        Log.d(TAG, "setAdsNetwork: " + adsNetwork);
        MyGameAds.adsNetwork = adsNetwork;
    }

    /**
     * For example, adsNetwork 0 and adsType 0 returns IronSourceAds.isInterstitialReady(), which
     * also starts a load when the answer is false.
     */
    public static boolean isGameAdsReady() {
        switch (adsNetwork) {
            case 0:
                switch (adsType) {
                    case 0:
                        return IronSourceAds.isInterstitialReady();
                    case 1:
                        return IronSourceAds.isRewardedVideoAvailable();
                }
                break;
            case 1:
                switch (adsType) {
                    case 0:
                        return MyUnityAds.isInterstitialReady();
                    case 1:
                        return MyUnityAds.isRewardedVideoAvailable();
                }
                break;
        }
        return false;
    }
}
