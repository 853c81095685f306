// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: the two banner
// sizes the app asks for, by their width and height in dp (-1 fills the width, -2 sizes itself).
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
