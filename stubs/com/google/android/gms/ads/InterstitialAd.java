// Stand-in for Google's mobile ads SDK: no network, no real ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // Marks loaded at once, while the SDK sets isLoaded only after an asynchronous load
        // succeeds, so here show can follow loadAd immediately.
        loaded = true;
        Log.i("Ads", "interstitial requested");
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        // Only logs, starting with the prefix the tests count, while the SDK shows a full-screen
        // ad.
        Log.i("Ads", "interstitial shown for " + adUnitId);
    }
}
