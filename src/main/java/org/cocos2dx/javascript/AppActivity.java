/*
 * Starts the game's activity and records it as a static instance. It then initialises the
 * IronSource and Unity ad wrappers, in that order, and forwards pause and resume to IronSource
 * only.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.javascript.Ads.IronSourceAds;
import org.cocos2dx.javascript.Ads.MyUnityAds;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: it sets up both ad networks and passes pause and resume on to IronSource.
 */
public class AppActivity extends Cocos2dxActivity {

    /**
     * Set only in onCreate. getInstance returns null before the first activity is created, and
     * afterwards returns the most recently created activity, even once it has finished.
     */
    private static AppActivity instance;

    public static AppActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before either ad SDK starts, so getInstance already returns this activity while
        // they initialise.
        instance = this;
        IronSourceAds.getInstance().initSDK(this);
        MyUnityAds.getInstance().initSDK(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSourceAds.getInstance().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IronSourceAds.getInstance().onResume(this);
    }
}
