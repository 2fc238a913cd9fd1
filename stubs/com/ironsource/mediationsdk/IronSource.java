/*
 * Stand-in for the IronSource mediation SDK, an ad service that is not rebuilt here. It keeps the
 * listeners and which ad units are initialised, and answers as a service that always has an ad.
 * Listener callbacks are posted to the main looper, so they come after the call returns.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.EnumSet;
import java.util.Set;

public class IronSource {

    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL }

    private static final String TAG = "IronSource";
    private static final Set<AD_UNIT> initialisedUnits = EnumSet.noneOf(AD_UNIT.class);
    private static RewardedVideoListener rewardedVideoListener;
    private static InterstitialListener interstitialListener;
    private static boolean interstitialReady;

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setUserId(String userId) {
        Log.d(TAG, "setUserId " + userId);
    }

    public static String getAdvertiserId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Only logs; the flag changes nothing in this stub, unlike the SDK, which acts on network
     * changes.
     */
    public static void shouldTrackNetworkState(Context context, boolean track) {
        Log.d(TAG, "shouldTrackNetworkState " + track);
    }

    /** A unit that is (re)initialised starts with no interstitial loaded. */
    public static void init(Activity activity, String appKey, AD_UNIT unit) {
        Log.d(TAG, "init " + unit);
        initialisedUnits.add(unit);
        if (unit == AD_UNIT.INTERSTITIAL) {
            interstitialReady = false;
        } else {
            // The listener is read when the posted task runs, so one set after init still receives
            // the availability.
            post(() -> rewardedVideoListener.onRewardedVideoAvailabilityChanged(true));
        }
    }

    /**
     * Only logs, whereas the SDK uses these calls to follow the activity's lifecycle.
     */
    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public static void loadInterstitial() {
        final boolean initialised = initialisedUnits.contains(AD_UNIT.INTERSTITIAL);
        post(() -> {
            interstitialReady = initialised;
            if (interstitialListener == null) {
                return;
            }
            if (initialised) {
                interstitialListener.onInterstitialAdReady();
            } else {
                interstitialListener.onInterstitialAdLoadFailed(
                        new IronSourceError(508, "the interstitial unit is not initialised"));
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial(String placementName) {
        final InterstitialListener listener = interstitialListener;
        if (!interstitialReady) {
            post(() -> listener.onInterstitialAdShowFailed(new IronSourceError(1, "no interstitial is ready")));
            return;
        }
        interstitialReady = false;
        post(() -> {
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdShowSucceeded();
            listener.onInterstitialAdClosed();
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return initialisedUnits.contains(AD_UNIT.REWARDED_VIDEO);
    }

    /**
     * Fires every callback at once without showing any video and without checking availability,
     * unlike the SDK.
     */
    public static void showRewardedVideo(String placementName) {
        final RewardedVideoListener listener = rewardedVideoListener;
        post(() -> {
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoAdStarted();
            listener.onRewardedVideoAdEnded();
            listener.onRewardedVideoAdRewarded(new Placement(placementName));
            listener.onRewardedVideoAdClosed();
        });
    }
}
