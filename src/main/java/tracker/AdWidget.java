package tracker;

/**
 * An in-house ad view the SDK's callbacks report on (InteractiveAdView).
 */
public interface AdWidget {
}
