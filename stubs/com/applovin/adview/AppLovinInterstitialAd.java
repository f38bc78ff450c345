/*
 * Stand-in for the AppLovin ad SDK's interstitial, which this build does not have: it shows no
 * ad and logs each show under the tag "AdStandIn".
 */
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class AppLovinInterstitialAd {

    public static boolean isAdReadyToDisplay(Context context) {
        // Always true here. The real SDK reports whether an ad has been loaded.
        return true;
    }

    public static void show(Activity activity) {
        Log.d("AdStandIn", "AppLovinInterstitialAd.show");
    }
}
