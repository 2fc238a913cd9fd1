package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import org.cocos2dx.javascript.Ads.MyGameAds;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.FutureTask;

/**
 * Starts the app as Android does, then plays the game's JS part for the network and ad type given
 * as -Dnetwork and -Dtype, and prints the app's log. The plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** Launches the manifest's launcher activity and lets the IronSource init task finish. */
    static ActivityController<? extends Activity> launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(activity, intent).create().start().resume();
        // The serial executor runs this once the init task's background part has posted its result.
        FutureTask<Void> after = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(after);
        after.get();
        idle();
        return controller;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        ActivityController<? extends Activity> controller = launch();
        MyGameAds.setAdsNetwork(Integer.getInteger("network", 0));
        MyGameAds.setAdsType(Integer.getInteger("type", 0));
        System.out.println("isGameAdsReady: " + MyGameAds.isGameAdsReady());
        idle();
        MyGameAds.showGameAds();
        idle();
        controller.pause().resume();
    }
}
