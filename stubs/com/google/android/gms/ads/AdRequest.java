/*
 * addTestDevice ignores its id, which the library's builder keeps on the request.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ad library's AdRequest: no ad service is rebuilt here, so a request carries
 * nothing that is sent anywhere.
 */
public class AdRequest {

    public static final String DEVICE_ID_EMULATOR = "emulator";
    /** Given to onAdFailedToLoad: the request was fine, but no ad was there to show. */
    static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
