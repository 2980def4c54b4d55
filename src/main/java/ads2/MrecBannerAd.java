/*
 * Loads a native ad for one placement and renders it as a medium-rectangle banner inside the given
 * container. loadAd creates the NativeAd lazily with format 2 and points its session at
 * adListener, so every later load reuses that session. adListener forwards each event to the
 * optional Callback. Its onStart inflates the layout once, fills the text, shows or hides the
 * optional parts and hands the views to the session. Its onComplete records the time that
 * getLastImpressionTime reports.
 */
package ads2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garterix.ads.mediation.adapter.ui.MediaView;
import com.fenreria.sdk.nativead.NativeAdView;
import com.antivirusmaster.oneboostcleaner.R;

import java.util.ArrayList;
import java.util.List;

import app.nativead.AdImpressionInfo;
import app.nativead.AdRunnable;
import nativead.NativeAd;
import app.nativead.NativeAdLoader;
import fenreria.tracker.AdFailure;
import tracker.AdWidget;
import fenreria.tracker.Callback;

public class MrecBannerAd implements BannerAd {
    public final FrameLayout container;
    public NativeAd loader;
    public Callback listener;
    /**
     * Zero until the first onComplete, which the refresh view reads as no prior impression.
     */
    public long lastImpressionTime = 0;
    public final String placementId;
    public NativeAdView adView;
    public TextView titleView;
    public TextView bodyView;
    public Button actionButton;
    public TextView tagView;
    public View dividerView;
    public MediaView mediaView;


    public MrecBannerAd(FrameLayout adContainer, String placementId) {
        this.container = adContainer;
        this.placementId = placementId;
    }

    @Override
    public void setListener(Callback fenreria2) {
        listener = fenreria2;
    }

    @Override
    public void loadAd() {
        // Creating the loader and attaching the listener only once keeps a single session across
        // refreshes.
        if(loader == null){
            loader = new NativeAd(placementId, 2);
            NativeAdLoader session = loader.session;
            session.listener = adListener;
        }

        loader.loadAd();
    }

    @Override
    public boolean isAdLoaded() {
        // Requires loadAd to have run first, since loader stays null until then.
        return loader.session.hasLoadedAd();
    }

    @Override
    public long getLastImpressionTime() {
        return lastImpressionTime;
    }


    public final AdImpressionInfo adListener = new AdImpressionInfo() {
        @Override
        public void onEvent(AdWidget adInstance, AdFailure adFailure) {
            // The field is read on every event, so a listener set after loading still receives
            // events, and a null listener is skipped.
            Callback listener = MrecBannerAd.this.listener;
            if(listener != null){
                listener.onEvent(adInstance, adFailure);
            }
        }

        @Override
        public void onClose(AdWidget adInstance) {

        }

        @Override
        public void onStart(AdWidget adInstance) {
            // The view tree is inflated and attached only on the first start. Later starts reuse
            // the cached views and only rebind their content.
            if(adView == null){
                View fenreria_banner_mrec = LayoutInflater.from(container.getContext()).inflate(R.layout.fenreria_banner_mrec, container, false);
                container.addView(fenreria_banner_mrec, new FrameLayout.LayoutParams(-1, -2));
                adView = fenreria_banner_mrec.findViewById(R.id.adview);
                titleView = adView.findViewById(R.id.tv_title);
                bodyView = adView.findViewById(R.id.tv_body);
                dividerView = adView.findViewById(R.id.body_divider);
                tagView = adView.findViewById(R.id.tv_tag);
                actionButton = adView.findViewById(R.id.btn_action);
                mediaView = adView.findViewById(R.id.mediaview);
                mediaView.addOnLayoutChangeListener(new MediaLayoutChangeListener(MrecBannerAd.this));
                mediaView.setFitParent(true);
            }

            titleView.setText(loader.getTitle());
            String body = loader.getBody();
            // An empty body hides both the body and the divider as INVISIBLE, so they keep their
            // space in the layout.
            if(!TextUtils.isEmpty(body)){
                bodyView.setText(body);
                bodyView.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.VISIBLE);
            }else{
                bodyView.setVisibility(View.INVISIBLE);
                dividerView.setVisibility(View.INVISIBLE);
            }

            String label = loader.getTag();
            // The tag and the action button use GONE instead, so their space collapses when they
            // are empty.
            if(!TextUtils.isEmpty(label)){
                tagView.setText(label);
                tagView.setVisibility(View.VISIBLE);
            }else{
                tagView.setVisibility(View.GONE);
            }

            String action = loader.getCallToAction();
            if(!TextUtils.isEmpty(action)){
                actionButton.setText(action);
                actionButton.setVisibility(View.VISIBLE);
            }else{
                actionButton.setVisibility(View.GONE);
            }

            // The whole ad view, the media view and the button are registered with the session as
            // click targets.
            List<View> clickView = new ArrayList<>();
            clickView.add(adView);
            clickView.add(mediaView);
            clickView.add(actionButton);
            NativeAdLoader session = loader.session;
            session.nativeAdView = adView;
            // The session already points at adView before this is posted, and the runnable runs on
            // the view's queue after this callback returns.
            adView.post(new AdRunnable(session, adView, mediaView, clickView));

            Callback listener = MrecBannerAd.this.listener;
            if(listener != null){
                listener.onStart(adInstance);
            }
        }

        @Override
        public void onStop(AdWidget adInstance) {
            Callback listener = MrecBannerAd.this.listener;
            if(listener != null){
                listener.onStop(adInstance);
            }
        }

        @Override
        public void onError(AdWidget adInstance, AdFailure adFailure) {
            Callback listener = MrecBannerAd.this.listener;
            if(listener != null){
                listener.onError(adInstance, adFailure);
            }
        }

        @Override
        public void onComplete(AdWidget adInstance) {
            // The timestamp is taken before forwarding, so the listener already sees the updated
            // impression time.
            lastImpressionTime = System.currentTimeMillis();
            Callback listener = MrecBannerAd.this.listener;
            if(listener != null){
                listener.onComplete(adInstance);
            }
        }
    };

}
