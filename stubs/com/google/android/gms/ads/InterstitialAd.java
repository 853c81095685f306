// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: no interstitial
// ever loads, so isLoaded answers false and the app never shows one.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    /**
     * The id is ignored, unlike the SDK, which throws if it is set twice.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
