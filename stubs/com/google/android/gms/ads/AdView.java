// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: a banner view
// that never loads an ad, so it stays empty, and takes no room, in its container.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    /**
     * The size is ignored, so loadAd never throws for a missing size or unit id, unlike the SDK's
     * AdView.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
