/*
 * Code-and-message failure handed to ad listeners; the icon controller builds ones such as 5000
 * for a failed image and 5003 or 5005 for failed requests.
 */
package interactive;


import fenreria.tracker.AdFailure;

public class AdError2 implements AdFailure {
    public final int code;
    public final String message;

    /**
     * Shared instance that loadAd logs when a unit is not accepted as a float-icon unit.
     */
    public static final AdError2 invalidUnitId = new AdError2(5011, "Invalid UnitId");

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return new StringBuilder("code: ").append(code).append(", message: ").append(message).toString();
    }
}
