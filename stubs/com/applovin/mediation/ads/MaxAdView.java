// Stand-in for the AppLovin MAX SDK, which no registry here serves: an empty banner view that
// never loads an ad.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public void setExtraParameter(String key, String value) {
    }

    public void setListener(MaxAdViewAdListener listener) {
    }

    /**
     * Empty here, unlike the SDK, so no ad loads.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
