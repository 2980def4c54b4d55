/*
 * Custom frame that shows an app ad's media as either nothing, one banner image or a horizontal
 * strip of images. setNativeAd stores the ad, picks the media type from the URLs that are present
 * and posts a NativeAdRefreshTask. onSizeChanged posts the same task whenever the height changes.
 * Both paths end in bindAd, which needs a stored ad and a non-zero height. A bind attempted before
 * layout therefore does nothing, and binding happens again once the view gets a height.
 */
package nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.antivirusmaster.oneboostcleaner.R;

import java.util.Random;

import app.AppResult;
import imagestrip.ImageStripAdapter;
import imagestrip.ImageStripAdapter.ImageStripHost;
import util.ViewUtils;

public class NativeAdView2 extends FrameLayout implements ImageStripHost
{
    public RecyclerView imageList;
    // 1: no media, 2: single banner image, 3: horizontal image strip
    public int adType = 1;
    public ImageView bannerImage;
    public AppResult nativeAd;

    public NativeAdView2(@NonNull Context context)
    {
        super(context);
        View inflate = inflate(getContext(), R.layout.inhouse_media_view_layout, this);
        imageList = inflate.findViewById(R.id.rv_image);
        bannerImage = inflate.findViewById(R.id.iv_banner);
    }

    /**
     * Static so that NativeAdRefreshTask can call it with the view. It returns early when there is
     * no ad or the height is zero, leaving the media views as they were.
     */
    public static void bindAd(NativeAdView2 view)
    {
        if (view.nativeAd == null)
        {
            return;
        }

        if (view.getHeight() == 0)
        {
            return;
        }

        // Hide both media views first; the branch below shows the one for the current type.
        if (view.imageList != null)
        {
            view.imageList.setVisibility(View.GONE);
        }
        if (view.bannerImage != null)
        {
            view.bannerImage.setVisibility(View.GONE);
        }

        if (view.adType == 3)
        {
            AppResult nativeAd = view.nativeAd;
            if (view.imageList != null)
            {
                // The view's current height is passed to the strip adapter, which is why binding
                // waits for a non-zero height.
                int height = view.getHeight();
                ImageStripAdapter imageStripAdapter = new ImageStripAdapter(height, view);
                imageStripAdapter.submitList(nativeAd.imageUrls);
                view.imageList.setVisibility(View.VISIBLE);
                // Each bind installs a new horizontal layout manager and adapter, replacing any
                // earlier ones.
                view.imageList.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
                view.imageList.setAdapter(imageStripAdapter);
            }
        }
        else if (view.adType == 2)
        {
            String url = view.nativeAd.bannerUrl;
            ImageView imageView = view.bannerImage;
            if (imageView != null)
            {
                imageView.setVisibility(VISIBLE);
                ViewUtils.loadImage(view.bannerImage, url);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a change in height triggers a rebind; a change in width alone leaves the media as
        // it was bound.
        if (h != oldh) {
            // Posting defers the bind to a later message on the UI thread instead of changing
            // child views during this layout pass.
            post(new NativeAdRefreshTask(this, 1));
        }
    }

    public void setNativeAd(AppResult associatedAd)
    {
        // A null ad is ignored, and the previously stored ad and type are kept.
        if (associatedAd == null) { return; }
        boolean missingBanner;
        boolean missingImages;
        int selectedType;
        nativeAd = associatedAd;
        if ((associatedAd.bannerUrl == null) || associatedAd.bannerUrl.isEmpty()) {
            missingBanner = true;
        } else {
            missingBanner = false;
        }
        if ((associatedAd.imageUrls == null) || associatedAd.imageUrls.isEmpty()) {
            missingImages = true;
        } else {
            missingImages = false;
        }
        // Images only gives type 3. A banner without images gives type 2 through the else branch,
        // because missingImages is true there.
        if (missingBanner && missingImages) {
            // Type 1 binds no media, so both media views stay hidden.
            selectedType = 1;
        } else if (missingBanner) {
            selectedType = 3;
        } else {
            // With both a banner and images available, pick one of them at random
            selectedType = missingImages ? 2 : new int[]{2, 3}[new Random().nextInt(2)];
        }
        adType = selectedType;
        // The bind is posted rather than run here, so the view may be laid out first; if its
        // height is still 0, the post from onSizeChanged does the binding.
        post(new NativeAdRefreshTask(this, 0));
    }

}
