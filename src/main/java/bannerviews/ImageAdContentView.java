package bannerviews;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import ads.mediation.AdSize2;
import app.AppResult;
import app.banner.BannerView;

/**
 * Banner content showing the ad's banner image over the whole banner.
 */
public class ImageAdContentView extends AdContentView {
    public ImageAdContentView(Context context, AppResult ad, AdSize2 size, BannerView banner) {
        super(context, ad, banner);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Glide.with(context).load(ad.bannerUrl).into(image);
    }
}
