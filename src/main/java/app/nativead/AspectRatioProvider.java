package app.nativead;

/**
 * Width-to-height ratio of a loaded native ad's media.
 */
public interface AspectRatioProvider {
    float getAspectRatio();
}
