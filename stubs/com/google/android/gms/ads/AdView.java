/*
 * Stand-in for Google Mobile Ads' banner AdView: ad services are not rebuilt here. A plain view
 * that a layout inflates; it reaches no network and records the request it was asked to load.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    public boolean isLoading() {
        // Stays true once loadAd runs; the real view stops loading when the ad arrives or fails.
        return request != null;
    }
}
