package ads.network;

import java.util.List;

/**
 * The ad unit group.
 *
 */
public class UnitGroup {
    /**
     * The unit id, to get the ad unit.
     */
    public final String id;
    /**
     * The ad units.
     */
    public final List<NetworkUnit> units;

    /**
     * The list is stored as passed, not copied, so later changes to it show here.
     */
    public UnitGroup(String id, List<NetworkUnit> config) {
        this.id = id;
        this.units = config;
    }

}
