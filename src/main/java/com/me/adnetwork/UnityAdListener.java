/*
 * Receives Unity Ads SDK callbacks and only logs each one's name under the tag "UnityAdListener".
 */
package com.me.adnetwork;

import com.me.debug.LogMe;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityAdListener implements IUnityAdsListener {
    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
        // Only the callback name is logged, not the error kind or message, so the log shows that
        // an error happened but not which one.
        LogMe.d("UnityAdListener","onUnityAdsError");
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        LogMe.d("UnityAdListener","onUnityAdsFinish");
    }

    @Override
    public void onUnityAdsReady(String placementId) {
        LogMe.d("UnityAdListener","onUnityAdsReady");
    }

    @Override
    public void onUnityAdsStart(String placementId) {
        LogMe.d("UnityAdListener","onUnityAdsStart");
    }
}
