package ads.network;

/**
 * The ad unit grouped by ad network.
 *
 */
public class NetworkUnit {
    /**
     * the ad network.
     */
    public final AdNetwork network;
    /**
     * the ad unit.
     */
    public final String unitId;

    /**
     * Pairs one network with one unit id; neither is checked for null.
     */
    public NetworkUnit(AdNetwork n, String unit) {
        this.network = n;
        this.unitId = unit;
    }

}
