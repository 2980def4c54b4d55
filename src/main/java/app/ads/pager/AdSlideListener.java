package app.ads.pager;

/**
 * Told when a slide of an in-house ad's image pager is tapped.
 */
public interface AdSlideListener {
    void onSlideClicked();
}
