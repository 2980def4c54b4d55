package bannerspec;

/**
 * Content of a cross-promotion banner: IMAGE shows the ad's banner image, any other type its icon and texts.
 */
public enum BannerType {
    NORMAL,
    IMAGE
}
