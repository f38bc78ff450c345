/*
 * Stand-in for the Chartboost ad SDK's delegate (see Chartboost): the stand-in never calls it.
 */
package com.chartboost.sdk;

public abstract class ChartboostDelegate {

    public void didCompleteRewardedVideo(String location, int reward) {
    }
}
