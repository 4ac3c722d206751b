/*
 * Stand-in for Google Mobile Ads' AdLoader (an ad service, not rebuilt here). The app only names
 * the type.
 */
package com.google.android.gms.ads;

public class AdLoader {
}
