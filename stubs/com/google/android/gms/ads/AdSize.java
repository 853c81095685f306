// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: the two banner
// sizes the app asks for.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * It carries no width or height, unlike the SDK's BANNER of 320 by 50 dp.
     */
    public static final AdSize BANNER = new AdSize();
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
