/*
 * Stand-in for Google Mobile Ads' AdRequest: ad services are not rebuilt here. A request carries
 * nothing; AdView and InterstitialAd only record that one was loaded.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
