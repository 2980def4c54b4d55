/*
 * Lists the supported ad networks with the lowercase codes used in configuration JSON, maps a code
 * back to a constant, and builds the matching mediation adapter. fromCode returns INHOUSE for any
 * code that matches no constant. createAdapter instantiates the adapter class for the constant and
 * returns null when construction throws, so callers have to check the result.
 */
package ads.network;

import fenreria.adapter.FenreRiaAdapter;
import adcolony.AdColonyNetworkAdapter;
import admobmediation.AdmobAdapter;
import mintegral.MintegralAdapter;
import pangle.PangleMediationAdapter;
import meta.adapter.MetaAdapter;
import applovin.AppLovinMediationAdapter;
import inhouse.InhouseAdapter;
import ironsource.IronSourceNetworkAdapter;
import liftoff.LiftoffAdapter;
import ads.mediation.MediationAdapter;

/**
 * the enumeration of 3rd ad networks.
 *
 */
public enum AdNetwork {

    ADMOB("admob"),
    META("meta"),
    APPLOVIN("applovin"),
    LIFTOFF("liftoff"),
    ADCOLONY("adcolony"),
    PANGLE("pangle"),
    IRONSOURCE("ironsource"),
    MINTEGRAL("mintegral"),
    FENRERIA("fenreria"),
    INHOUSE("inhouse");

    /**
     * Code as written in configuration; fromCode compares it ignoring case.
     */
    public final String code;

    AdNetwork(String c) {
        this.code = c;
    }

    /**
     * Looks up a network by its code, ignoring case; unknown codes map to INHOUSE.
     */
    public static AdNetwork fromCode(String c) {
        for (AdNetwork n : AdNetwork.values()) {
            if (n.code.equalsIgnoreCase(c)) {
                return n;
            }
        }
        // E.g. "AdMob" matches ADMOB above, while "unknown" or null match nothing, because
        // equalsIgnoreCase is false for null, and fall through to here.
        return INHOUSE;
    }

    public MediationAdapter createAdapter() {
        try {
            switch (this) {
                case ADMOB: {
                    return new AdmobAdapter();
                }
                case META: {
                    return new MetaAdapter();
                }
                case APPLOVIN: {
                    return new AppLovinMediationAdapter();
                }
                case LIFTOFF: {
                    return new LiftoffAdapter();
                }
                case ADCOLONY: {
                    return new AdColonyNetworkAdapter();
                }
                case PANGLE: {
                    return new PangleMediationAdapter();
                }
                case IRONSOURCE: {
                    return new IronSourceNetworkAdapter();
                }
                case MINTEGRAL: {
                    return new MintegralAdapter();
                }
                case FENRERIA: {
                    return new FenreRiaAdapter();
                }
                case INHOUSE: {
                    return new InhouseAdapter();
                }
                default: {
                    return null;
                }
            }
        } catch (Throwable e) {
            // Catching Throwable also covers errors, not only exceptions, so any failure while
            // constructing an adapter becomes a null result.
            e.printStackTrace();
            return null;
        }
    }

}
