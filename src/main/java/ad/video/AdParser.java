package ad.video;

/**
 * Parses a fetched ad into a loadable item (ads.interstitial2.AdFormatParser); a video loader's owner.
 */
public interface AdParser {
}
