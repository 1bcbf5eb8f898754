// Stand-in for Google's mobile ads SDK: no network, no real ads.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /**
         * Builds an empty request, while the SDK's request carries the builder's settings.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
