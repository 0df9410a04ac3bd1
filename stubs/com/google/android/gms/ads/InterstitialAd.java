/*
 * Stand-in for Google Mobile Ads' InterstitialAd: ad services are not rebuilt here. It reaches no
 * network: a loaded request makes it ready at once, and each show() is counted.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdRequest request;
    private int shownCount;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    public boolean isLoaded() {
        // True at once after loadAd; the real ad becomes loaded only after its asynchronous load.
        return request != null;
    }

    public void show() {
        shownCount++;
    }

    public int getShownCount() {
        return shownCount;
    }
}
