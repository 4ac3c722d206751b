/*
 * Stand-in for Google Mobile Ads' InterstitialAd (an ad service, not rebuilt here). The app only
 * names the type.
 */
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
}
