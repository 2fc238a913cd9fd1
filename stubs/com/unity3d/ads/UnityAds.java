/* Stand-in for Unity Ads (an ad service, not rebuilt here): how a shown ad finished. */
package com.unity3d.ads;

public class UnityAds {

    public enum FinishState { ERROR, COMPLETED }
}
