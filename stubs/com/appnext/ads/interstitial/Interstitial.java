/*
 * Stand-in for Appnext's Interstitial ad: ad services are not rebuilt here, and the app only
 * declares a field of this type.
 */
package com.appnext.ads.interstitial;

public class Interstitial {
}
