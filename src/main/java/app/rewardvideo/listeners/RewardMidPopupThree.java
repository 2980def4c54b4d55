/*
 * Runnable that builds a mid-video ad panel and shows it. Whatever owner.a.N holds is dismissed
 * and cleared, the pop3 layout is inflated, taps on the panel and the download button go to
 * owner.a, and the close icon gets a CtaClickListener. Icon, title, description and button text
 * come from the InterstitialAdData in owner.a.H. The view is then passed to owner.a.a, after which
 * owner.a.N must be non-null, since showAtLocation is called on it right away.
 */
package app.rewardvideo.listeners;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenreria.sdk.RewardedVideoClickEvent;
import com.garterix.inhouse.ui.RoundedImageView;
import com.antivirusmaster.oneboostcleaner.R;

import java.lang.ref.WeakReference;

import app.ads.DrawableDecoder;
import app.ads.ImageRequest;
import app.ads.InterstitialAdData;

public class RewardMidPopupThree implements Runnable {
    public final com.fenreria.sdk.rewardedvideo.d_2 owner;

    public RewardMidPopupThree(com.fenreria.sdk.rewardedvideo.d_2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Unchecked cast: H must hold an InterstitialAdData, or run throws ClassCastException.
        final InterstitialAdData adObject = (InterstitialAdData) this.owner.a.H;
        if (this.owner.a.N != null) {
            this.owner.a.N.dismiss();
            this.owner.a.N = null;
        }
        View view = LayoutInflater.from(this.owner.a).inflate(R.layout.fenreria_rewardvideo_mid_pop3, null);
        view.setOnClickListener(this.owner.a);
        RoundedImageView iconIv = (RoundedImageView) view.findViewById(R.id.app_icon);
        TextView titleTv = (TextView) view.findViewById(R.id.title_tv);
        TextView decTv = (TextView) view.findViewById(R.id.dec_tv);
        TextView downBtn = (TextView) view.findViewById(R.id.down_btn);
        // The tag marks this button's clicks as the FBBANNERBUTTON area, since owner.a is also the
        // listener for taps on the whole panel.
        downBtn.setTag(RewardedVideoClickEvent.ClickArea.FBBANNERBUTTON);
        downBtn.setOnClickListener(this.owner.a);
        view.findViewById(R.id.type12_mid_close_icon).setOnClickListener(new CtaClickListener(this.owner.a, adObject));
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the radius is 8dp: 8 px at density 1.0, 24 px
        // at 3.0, truncated to int.
        iconIv.setRadius((int) TypedValue.applyDimension(1, 8.0f, this.owner.a.getResources().getDisplayMetrics()));
        if (adObject.getAdAvatar() != null) {
            Context context = this.owner.a.getApplicationContext();
            String iconUrl = adObject.getAdAvatar().getImage();
            DrawableDecoder decoder = new DrawableDecoder(null);
            ImageRequest imageRequest = new ImageRequest<>(context, iconUrl, 0, 0, decoder);
            // Held weakly, so the pending load does not by itself keep the icon view reachable.
            imageRequest.targetView = new WeakReference<>(iconIv);
            imageRequest.callback = new WeakReference<>(null);
            imageRequest.load();
        }
        // A missing title or description hides its view with GONE, so the remaining views close up
        // instead of leaving a blank gap.
        if (adObject.getTitle() != null) {
            titleTv.setText(adObject.getTitle().getText());
        } else {
            titleTv.setVisibility(View.GONE);
        }
        if (adObject.getDesc() != null) {
            decTv.setText(adObject.getDesc().getText());
        } else {
            decTv.setVisibility(View.GONE);
        }
        // Without button data, the text from the layout stays on the download button.
        if (adObject.getButton() != null) {
            downBtn.setText(adObject.getButton().getText());
        }
        this.owner.a.a(view, 0, -2);
        // Gravity 80 is Gravity.BOTTOM, so the panel sits at the bottom of the anchor's window; P
        // is raised only after showing.
        this.owner.a.N.showAtLocation(this.owner.a.c, 80, 0, 0);
        this.owner.a.P = true;
    }

}
