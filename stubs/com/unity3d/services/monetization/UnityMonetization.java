/*
 * Stand-in for Unity Monetization, an ad service that is not rebuilt here. Before initialize no
 * placement is ready and there is no content; after it, every placement has an ad to show.
 */
package com.unity3d.services.monetization;

import android.app.Activity;
import android.util.Log;

import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class UnityMonetization {

    public enum PlacementContentState { }

    private static boolean initialized;

    public static void initialize(Activity activity, String gameId, IUnityMonetizationListener listener, boolean testMode) {
        Log.d("UnityMonetization", "initialize " + gameId + " testMode " + testMode);
        initialized = true;
    }

    public static boolean isReady(String placementId) {
        return initialized;
    }

    public static PlacementContent getPlacementContent(String placementId) {
        return initialized ? new ShowAdPlacementContent(placementId) : null;
    }
}
