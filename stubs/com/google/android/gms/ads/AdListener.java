/*
 * Unlike the library's AdListener, this one has no open or close callbacks.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ad library's AdListener: no ad service is rebuilt here. AdView and
 * InterstitialAd report a failed load to it, as there is no ad server to load from.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
