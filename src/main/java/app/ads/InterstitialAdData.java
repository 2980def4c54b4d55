package app.ads;

/**
 * The ad object of style "12" (AdType.REWARDED_VIDEO4). Written for the in-house SDK's type table;
 * its assets belong to the rewarded video show screen.
 */
public class InterstitialAdData extends AdObject {
}
