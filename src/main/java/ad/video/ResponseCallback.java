package ad.video;

/**
 * Receives a video preload answer (ad.video.PreloadCallback).
 */
public interface ResponseCallback {
}
