package ads2;

import android.view.View;
import android.view.ViewGroup;

import app.nativead.AspectRatioProvider;

/**
 * Keeps the MREC's media view at the loaded ad's aspect ratio as its width changes.
 */
public final class MediaLayoutChangeListener implements View.OnLayoutChangeListener {
    public final MrecBannerAd ad;

    public MediaLayoutChangeListener(MrecBannerAd ad) {
        this.ad = ad;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        AspectRatioProvider info = ad.loader == null ? null : ad.loader.session.getAdInfo();
        int width = right - left;
        if (info == null || width <= 0) {
            return;
        }
        final ViewGroup.LayoutParams params = v.getLayoutParams();
        int height = (int) (width / info.getAspectRatio());
        if (params.height != height) {
            params.height = height;
            // Posted: a layout change may not request another layout while it runs.
            v.post(() -> v.setLayoutParams(params));
        }
    }
}
