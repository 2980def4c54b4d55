/*
 * Listens to a Facebook native ad's media view and forwards only video completion to Google
 * mediation; volume, play, pause and fullscreen events are accepted and ignored.
 */
package app.ads2;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;

public class NativeVideoListener implements MediaViewListener {
    public final FacebookNativeAd ad;

    public NativeVideoListener(FacebookNativeAd nativeAd) {
        this.ad = nativeAd;
    }

    @Override
    public void onVolumeChange(MediaView mediaView, float volume) {
    }

    @Override
    public void onPause(MediaView mediaView) {
    }

    @Override
    public void onPlay(MediaView mediaView) {
    }

    @Override
    public void onComplete(MediaView mediaView) {
        // The callback is read from the ad when playback ends, so completion is dropped if the ad
        // holds no callback at that moment.
        MediationNativeAdCallback callback = ad.callback;
        if (callback != null) {
            callback.onVideoComplete();
        }
    }

    @Override
    public void onEnterFullscreen(MediaView mediaView) {
    }

    @Override
    public void onExitFullscreen(MediaView mediaView) {
    }

    @Override
    public void onFullscreenBackground(MediaView mediaView) {
    }

    @Override
    public void onFullscreenForeground(MediaView mediaView) {
    }
}
