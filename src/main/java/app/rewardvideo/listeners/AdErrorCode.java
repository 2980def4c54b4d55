/*
 * Defines fixed ad error codes in the 5001 to 5011 range as AdError2 values, and turns an
 * AdFailure's code and message into the same type. Both constructors pass 0 as the third AdError2
 * argument.
 */
package app.rewardvideo.listeners;

import ad.video.AdError2;
import fenreria.tracker.AdFailure;

public class AdErrorCode extends AdError2 {
    public static final AdErrorCode AD_TIMEOUT = new AdErrorCode(5001, "Ad timeout");
    public static final AdErrorCode AD_INVALID = new AdErrorCode(5002, "Ad invalid");
    public static final AdErrorCode NOT_FILL = new AdErrorCode(5003, "Not fill");

    public static final AdErrorCode NOT_INITIALIZED =
            new AdErrorCode(5010, "sdk is not initialize finished");

    public static final AdErrorCode INVALID_UNIT_ID = new AdErrorCode(5011, "Invalid UnitId");

    public AdErrorCode(int errorCode, String errorMsg) {
        super(errorCode, errorMsg, 0);
    }

    /**
     * Reads the failure's code and message as constructor arguments, so a null failure throws
     * NullPointerException before the superclass runs.
     */
    public AdErrorCode(AdFailure failure) {
        super(failure.getCode(), failure.getMessage(), 0);
    }
}
