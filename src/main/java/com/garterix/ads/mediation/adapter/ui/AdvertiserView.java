/*
 * Inflates the advertiser layout into this frame and shows either an attribution image or a
 * sponsored text label, next to a container for an ad-choices view. The constructor looks up the
 * three child views once. When the view is inflated from XML with the styled drawable attribute,
 * it swaps that drawable into the attribution image. setSponsoredLabel switches which of image and
 * label is visible, and both ad-choices methods replace whatever the container held before.
 */
package com.garterix.ads.mediation.adapter.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.antivirusmaster.oneboostcleaner.R;

public class AdvertiserView extends FrameLayout {
    public ImageView attributionView;
    public FrameLayout adChoicesContainer;
    public TextView sponsoredLabel;

    public AdvertiserView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        View view = inflate(context, R.layout.advertiser_view, this);
        attributionView = view.findViewById(R.id.native_ad_attribution);
        sponsoredLabel = view.findViewById(R.id.native_ad_sponsored_label);
        adChoicesContainer = view.findViewById(R.id.native_ad_choices);
        // Views built in code pass null attributes and skip the styled lookup entirely.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.attrs
            );
            // Index 0 matches the single entry in R.styleable.attrs. Without the attribute, the
            // layout's own image stays.
            Drawable attributionDrawable = a.getDrawable(0);
            if (attributionDrawable != null) {
                attributionView.setImageDrawable(attributionDrawable);
            }
            // Recycling returns the typed array to the framework, so it must not be read after
            // this call.
            a.recycle();
        }
    }

    public void addAdChoicesView(View adChoicesView, ViewGroup.LayoutParams layoutParams) {
        // Clearing first means the container holds exactly one ad-choices child after each call.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adChoicesView, 0, layoutParams);
    }

    public TextView getSponsoredLabel() {
        return sponsoredLabel;
    }

    /**
     * Same as addAdChoicesView, but it always uses wrap-content size in both directions.
     */
    public void setAdChoicesView(View adChoicesView) {
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adChoicesView, 0, lp);
    }

    public void setSponsoredLabel(String text) {
        // Null or empty text shows the image and hides the label: "" hides the label, while "Ad"
        // hides the image and shows "Ad".
        if (TextUtils.isEmpty(text)) {
            attributionView.setVisibility(View.VISIBLE);
            sponsoredLabel.setVisibility(View.GONE);
        } else {
            attributionView.setVisibility(View.GONE);
            sponsoredLabel.setVisibility(View.VISIBLE);
            sponsoredLabel.setText(text);
        }
    }
}
