/*
 * Stand-in for the AppLovin ad SDK, which this build does not have: it fetches nothing and logs
 * its start under the tag "AdStandIn".
 */
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {

    public static void initializeSdk(Context context) {
        Log.d("AdStandIn", "AppLovinSdk.initializeSdk");
    }
}
