package singlead;

import androidx.appcompat.app.AppCompatActivity;

import ads.host.AdActivityHolder;
import app.AppResult;
import app.ads.view.BigImageAdView;
import app.ads.view.FullImageAdView;
import app.ads.view.SmallImageAdView;
import app.ads.view.TextAdView;
import app.ads.view.VideoAdView;

/**
 * Layouts of a single in-house full-screen ad (the app-open formats); each builds its holder.
 */
public enum SingleAdViewType {
    TEXT_ONLY,
    VERTICAL_VIDEO,
    FULL_IMAGE,
    BIG_IMAGE,
    SMALL_IMAGE;

    public AdActivityHolder createController(AppCompatActivity activity, int id, AppResult adData) {
        switch (this) {
            case TEXT_ONLY:
                return new TextAdView(activity, id, adData);
            case VERTICAL_VIDEO:
                return new VideoAdView(activity, id, adData);
            case FULL_IMAGE:
                return new FullImageAdView(activity, id, adData);
            case BIG_IMAGE:
                return new BigImageAdView(activity, id, adData);
            default:
                return new SmallImageAdView(activity, id, adData);
        }
    }
}
