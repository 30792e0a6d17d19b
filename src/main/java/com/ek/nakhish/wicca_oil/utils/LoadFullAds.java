package com.ek.nakhish.wicca_oil.utils;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.ek.nakhish.wicca_oil.R;

/**
 * Holds the interstitial ad shared by the screens that show one.
 */
public class LoadFullAds {
    public static MaxInterstitialAd interstitialAd;

    public static void createInterstitialAd(Activity activity) {
        // Each call replaces the shared ad with a new one tied to this activity and starts loading
        // it.
        interstitialAd = new MaxInterstitialAd(activity.getString(R.string.max_interstitial), activity);
        interstitialAd.loadAd();
    }
}
