// Stand-in for the Vungle (Liftoff) SDK 6 (com.vungle.warren, not served by Maven Central): only the
// members this app calls.
package com.vungle.warren;

public class AdConfig {
    public enum AdSize {
        BANNER, BANNER_SHORT, BANNER_LEADERBOARD, VUNGLE_MREC
    }
}
