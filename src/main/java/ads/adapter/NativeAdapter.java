/*
 * Loads a native ad through NativeAdLoader once attachContext is called, then renders it into a
 * TriggerAdDialog. Rendering uses nativeAd when it is set, and otherwise views inflated from the
 * default trigger template. Load failures go to the callback, which must be a SponsorLoader
 * because of the casts.
 */
package ads.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.antivirusmaster.oneboostcleaner.R;

import app.sponsor.SponsorLoader;
import ads.mediation2.NativeAdLoader;
import ads.views.NativeAdViews;
import ads.trigger.TriggerAdDialog;
import app.ads.api.BannerViewFactory;
import app.ads.callbacks.NativeLoadListener;
import ad.video.AdError2;

public class NativeAdapter extends AdapterBase implements NativeLoadListener {

    public NativeAdViews nativeAd;

    public NativeAdapter(String adUnitId, AdapterCallback callback) {
        super(adUnitId, callback);
    }

    @Override
    public void onAdLoadFailed(@NonNull AdError2 adError) {
        ((SponsorLoader) callback).onLoadFailed((String) adError.message);
    }


    @Override
    public void onAdLoaded(@NonNull Object trigger) {
        var triggerView = ((BannerViewFactory) trigger);
        Context context = this.context.get();
        // A collected Context means no dialog can be built, so the SponsorLoader is advanced with
        // its own stored Context.
        if (context == null) {
            SponsorLoader triggerCallback = (SponsorLoader) callback;
            triggerCallback.advance(triggerCallback.contextRef.get());
            return;
        }

        NativeAdViews adViews = nativeAd;
        // Without preset views, a fresh template is inflated with no parent, and its headline,
        // body, icon, media, call-to-action and sponsored views are passed in.
        if (adViews == null) {
            View customNativeView = LayoutInflater.from(context).inflate(R.layout.trigger_native_template, null);
            adViews = new NativeAdViews(customNativeView,
                    customNativeView.findViewById(R.id.native_headline),
                    customNativeView.findViewById(R.id.native_body),
                    customNativeView.findViewById(R.id.native_icon),
                    customNativeView.findViewById(R.id.native_media_container),
                    customNativeView.findViewById(R.id.native_call_to_action),
                    customNativeView.findViewById(R.id.native_sponsored_layout));
        }

        View customNativeView = triggerView.createView(adViews);

        // Show dialog
        var dialog = new TriggerAdDialog(context);
        // A view can have only one parent, so it is detached first; otherwise addView below would
        // throw IllegalStateException.
        if (customNativeView.getParent() instanceof ViewGroup) {
            ((ViewGroup) customNativeView.getParent()).removeView(customNativeView);
        }
        dialog.contentLayout.removeAllViews();
        dialog.contentLayout.addView(customNativeView);
        // show throws BadTokenException when the Context's window is gone; the exception is
        // ignored and dismissDialog still runs.
        try {
            dialog.show();
            Window window = dialog.getWindow();
            if (window != null) {
                // Set after show so the dialog spans the screen width and fits its content height.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } catch (WindowManager.BadTokenException ignored) {
        }
        ((SponsorLoader) callback).dismissDialog();
    }

    @Override
    public void attachContext(Context context) {
        super.attachContext(context);
        NativeAdLoader.load(context, adUnitId, this);
    }
}
