package ad.video;

/**
 * Reports an ad item's display (AdDataItem.tracker).
 */
public interface BannerBinder {
}
