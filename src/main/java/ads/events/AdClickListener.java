package ads.events;

/**
 * Events of one in-house full-screen ad session, registered in AdRegistry under its session id.
 */
public interface AdClickListener {
    void onAdImpression();

    void onAdClicked();

    void onAdDismissed();
}
