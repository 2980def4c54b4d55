/*
 * Shows one requested ad inside a FrameLayout and reloads it on a timer. loadAd asks AdRequester
 * for ads under adUnitId. The success callback keeps the first result, swaps in an image or native
 * content view according to type, and schedules refreshRunnable on the main-thread handler 45
 * seconds later. The load callback and onVisibilityChanged share the shown flag, so the show
 * report URL is tracked at most once per loadAd call, by whichever of them sees the view visible
 * first. Hiding or detaching the view cancels the pending refresh, and onMeasure sizes the view
 * from adSize.
 */
package app.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.List;

import app.AdRequester;
import app.AppResult;
import app.listener.LoadCallback;
import app.mediation.MediationTask;

import service.AdError2;

import ads.interstitial.AdsUtils;
import ads.mediation.AdSize2;
import app.ads.NetworkUtils;
import app.ads.api.BannerAd;

import mediation.ads.AdEventListener;

import bannerspec.BannerType;

import bannerviews.AdContentView;
import bannerviews.ImageAdContentView;
import bannerviews.NativeAdContentView;

public class BannerView extends FrameLayout implements BannerAd {

    /**
     * Most recent successful result; it stays null until the first success and is read again when
     * the view later becomes visible.
     */
    public AppResult loadedAd;
    /**
     * Read only when a load succeeds, so changing it affects the next loaded ad, not the one
     * already on screen.
     */
    public BannerType type = BannerType.NORMAL;
    public AdEventListener adListener;
    public AdSize2 adSize = AdSize2.BANNER;
    public AdContentView adView;
    /**
     * Bound to the main looper, so refreshRunnable runs on the main thread.
     */
    public final Handler handler;
    public String adUnitId = "";
    /**
     * Set on the first VISIBLE change and never cleared in this class, so onAdImpression fires at
     * most once per view instance.
     */
    public boolean impressionTracked = false;
    public final Runnable refreshRunnable;
    /**
     * Whether the show report for the current loadedAd has been tracked; every loadAd call resets
     * it.
     */
    public Boolean shown;

    public BannerView(@NonNull Context context) {
        super(context);
        shown = false;
        handler = new Handler(Looper.getMainLooper());
        // The same runnable instance is both posted and removed, which is what lets
        // removeCallbacks find it.
        refreshRunnable = new MediationTask(this);
    }

    public void loadAd() {
        shown = false;
        AdRequester.getInstance().requestAds(
                getContext(),
                1,
                adUnitId,
                new LoadCallback() {
                    @Override
                    public void onSuccess(List<AppResult> ads) {
                        // With no network the result is dropped: no listener callback fires, the
                        // current content stays, and no refresh is rescheduled.
                        if (!NetworkUtils.isNetworkAvailable(getContext())) {
                            return;
                        }
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        // Only the first element is used; an empty list makes get(0) throw.
                        loadedAd = ads.get(0);
                        // The previous content view is destroyed before its reference is
                        // overwritten, because after that nothing here can reach it.
                        if (adView != null) {
                            adView.destroy();
                        }
                        adView = type == BannerType.IMAGE
                                ? new ImageAdContentView(getContext(), loadedAd, adSize, BannerView.this)
                                : new NativeAdContentView(getContext(), loadedAd, adSize, BannerView.this);
                        // isShown() requires this view and all its ancestors to be visible and
                        // attached; otherwise the report waits for onVisibilityChanged.
                        if (!shown && isShown()) {
                            AdError2.getInstance()
                                    .track(loadedAd.showReportUrl);
                            shown = true;
                        }
                        removeAllViews();
                        addView(adView);
                        if (handler != null) {
                            // Removing first keeps a single pending refresh: a load that finishes
                            // 10 s after an earlier schedule restarts the full 45000 ms wait
                            // instead of adding a second run.
                            handler.removeCallbacks(refreshRunnable);
                            handler.postDelayed(refreshRunnable, 45000);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        if (adListener != null) {
                            // This path leaves the refresh schedule and the current content view
                            // untouched.
                            adListener.onAdFailed("Banner load Ad error " + error);
                        }
                    }
                });
    }

    public final void cancelRefresh() {
        if (handler == null) return;
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detaching, no refresh is pending and the content view is both destroyed and
        // removed.
        cancelRefresh();
        if (adView != null) adView.destroy();
        cancelRefresh();
        removeAllViews();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sizes are in dp.
        int width = adSize.getWidth(getContext());
        // A stored height of -1 is resolved from the context instead.
        int height =
                adSize.height == -1
                        ? adSize.getHeight(getContext())
                        : adSize.height;
        // The dp values are converted to pixels so they can be compared with the parent's pixel
        // constraints.
        int heightPx = AdsUtils.INSTANCE.dpToPx(getContext(), height);
        int widthPx = AdsUtils.INSTANCE.dpToPx(getContext(), width);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Example: if the parent passes AT_MOST 300 px for the width and the ad needs 640 px, the
        // width becomes 300; under EXACTLY or UNSPECIFIED the computed size is kept and the
        // parent's size is ignored.
        if (widthMode == MeasureSpec.AT_MOST) {
            widthPx = Math.min(widthPx, widthSize);
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            heightPx = Math.min(heightPx, heightSize);
        }
        // EXACTLY specs make FrameLayout take the fixed ad size and measure its children against
        // it.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(widthPx, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(heightPx, MeasureSpec.EXACTLY)
        );
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // On becoming visible, the view fires the impression once per view, reports the show once
        // per load, and restarts the 45 s refresh countdown.
        if (visibility == VISIBLE) {
            if (!impressionTracked) {
                impressionTracked = true;
                if (adListener != null) adListener.onAdImpression();
            }
            // A null loadedAd means nothing has loaded yet, so there is no report URL to track.
            if (!shown && loadedAd != null) {
                AdError2.getInstance()
                        .track(loadedAd.showReportUrl);
                shown = true;
            }
            if (handler != null) {
                handler.removeCallbacks(refreshRunnable);
                handler.postDelayed(refreshRunnable, 45000);
            }
        } else {
            // Any non-VISIBLE state, INVISIBLE or GONE, stops the countdown so a hidden banner
            // does not reload.
            cancelRefresh();
        }
    }

    public void setAdListener(AdEventListener adListener) {
        this.adListener = adListener;
    }

    public void setAdSize(AdSize2 adSize) {
        this.adSize = adSize;
        // requestLayout makes onMeasure run again with the new size.
        requestLayout();
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setType(BannerType type) {
        this.type = type;
    }

    @Override
    public void destroy() {
        // Unlike onDetachedFromWindow, this leaves the destroyed content view attached as a child.
        cancelRefresh();
        if (adView != null) adView.destroy();
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }
}
