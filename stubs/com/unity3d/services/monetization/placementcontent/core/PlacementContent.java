/* Stand-in for Unity Monetization's placement content (an ad service, not rebuilt here). */
package com.unity3d.services.monetization.placementcontent.core;

public class PlacementContent {

    protected final String placementId;

    public PlacementContent(String placementId) {
        this.placementId = placementId;
    }
}
