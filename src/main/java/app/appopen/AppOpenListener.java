package app.appopen;

/**
 * The owner of a shown app-open ad, told through FullScreenContentCallback2 when it ends.
 */
public interface AppOpenListener {
}
