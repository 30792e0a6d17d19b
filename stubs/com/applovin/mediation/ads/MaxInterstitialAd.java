// Stand-in for the AppLovin MAX SDK, which no registry here serves: an interstitial that never
// loads, so it is never ready and never shows.
package com.applovin.mediation.ads;

import android.app.Activity;

public class MaxInterstitialAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void loadAd() {
    }

    public boolean isReady() {
        // Always false, unlike the SDK.
        return false;
    }

    public void showAd() {
    }

    public void destroy() {
    }
}
