/*
 * Builds a popup advertising an app and shows it at the bottom of the reward video screen, run as
 * a Runnable for the activity held by a d_2. It closes any popup already in N, inflates the
 * mid-pop layout, and tags the popup and its button views with click areas that route to the
 * activity. It then fills the icon, title, description and button text from the ad object in H.
 * Finally it calls a() and shows N anchored to c, then sets P.
 */
package app.rewardvideo.listeners;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenreria.sdk.RewardedVideoClickEvent;
import com.garterix.inhouse.ui.RoundedImageView;
import com.fenreria.sdk.rewardedvideo.SspRewardVideoShowActivity;
import com.antivirusmaster.oneboostcleaner.R;

import java.lang.ref.WeakReference;

import app.ads.DrawableDecoder;
import app.ads.ImageRequest;
import app.ads.RewardedVideoAdObject3;

public class MidPopupShower implements Runnable {
    public final com.fenreria.sdk.rewardedvideo.d_2 owner;

    public MidPopupShower(com.fenreria.sdk.rewardedvideo.d_2 owner) {
        this.owner = owner;
    }

    // Replaces any open popup with the app banner shown at the bottom of the video
    public void run() {
        SspRewardVideoShowActivity activity = owner.a;
        // The cast assumes H holds a RewardedVideoAdObject3; any other type throws
        // ClassCastException.
        RewardedVideoAdObject3 info = (RewardedVideoAdObject3) activity.H;
        // Dismisses and clears an open popup first, so only one popup window is shown at a time.
        if (activity.N != null) {
            activity.N.dismiss();
            activity.N = null;
        }
        View popupview = LayoutInflater.from(activity).inflate(R.layout.fenreria_rewardvideo_mid_pop, null);
        // A click anywhere on the popup reports FBBANNER, while the button row and the button
        // report FBBANNERBUTTON, so the activity's single listener tells areas apart by tag.
        popupview.setTag(RewardedVideoClickEvent.ClickArea.FBBANNER);
        popupview.setOnClickListener(activity);
        LinearLayout buttonText = popupview.findViewById(R.id.pop_c);
        buttonText.setBackgroundResource(R.drawable.fenreria_bg_rewardvideo_pop2);
        // Reuses the variable for the button row after setting the pop_c container's background.
        buttonText = popupview.findViewById(R.id.down_btn_lin_start);
        buttonText.setTag(RewardedVideoClickEvent.ClickArea.FBBANNERBUTTON);
        buttonText.setOnClickListener(activity);
        RoundedImageView icon = popupview.findViewById(R.id.app_icon);
        TextView title = popupview.findViewById(R.id.title_tv);
        TextView subtitle = popupview.findViewById(R.id.desc_tv);
        TextView button = popupview.findViewById(R.id.down_btn);
        button.setTag(RewardedVideoClickEvent.ClickArea.FBBANNERBUTTON);
        button.setOnClickListener(activity);
        // Converts 8 dp to pixels for the icon's corner radius (unit 1 is dip); for example, 8 dp
        // becomes 24 px at density 3.0.
        icon.setRadius((int) TypedValue.applyDimension(1, 8f, activity.getResources().getDisplayMetrics()));
        if (info.getAdAvatar() != null) {
            Context applicationContext = activity.getApplicationContext();
            String url = info.getAdAvatar().getImage();
            // Loads the avatar into the icon through weak references, so the pending request does
            // not keep the view alive. With no avatar, the icon keeps its layout default.
            DrawableDecoder decoder = new DrawableDecoder(null);
            ImageRequest request = new ImageRequest<>(applicationContext, url, 0, 0, decoder);
            request.targetView = new WeakReference<>(icon);
            request.callback = new WeakReference<>(null);
            request.load();
        }
        // A missing title or description hides its view, but a missing button text leaves the
        // layout's own text in place.
        if (info.getTitle() != null) {
            title.setText(info.getTitle().getText());
        } else {
            title.setVisibility(View.GONE);
        }
        if (info.getDesc() != null) {
            subtitle.setText(info.getDesc().getText());
        } else {
            subtitle.setVisibility(View.GONE);
        }
        if (info.getButton() != null) {
            button.setText(info.getButton().getText());
        }
        // N is shown on the next line without a null check, so this call must leave a window in N.
        activity.a(popupview, 32, LinearLayout.LayoutParams.WRAP_CONTENT);
        activity.N.showAtLocation(activity.c, Gravity.BOTTOM, 0, 0);
        activity.P = true;
    }
}
