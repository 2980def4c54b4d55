package ad.video;

/**
 * Holds what a parser made for a non-video ad.
 */
public interface AdHolder {
}
