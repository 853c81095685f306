// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: a request
// carries nothing, and no ad is ever served for it.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
