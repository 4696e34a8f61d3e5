/*
 * SMART_BANNER has no size here; the library's sizes itself to the screen's width.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ad library's AdSize: no ad service is rebuilt here.
 */
public class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();
}
