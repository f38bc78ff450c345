/*
 * Runs the app under Robolectric from the splash screen to the picture menu and a colouring page,
 * and checks the ad calls each step makes, read back in order from the messages logged under the
 * AdStandIn tag. The first test stores a cfgPref with every network set to "y". It expects the
 * set-up calls, one interstitial when the colouring page opens, and a second one on returning to
 * the picture menu after quitting the page. The second test sets a Chartboost app id and expects
 * Chartboost's life-cycle calls and its Default interstitial. The third stores nothing and expects
 * no ad call at all.
 */
package coloring.turtle.ninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.me.adnetwork.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Ads: the networks that the stored config enables, and Chartboost when it has an app id. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** What the ad stand-ins were asked to do, in order. */
    private static List<String> adCalls() {
        List<String> calls = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdStandIn")) calls.add(item.msg);
        return calls;
    }

    /**
     * Both taps are needed: the pages button opens the quit dialog, and yes closes the page and
     * sets AdManager.adsTrigger.
     */
    private static void quitPage(ColoringPageActivity page) {
        Flow.tap(page, R.id.btn_pages);
        Flow.tap(page, R.id.btn_yes);
    }

    @Test
    public void enabledNetworksAreSetUpAndShowInterstitials() {
        // The config is written before the first screen starts, so everything that reads cfgPref
        // sees every network switched on.
        RuntimeEnvironment.getApplication().getSharedPreferences("cfgPref", Context.MODE_PRIVATE).edit()
                .putString("IS_USE_ADMOB", "y").putString("IS_USE_ADMOB_BANNER", "y")
                .putString("IS_USE_APPLOVIN", "y").putString("IS_USE_UNITYADS", "y").commit();
        ActivityController<? extends Activity> screen = Flow.pictureMenuScreen().setup();
        assertTrue(adCalls().containsAll(List.of("InterstitialAd.loadAd", "AppLovinSdk.initializeSdk", "UnityAds.initialize")));
        assertEquals("onUnityAdsReady", ShadowLog.getLogsForTag("UnityAdListener").get(0).msg);

        ColoringPageActivity page = Flow.coloringPage((MenuItemActivity) screen.get(), 0);
        assertTrue(adCalls().contains("AdView.loadAd"));
        assertEquals(1, Collections.frequency(adCalls(), "InterstitialAd.show"));

        // The picture menu is stopped while the page is on top and restarted after the quit, as on
        // a device. Resuming with adsTrigger set shows the second interstitial and clears the
        // flag.
        screen.pause().stop();
        quitPage(page);
        screen.restart().resume();
        assertEquals(2, Collections.frequency(adCalls(), "InterstitialAd.show"));
        assertFalse(AdManager.adsTrigger);
    }

    @Test
    public void chartboostRunsOnlyWithAnAppId() {
        // CB_AppID is a static shared by all tests, so the finally block puts it back to empty
        // whatever happens, keeping Chartboost off for the other tests.
        AdManager.CB_AppID = "test-app";
        try {
            ColoringPageActivity page = Flow.coloringPage(0);
            assertTrue(adCalls().containsAll(List.of("Chartboost.startWithAppId test-app", "Chartboost.onCreate",
                    "Chartboost.onStart", "Chartboost.onResume", "Chartboost.cacheInterstitial Default",
                    "Chartboost.showInterstitial Default")));
        } finally {
            AdManager.CB_AppID = "";
        }
    }

    @Test
    public void withoutConfigNoNetworkIsUsed() {
        ActivityController<? extends Activity> screen = Flow.pictureMenuScreen().setup();
        ColoringPageActivity page = Flow.coloringPage((MenuItemActivity) screen.get(), 0);
        screen.pause().stop();
        quitPage(page);
        screen.restart().resume();
        // With no config, every isOn check reads the missing key as "n", and CB_AppID is empty, so
        // no ad call is logged.
        assertEquals(List.of(), adCalls());
    }
}
