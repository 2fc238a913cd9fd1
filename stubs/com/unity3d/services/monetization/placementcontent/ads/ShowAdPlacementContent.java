/*
 * Stand-in for Unity Monetization's ad content (an ad service, not rebuilt here). Showing it starts
 * and completes the ad at once, or fails where there is no activity to show it in.
 */
package com.unity3d.services.monetization.placementcontent.ads;

import android.app.Activity;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class ShowAdPlacementContent extends PlacementContent {

    public ShowAdPlacementContent(String placementId) {
        super(placementId);
    }

    public void show(Activity activity, ShowAdListenerAdapter listener) {
        listener.onAdStarted(placementId);
        boolean shown = activity != null && !activity.isFinishing();
        listener.onAdFinished(placementId, shown ? UnityAds.FinishState.COMPLETED : UnityAds.FinishState.ERROR);
    }
}
