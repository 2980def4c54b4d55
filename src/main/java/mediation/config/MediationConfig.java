/*
 * Supplies the raw and parsed mediation config that ConfigLoadTask chains together: server, then
 * cache file, then bundled asset. fetchRemoteConfig builds its query from the package name, a
 * country code and the app version, where loadCountryCode keeps a geo-lookup answer in shared
 * preferences and falls back to the device locale. The cache file and the bundled asset share the
 * name mediation.json, and parseConfig turns whichever text was chosen into an AdConfig. The read
 * methods catch their I/O and JSON failures, print them, and return null, empty text or a fallback
 * value instead of throwing.
 */
package mediation.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import ads.network.AdConfig;
import com.antivirusmaster.oneboostcleaner.R;

/**
 * Loads the mediation ad config from the server, the cache file or the bundled asset.
 */
public class MediationConfig {
    /**
     * Posts work to the background thread "mediation-service", which the static block starts once
     * when the class loads.
     */
    public static final Handler workerHandler;
    /**
     * Posts to the main looper; ConfigLoadTask delivers each result through it.
     */
    public static final Handler mainHandler;

    static {
        HandlerThread ht = new HandlerThread("mediation-service");
        ht.start();
        workerHandler = new Handler(ht.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Receives a null config when every source failed or the chosen text did not parse.
     */
    public interface ConfigListener {
        void onConfigLoaded(AdConfig config);
    }

    /**
     * Returns a lower-case country code, trying the stored value, then a network lookup, then the
     * device locale.
     */
    public static String loadCountryCode(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("mediation", Context.MODE_PRIVATE);
        String countryCode = sharedPreferences.getString("countryCode", "");
        // An empty stored value counts as missing, so the lookup runs; a stored non-empty code is
        // never replaced by this method.
        if(!TextUtils.isEmpty(countryCode)) return countryCode;

        HttpURLConnection conn = null;
        BufferedReader reader = null;
        try {
            // The lookup host is a setting (R.string.ads_geo_server), by default this machine.
            URL url = new URL(context.getString(R.string.ads_geo_server) + "/json");
            conn = (HttpURLConnection) url.openConnection();
            // Only the connect phase is bounded; 10000 ms is 10 seconds.
            conn.setConnectTimeout(10000);
            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream stream = new BufferedInputStream(conn.getInputStream());
                reader = new BufferedReader(new InputStreamReader(stream));
                StringBuilder builder = new StringBuilder();
                for (String inputString; (inputString = reader.readLine()) != null; ) {
                    builder.append(inputString);
                }
                JSONObject jsonObject = new JSONObject(builder.toString());
                // A body without "countryCode" throws JSONException, which the catch turns into
                // the locale fallback.
                countryCode = jsonObject.getString("countryCode");
                // For example " US" becomes "us".
                countryCode = countryCode.toLowerCase(Locale.ENGLISH).trim();
                // apply writes in the background, so the method returns without waiting for the
                // disk.
                sharedPreferences.edit().putString("countryCode", countryCode).apply();
                return countryCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        // The locale result is not stored, so the next call tries the lookup again; for a locale
        // of en_US this gives "us", and a locale with no country gives "".
        String country = context.getResources().getConfiguration().locale.getCountry();
        return country.trim().toLowerCase(Locale.ENGLISH);
    }

    /**
     * Asks the server for config text and returns the body on HTTP 200, otherwise null.
     */
    public static String fetchRemoteConfig(Context context) {
        String packageName = context.getPackageName();
        HttpURLConnection conn = null;
        BufferedReader reader = null;
        try {
            // This may make its own network request first, so a cold call can make two requests in
            // a row.
            String countryCode = loadCountryCode(context);

            // If the package is not found, the query still goes out with versionCode=0.
            int versionCode = 0;
            try {
                versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Likewise the query falls back to versionName=nan.
            String versionName = "nan";
            try {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // The config host is a setting (R.string.ads_mediation_server), by default this machine.
            URL url = new URL(context.getString(R.string.ads_mediation_server) + "/api/mediation?packageName="+packageName+"&platform=android&countryCode="+countryCode+"&versionCode="+versionCode+"&versionName="+versionName);
            Log.w("MediationAd", "Request = " + url);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(10000);
            int responseCode = conn.getResponseCode();
            // Any other status skips the read and ends in the null return after the finally block
            // closes the connection.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream stream = new BufferedInputStream(conn.getInputStream());
                reader = new BufferedReader(new InputStreamReader(stream));
                StringBuilder builder = new StringBuilder();
                // readLine drops line breaks and the lines are joined with nothing between them,
                // so a multi-line body comes back as one line.
                for (String inputString; (inputString = reader.readLine()) != null; ) {
                    builder.append(inputString);
                }
                return builder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        return null;
    }

    /**
     * Reads the config shipped in the app assets, which ConfigLoadTask uses as the last source.
     */
    public static String loadBundledConfig(Context context) {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            InputStream is = context.getAssets().open("mediation.json");
            reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        // A missing asset gives "" rather than null, which ConfigLoadTask's isEmpty check treats
        // the same way.
        return sb.toString();
    }

    public static String loadCachedConfig(Context context) {
        File directory = context.getCacheDir();
        File file = new File(directory, "mediation.json");
        // With no cache file the result is null, so ConfigLoadTask moves on to the bundled asset.
        if(!file.exists()) return null;
        try {
            FileInputStream fis = new FileInputStream(file);
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // A break goes before every line, so the text begins with one; lines "a" and "b"
                // give "\na\nb", and JSONObject skips that leading break as whitespace.
                sb.append("\n").append(line);
            }
            fis.close();
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * ConfigLoadTask calls this only with non-empty server text, replacing any earlier cache
     * wholly.
     */
    public static void saveCachedConfig(Context context, String data) {
        try {
            File directory = context.getCacheDir();
            File file = new File(directory, "mediation.json");
            if(file.exists()) {
                file.delete();
            }
            FileOutputStream fos = new FileOutputStream(file);
            // Uses the platform default charset, the same one loadCachedConfig reads with.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fos);
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null text gives null at once; "" or malformed JSON throws JSONException in the constructor,
     * which is caught and also gives null.
     */
    public static AdConfig parseConfig(String rawConfig) {
        if (rawConfig == null) {
            return null;
        }
        try {
            JSONObject jsonConfig = new JSONObject(rawConfig);
            return AdConfig.fromJson(jsonConfig);
        } catch (JSONException ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
