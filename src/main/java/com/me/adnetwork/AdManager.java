package com.me.adnetwork;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.me.debug.LogMe;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Sets up the ad networks that the remote config (cfgPref) enables and shows their interstitials.
 * Each network has a "y"/"n" key in cfgPref; a missing key is "n".
 */
public class AdManager {
    private static final String TAG = "AdManager";

    /** Chartboost app; empty while no Chartboost app is registered, which keeps Chartboost off. */
    public static String CB_AppID = "";
    private static final String CB_AppSignature = "";
    private static final String UNITY_GAME_ID = "";

    /** Set when the user leaves a colouring page, so the picture menu shows one interstitial. */
    public static boolean adsTrigger = false;

    /**
     * Must be set with setContext before initialAdmob.
     */
    private static Context mContext;
    /**
     * Null until initialAdmob runs; showing checks for that.
     */
    private static InterstitialAd admobInterstitial;

    public static void setContext(Context context) {
        mContext = context;
    }

    /**
     * The banner key is not read by the show methods below.
     */
    public static boolean isUseAdmob_byRemoteCfg(SharedPreferences cfgPref) {
        return isOn(cfgPref, "IS_USE_ADMOB");
    }

    public static boolean isUseAdmob_Banner_byRemoteCfg(SharedPreferences cfgPref) {
        return isOn(cfgPref, "IS_USE_ADMOB_BANNER");
    }

    public static boolean isUseApplovin_byRemoteCfg(SharedPreferences cfgPref) {
        return isOn(cfgPref, "IS_USE_APPLOVIN");
    }

    public static boolean isUseUnityads_byRemoteCfg(SharedPreferences cfgPref) {
        return isOn(cfgPref, "IS_USE_UNITYADS");
    }

    private static boolean isOn(SharedPreferences cfgPref, String key) {
        // Only exactly "y" counts. "Y", "yes" or any other value means off.
        return cfgPref.getString(key, "n").equals("y");
    }

    public static void initialAdmob() {
        admobInterstitial = new InterstitialAd(mContext);
        // Loads in the background; isLoaded stays false until the ad arrives.
        admobInterstitial.loadAd(new AdRequest.Builder().build());
    }

    public static void initApplovin(Activity activity) {
        AppLovinSdk.initializeSdk(activity);
    }

    public static void initUnityAd(Activity activity, IUnityAdsListener listener) {
        UnityAds.initialize(activity, UNITY_GAME_ID, listener);
    }

    public static void initCB(Activity activity) {
        Chartboost.startWithAppId(activity, CB_AppID, CB_AppSignature);
    }

    public static void cacheCB(String location) {
        // splitShowInterads_2 shows only the "Default" location, so cache under that name for it
        // to appear.
        Chartboost.cacheInterstitial(location);
    }

    /**
     * Picture menu: one interstitial, from the first enabled network that has one ready, in the
     * order AdMob, Unity Ads, AppLovin.
     */
    public static void splitShowInterads_1_byRemoteCfg(Activity activity, SharedPreferences cfgPref) {
        // At most one ad per call, and none when no enabled network has one ready.
        if (isUseAdmob_byRemoteCfg(cfgPref) && admobInterstitial != null && admobInterstitial.isLoaded()) {
            LogMe.d(TAG, "show AdMob interstitial");
            admobInterstitial.show();
            // Requests the next ad right after showing, so a later call can find one ready.
            admobInterstitial.loadAd(new AdRequest.Builder().build());
        } else if (isUseUnityads_byRemoteCfg(cfgPref) && UnityAds.isReady()) {
            LogMe.d(TAG, "show Unity Ads interstitial");
            UnityAds.show(activity);
        } else if (isUseApplovin_byRemoteCfg(cfgPref) && AppLovinInterstitialAd.isAdReadyToDisplay(activity)) {
            LogMe.d(TAG, "show AppLovin interstitial");
            AppLovinInterstitialAd.show(activity);
        }
    }

    /**
     * Colouring page: the Chartboost interstitial that the page cached when Chartboost is on,
     * otherwise one as on the picture menu.
     */
    public static void splitShowInterads_2_byRemoteCfg(Activity activity, SharedPreferences cfgPref) {
        // Chartboost is tried first, and only with a non-empty app id and an interstitial cached
        // under "Default".
        if (!CB_AppID.isEmpty() && Chartboost.hasInterstitial("Default")) {
            LogMe.d(TAG, "show Chartboost interstitial");
            Chartboost.showInterstitial("Default");
        } else {
            splitShowInterads_1_byRemoteCfg(activity, cfgPref);
        }
    }
}
