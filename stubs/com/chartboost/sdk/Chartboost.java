/*
 * Stand-in for the Chartboost ad SDK, which this build does not have: it shows no ad and fetches
 * nothing. It keeps the locations that were cached and logs each call under the tag "AdStandIn".
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
    private static final String TAG = "AdStandIn";
    private static final Set<String> cached = new HashSet<String>();

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        Log.d(TAG, "Chartboost.startWithAppId " + appId);
    }

    public static void onCreate(Activity activity) {
        Log.d(TAG, "Chartboost.onCreate");
    }

    public static void onStart(Activity activity) {
        Log.d(TAG, "Chartboost.onStart");
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "Chartboost.onResume");
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "Chartboost.onPause");
    }

    public static void onStop(Activity activity) {
        Log.d(TAG, "Chartboost.onStop");
    }

    public static void onDestroy(Activity activity) {
        Log.d(TAG, "Chartboost.onDestroy");
    }

    public static void setDelegate(ChartboostDelegate delegate) {
        Log.d(TAG, "Chartboost.setDelegate");
    }

    /** No ad is ever on screen, so back is never taken. */
    public static boolean onBackPressed() {
        return false;
    }

    public static boolean hasInterstitial(String location) {
        // True straight after cacheInterstitial here. The real SDK answers only once the download
        // finishes.
        return cached.contains(location);
    }

    public static void cacheInterstitial(String location) {
        Log.d(TAG, "Chartboost.cacheInterstitial " + location);
        cached.add(location);
    }

    public static void showInterstitial(String location) {
        Log.d(TAG, "Chartboost.showInterstitial " + location);
        cached.remove(location);
    }
}
