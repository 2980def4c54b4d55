package app.interstitial;

import androidx.appcompat.app.AppCompatActivity;

import app.AppResult;
import app.interstitial2.BigImageInterstitial;
import app.interstitial2.FullImageInterstitial;
import app.interstitial2.HorizontalVideoInterstitial;
import app.interstitial2.SmallImageInterstitial;
import app.interstitial2.TextInterstitial;
import app.interstitial2.VerticalVideoInterstitial;
import ads.host.AdActivityHolder;

/**
 * Interstitial layout kinds. Each constant maps to exactly one holder class in createAdView.
 */
public enum AdFormat {
    TEXT_ONLY,
    VERTICAL_VIDEO,
    HORIZONTAL_VIDEO,
    FULL_IMAGE,
    BIG_IMAGE,
    SMALL_IMAGE;

    /**
     * Create an ad holder with the selected type
     *
     * @param activity   The activity to show the ad.
     * @param holderId   The id handed to the holder
     * @param appAdModel The ad data
     * @return The holder of ad.
     */
    public AdActivityHolder createAdView(AppCompatActivity activity, int holderId, AppResult appAdModel) {
        // A new constant needs its own case here, or createAdView throws at runtime.
        switch (this) {
            case TEXT_ONLY:
                return new TextInterstitial(activity, holderId, appAdModel);
            case VERTICAL_VIDEO:
                return new VerticalVideoInterstitial(activity, holderId, appAdModel);
            case HORIZONTAL_VIDEO:
                return new HorizontalVideoInterstitial(activity, holderId, appAdModel);
            case FULL_IMAGE:
                return new FullImageInterstitial(activity, holderId, appAdModel);
            case BIG_IMAGE:
                return new BigImageInterstitial(activity, holderId, appAdModel);
            case SMALL_IMAGE:
                return new SmallImageInterstitial(activity, holderId, appAdModel);
        }
        // Java does not treat this switch as exhaustive, so the throw is required; it runs only
        // for a constant without a case.
        throw new RuntimeException("Not support ad type: " + this.name());
    }
}
