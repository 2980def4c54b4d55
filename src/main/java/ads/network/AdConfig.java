/*
 * Parses the ad configuration JSON into network initialization parameters and groups of ad units.
 * fromJson reads the optional "initParams" array, turning each entry's network code and
 * string-encoded "params" object into an InitParam with a Bundle, then reads the optional "units"
 * array, where each group has an "id" and a list of network and unit pairs. Missing top-level
 * arrays yield empty lists, while a missing or malformed field inside an entry throws
 * JSONException.
 */
package ads.network;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ad configurations.
 *
 */
public class AdConfig {

    public final List<InitParam> initParams;
    public final List<UnitGroup> units;

    public AdConfig(List<InitParam> initParams, List<UnitGroup> units) {
        System.currentTimeMillis();
        this.initParams = initParams;
        this.units = units;
    }

    public static AdConfig fromJson(JSONObject json) throws JSONException {
        JSONArray mediumAlus = json.optJSONArray("initParams");
        ArrayList<InitParam> initParams = new ArrayList<>();
        if (mediumAlus != null) {
            for (int i = 0; i < mediumAlus.length(); i++) {
                JSONObject o = mediumAlus.getJSONObject(i);
                // Unknown network codes fall back to INHOUSE through fromCode rather than failing
                // the parse.
                AdNetwork platform = AdNetwork.fromCode(o.getString("network"));
                // "params" holds a JSON object encoded as a string
                String paramString = o.getString("params");
                // E.g. "params":"{\"k\":\"v\"}" is parsed a second time here and yields a Bundle
                // holding k = "v".
                JSONObject json2 = new JSONObject(paramString);
                Bundle params = new Bundle();
                Iterator<String> keys = json2.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // getString coerces non-string values, so a number 5 is stored in the Bundle
                    // as the string "5".
                    String value = json2.getString(key);
                    params.putString(key, value);
                }
                initParams.add(new InitParam(platform, params));
            }
        }
        JSONArray adAlu = json.optJSONArray("units");
        ArrayList<UnitGroup> units = new ArrayList<>();
        if (adAlu != null) {
            for (int i = 0; i < adAlu.length(); i++) {
                JSONObject o = adAlu.getJSONObject(i);
                String id = o.getString("id");
                ArrayList<NetworkUnit> unitsForPlatform = new ArrayList<>();
                // Each group must contain a "units" array; unlike the top-level arrays it is
                // required and its absence throws.
                JSONArray arrayUnits = o.getJSONArray("units");
                for (int j = 0; j < arrayUnits.length(); j++) {
                    JSONObject jsonUnit = arrayUnits.getJSONObject(j);
                    NetworkUnit alu = new NetworkUnit(AdNetwork.fromCode(jsonUnit.getString("network")), jsonUnit.getString("unit"));
                    unitsForPlatform.add(alu);
                }
                units.add(new UnitGroup(id, unitsForPlatform));
            }
        }
        return new AdConfig(initParams, units);
    }



}
