/*
 * Stand-in for Google Mobile Ads' banner view, which this build does not have: an empty view that
 * shows no ad and fetches nothing; it logs each load under the tag "AdStandIn".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.d("AdStandIn", "AdView.loadAd");
    }
}
