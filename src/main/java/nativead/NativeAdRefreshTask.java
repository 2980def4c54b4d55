/*
 * Runnable that NativeAdView2 posts to itself so that its media is rebound later on the UI thread.
 */
package nativead;

public final class NativeAdRefreshTask implements Runnable {

    public final int kind;
    public final NativeAdView2 view;

    public NativeAdRefreshTask(NativeAdView2 view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        // Every kind value falls to the default branch, so run always binds the ad.
        switch (kind) {
            default:
                NativeAdView2.bindAd(view);
                break;
        }
    }
}
