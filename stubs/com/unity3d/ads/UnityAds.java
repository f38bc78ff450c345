/*
 * Stand-in for the Unity Ads SDK, which this build does not have: it shows no ad and fetches
 * nothing. It reports ready to the listener it was given when initialised, and start and finish
 * when an ad is shown; each call is logged under the tag "AdStandIn".
 */
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

public class UnityAds {
    private static final String TAG = "AdStandIn";
    private static final String PLACEMENT = "video";
    private static IUnityAdsListener listener;

    public enum UnityAdsError {
        INTERNAL_ERROR
    }

    public enum FinishState {
        COMPLETED
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener) {
        Log.d(TAG, "UnityAds.initialize");
        listener = adsListener;
        // Reported at once, inside initialize. Real readiness arrives later, asynchronously.
        listener.onUnityAdsReady(PLACEMENT);
    }

    public static boolean isReady() {
        return listener != null;
    }

    public static void show(Activity activity) {
        Log.d(TAG, "UnityAds.show");
        listener.onUnityAdsStart(PLACEMENT);
        listener.onUnityAdsFinish(PLACEMENT, FinishState.COMPLETED);
    }
}
