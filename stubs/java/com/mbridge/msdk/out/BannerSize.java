// Stand-in for the Mintegral SDK (com.mbridge.msdk, not served by Maven Central): only the members this
// app calls.
package com.mbridge.msdk.out;

public class BannerSize {
    private final int width;
    private final int height;

    public BannerSize(int type, int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
