/*
 * Shows the activity's interstitial while the activity is in the foreground, starts loading a
 * replacement, and reposts itself every 10 seconds on the activity's Handler.
 */
package com.melnera.xray;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

class ShowAdsRunnable implements Runnable {
    final MyActivity activity;

    ShowAdsRunnable(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.appFullScreen) {
            activity.displayInterstitial();
            // Begin loading your interstitial.
            activity.interstitial = new InterstitialAd(activity);
            activity.interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            activity.interstitial.loadAd(new AdRequest.Builder().build());

        }

        // The runnable is reposted even when skipped, so the cycle runs until onDestroy removes
        // it.
        activity.hand.postDelayed(activity.showAds, 10000);
    }
}
