package ads.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garterix.ads.mediation.adapter.ui.AdvertiserView;
import com.garterix.ads.mediation.adapter.ui.MediaView;

/**
 * The views of one native ad template, handed to a network's renderer. Any view but the root may
 * be null when the template lacks it.
 */
public class NativeAdViews {
    public final View root;
    public final TextView titleView;
    public final TextView bodyView;
    public final MediaView iconView;
    public final MediaView mediaContainer;
    public final TextView callToActionView;
    public final AdvertiserView advertiserView;

    public NativeAdViews(View root, TextView titleView, TextView bodyView, MediaView iconView,
                         MediaView mediaContainer, TextView callToActionView, AdvertiserView advertiserView) {
        this.root = root;
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.iconView = iconView;
        this.mediaContainer = mediaContainer;
        this.callToActionView = callToActionView;
        this.advertiserView = advertiserView;
    }

    /**
     * Inflates the layout on build and looks up each view by the id set for it.
     */
    public static class Builder {
        public final Context context;
        public final int layoutId;
        public int headlineId, bodyId, iconId, mediaContainerId, callToActionId, sponsoredLayoutId;

        public Builder(Context context, int layoutId) {
            this.context = context;
            this.layoutId = layoutId;
        }

        public Builder setHeadlineId(int id) { headlineId = id; return this; }

        public Builder setBodyId(int id) { bodyId = id; return this; }

        public Builder setIconId(int id) { iconId = id; return this; }

        public Builder setMediaContainerId(int id) { mediaContainerId = id; return this; }

        public Builder setCallToActionId(int id) { callToActionId = id; return this; }

        public Builder setSponsoredLayoutId(int id) { sponsoredLayoutId = id; return this; }

        public NativeAdViews build() {
            View root = LayoutInflater.from(context).inflate(layoutId, null);
            return new NativeAdViews(root, root.findViewById(headlineId), root.findViewById(bodyId),
                    root.findViewById(iconId), root.findViewById(mediaContainerId),
                    root.findViewById(callToActionId), root.findViewById(sponsoredLayoutId));
        }
    }
}
