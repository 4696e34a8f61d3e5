/*
 * isLoaded is always false and show does nothing, whereas the library's shows an ad once one has
 * loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad library's full-screen ad: no ad service is rebuilt here. It loads through an
 * AdView of its own, so a load is reported as failed later; it is never loaded and show shows
 * nothing.
 */
public class InterstitialAd {

    private final AdView loader;

    public InterstitialAd(Context context) {
        loader = new AdView(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        loader.setAdListener(adListener);
    }

    public void loadAd(AdRequest request) {
        loader.loadAd(request);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
