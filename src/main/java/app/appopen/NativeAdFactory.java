/*
 * Builds a native ad view from a template layout and collects its parts for binding. AdsEnumHelper
 * maps the int argument to a layout resource, which is inflated without a parent. Each part is
 * then looked up by a fixed id and passed to NativeAdViews along with the root view.
 */
package app.appopen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.antivirusmaster.oneboostcleaner.R;
import com.garterix.ads.mediation.adapter.ui.AdvertiserView;
import com.garterix.ads.mediation.adapter.ui.MediaView;

import ads2.AdsEnumHelper;
import ads.views.NativeAdViews;

public class NativeAdFactory {


    public static NativeAdViews inflateNativeAd(Context context, int adLayoutId) {
        int layout = AdsEnumHelper.nativeTemplateLayout(adLayoutId);
        // Because the parent is null, the view is not attached anywhere, so the caller must add
        // the root to a container itself.
        View adView = LayoutInflater.from(context).inflate(layout, null);
        // findViewById returns null for any id that the chosen template lacks, and that null is
        // passed on unchanged.
        TextView adHeadline = adView.findViewById(R.id.native_headline);
        TextView adBody = adView.findViewById(R.id.native_body);
        MediaView adIcon = adView.findViewById(R.id.native_icon);
        MediaView adMedia = adView.findViewById(R.id.native_media_container);
        Button adCallToAction = adView.findViewById(R.id.native_call_to_action);
        AdvertiserView adAdvertiserView = adView.findViewById(R.id.native_sponsored_layout);
        return new NativeAdViews(adView, adHeadline, adBody, adIcon, adMedia, adCallToAction, adAdvertiserView);
    }
}
