/*
 * Tests the ad bridge end to end. Each test launches the app through Start and picks a network and
 * an ad type as the game's JS would. It then compares the scripts logged under evalString with the
 * callbacks the game should receive. The stubs deliver most results through posted main-looper
 * tasks, so idle must run before readiness or logs are read. Logs build up across launches within
 * one test, and some assertions count or search them.
 */
package org.cocos2dx.javascript;

import static org.cocos2dx.javascript.Start.idle;
import static org.cocos2dx.javascript.Start.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;

import com.ironsource.mediationsdk.logger.IronSourceError;

import org.cocos2dx.javascript.Ads.IronSourceAds;
import org.cocos2dx.javascript.Ads.MyGameAds;
import org.cocos2dx.javascript.Ads.MyUnityAds;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Runs the app under Robolectric and reads what reaches the engine's bridge (evalString). */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Returns the message text of every entry logged under the tag since the last reset, in
     * logging order.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The game's JS part: it chooses a network and an ad type. */
    private static void choose(int network, int type) {
        MyGameAds.setAdsNetwork(network);
        MyGameAds.setAdsType(type);
    }

    /** Shows the chosen ad, lets the callbacks run and returns what reached the engine. */
    private static List<String> show() {
        MyGameAds.showGameAds();
        idle();
        // Returns all evalString entries so far, not only those from this show. A test therefore
        // expects an exact list only when nothing earlier reached the bridge.
        return logs("evalString");
    }

    @Test
    public void launchSetsUpBothNetworks() throws Exception {
        launch();
        List<String> ironSource = logs("IronSource");
        assertTrue(ironSource.contains("init REWARDED_VIDEO"));
        assertTrue(ironSource.contains("init INTERSTITIAL"));
        assertTrue(ironSource.contains("setUserId userId"));
        // With no ANDROID_ID set by the test, the fallback user id "userId" is expected.
        assertTrue(logs("IronSourceAds").contains("onRewardedVideoAvailabilityChanged true"));
        assertTrue(logs("UnityMonetization").contains("initialize YOUR_UNITY_GAME_ID testMode false"));
    }

    @Test
    public void pauseAndResumeReachIronSource() throws Exception {
        ActivityController<? extends Activity> controller = launch();
        // Clears the launch logs, so only pause and resume remain, and they must come in that
        // order.
        ShadowLog.reset();
        controller.pause().resume();
        assertEquals(List.of("onPause", "onResume"), logs("IronSource"));
    }

    @Test
    public void ironSourceInterstitialIsLoadedThenShown() throws Exception {
        launch();
        choose(0, 0);
        // Not ready right after the choice, because the stub posts its load result; the following
        // idle runs it.
        assertFalse(MyGameAds.isGameAdsReady());
        idle();
        assertTrue(MyGameAds.isGameAdsReady());
        assertEquals(List.of("IronSourceAds.getInstance().onInterstitialAdClosed()"), show());
    }

    @Test
    public void ironSourceRewardedVideoRewards() throws Exception {
        launch();
        choose(0, 1);
        // Ready at once because the stub's rewarded availability depends only on the unit having
        // been initialised.
        assertTrue(MyGameAds.isGameAdsReady());
        // Reward comes before close, following the stub's callback order; Unity below expects the
        // opposite order.
        assertEquals(List.of("IronSourceAds.getInstance().onRewardedVideoRewarded()",
                "IronSourceAds.getInstance().onRewardedVideoClosed()"), show());
    }

    @Test
    public void unityInterstitialCloses() throws Exception {
        launch();
        choose(1, 0);
        assertTrue(MyGameAds.isGameAdsReady());
        assertEquals(List.of("MyUnityAds.getInstance().onInterstitialAdClosed()"), show());
    }

    @Test
    public void unityRewardedVideoClosesThenRewards() throws Exception {
        launch();
        choose(1, 1);
        assertEquals(List.of("MyUnityAds.getInstance().onRewardedVideoClosed()",
                "MyUnityAds.getInstance().onRewardedVideoRewarded()"), show());
    }

    @Test
    public void otherNetworkOrTypeIsNotReadyAndShowsNothing() throws Exception {
        launch();
        // An unknown network (2) and an unknown type (2) under each known network must all give no
        // calls and no readiness.
        int[][] choices = {{2, 0}, {0, 2}, {1, 2}};
        for (int[] choice : choices) {
            choose(choice[0], choice[1]);
            assertEquals(List.of(), show());
            assertFalse(MyGameAds.isGameAdsReady());
        }
    }

    @Test
    public void interstitialLoadFailureLoadsAgainAndReinitialisesOn508() throws Exception {
        launch();
        // A failure code other than 508 is expected to trigger a new load without a new init, so
        // the init count stays at 1.
        IronSourceAds.getInstance().onInterstitialAdLoadFailed(new IronSourceError(520, "no fill"));
        idle();
        assertTrue(IronSourceAds.isInterstitialReady());
        assertEquals(1, Collections.frequency(logs("IronSource"), "init INTERSTITIAL"));

        IronSourceAds.getInstance().onInterstitialAdLoadFailed(new IronSourceError(508, "not initialised"));
        // The re-init is expected at once, before idle, raising the count to 2; idle then runs the
        // new load.
        assertEquals(2, Collections.frequency(logs("IronSource"), "init INTERSTITIAL"));
        idle();
        assertTrue(IronSourceAds.isInterstitialReady());
    }

    @Test
    public void advertiserIdBecomesUserIdWithFallback() throws Exception {
        launch();
        assertTrue(logs("IronSource").contains("setUserId userId"));
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3");
        launch();
        assertTrue(logs("IronSource").contains("setUserId a1b2c3"));
    }

    @Test
    public void unityShowsGiveNoRewardUnlessCompletedAndNothingForOtherPlacements() throws Exception {
        launch();
        MyUnityAds.showInterstitial("Other");
        idle();
        // A placement the app does not know is expected to reach the engine with nothing.
        assertEquals(List.of(), logs("evalString"));

        // A finishing activity makes the Unity stub report ERROR, so only the close is expected
        // and no reward.
        AppActivity.getInstance().finish();
        choose(1, 1);
        assertEquals(List.of("MyUnityAds.getInstance().onRewardedVideoClosed()"), show());
    }

    @Test
    public void showWithNothingReadyGivesNoCall() throws Exception {
        launch();
        // Without idle no interstitial has loaded, so the stub reports a show failure, which must
        // produce no engine call.
        choose(0, 0);
        assertEquals(List.of(), show());
    }
}
