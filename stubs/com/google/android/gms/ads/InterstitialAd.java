/*
 * Stand-in for Google Mobile Ads' interstitial, which this build does not have: it shows no ad and
 * fetches nothing. A load makes it ready and a show uses that up; both are logged under the tag
 * "AdStandIn".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private static final String TAG = "AdStandIn";
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
        Log.d(TAG, "InterstitialAd.loadAd");
        // Ready at once here. Real loads are asynchronous.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.d(TAG, "InterstitialAd.show");
        loaded = false;
    }
}
