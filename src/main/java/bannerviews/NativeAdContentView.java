package bannerviews;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ads.interstitial.AdsUtils;
import ads.mediation.AdSize2;
import app.AppResult;
import app.banner.BannerView;

/**
 * Banner content in a row: the app icon, its title and description, and the call-to-action button.
 */
public class NativeAdContentView extends AdContentView {
    public NativeAdContentView(Context context, AppResult ad, AdSize2 size, BannerView banner) {
        super(context, ad, banner);
        int pad = AdsUtils.INSTANCE.dpToPx(context, 8f);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);

        ImageView icon = new ImageView(context);
        int iconSize = AdsUtils.INSTANCE.dpToPx(context, 48f);
        row.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        Glide.with(context).load(ad.iconUrl).into(icon);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, pad, 0);
        TextView title = new TextView(context);
        title.setText(ad.title);
        title.setMaxLines(1);
        TextView description = new TextView(context);
        description.setText(ad.description);
        description.setMaxLines(2);
        texts.addView(title);
        texts.addView(description);
        row.addView(texts, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        Button action = new Button(context);
        action.setText(ad.callToAction);
        action.setOnClickListener(v -> performClick());
        row.addView(action);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
