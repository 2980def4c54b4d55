package app.ads;

/**
 * The answer to a video preload request (ad.video.AdLoader, type 1).
 */
public class VideoAdResponse {
}
