// Stand-in for the AppLovin MAX SDK, which no registry here serves: it serves no ad.
package com.applovin.mediation;

/**
 * No methods here, unlike the SDK's MaxAd.
 */
public interface MaxAd {
}
