package mintegralutil;

import android.text.TextUtils;
import android.util.Pair;

import ad.video.AdError2;
import ads.listener.MediationAdLoader;

/**
 * A Mintegral unit in the mediation config is "placementId;unitId". A unit in another form fails the
 * load (the waterfall moves on) and gives null.
 */
public final class PlacementResolver {
    public static Pair<String, String> parsePlacement(String adUnitId, MediationAdLoader<?, ?> loader) {
        String[] ids = adUnitId == null ? new String[0] : adUnitId.split(";");
        if (ids.length != 2 || TextUtils.isEmpty(ids[0]) || TextUtils.isEmpty(ids[1])) {
            loader.onAdFailedToLoad(new AdError2("Invalid Mintegral unit = " + adUnitId + ", expected placementId;unitId."));
            return null;
        }
        return new Pair<>(ids[0], ids[1]);
    }
}
