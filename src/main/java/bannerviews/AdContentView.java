package bannerviews;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.FrameLayout;

import app.AppResult;
import app.banner.BannerView;

/**
 * Content of a cross-promotion banner for one ad. A click tells the banner's listener and opens the ad's click URL.
 */
public abstract class AdContentView extends FrameLayout {
    public final AppResult ad;
    public final BannerView banner;

    public AdContentView(Context context, AppResult ad, BannerView banner) {
        super(context);
        this.ad = ad;
        this.banner = banner;
        setOnClickListener(v -> {
            if (banner.adListener != null) banner.adListener.onAdClicked();
            openClickUrl(getContext(), ad.clickUrl);
        });
    }

    /** Opens a cross-promotion ad's click URL (store page or site). */
    public static void openClickUrl(Context context, String clickUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void destroy() {
        removeAllViews();
    }
}
