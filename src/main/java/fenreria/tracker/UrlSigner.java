/*
 * Builds the signed upload URL that StatsUploader asks for, using the log settings in the latest
 * init response: scheme, host, path and secret. It may swap in a custom host, then appends an MD5
 * signature of the given path plus the secret. It returns null until a response with log settings
 * exists, when any part is empty, or when the URL won't parse.
 */
package fenreria.tracker;

import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.google.gson.JsonElement;

import app.ads.AdConfig;
import app.ads.StatsUploader;

public class UrlSigner implements StatsUploader.StatsConfig {

    public final Initializer initializer;

    public UrlSigner(Initializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public String buildSignedUrl(String path) {
        // Read on each call, so the URL follows whichever init response is current.
        AdConfig initResponse = initializer.loader.initResponse;
        if (initResponse != null && initResponse.getEasyLog() != null) {
            String scheme = initResponse.getEasyLog().getScheme();
            String host = initResponse.getEasyLog().getHost();
            String urlPath = initResponse.getEasyLog().getPath();
            String secret = initResponse.getEasyLog().getSecret();

            // change log host
            FunctionInfo config = ConfigHolder.CONFIG;
            String logHost;
            // A custom "easylog" host is used only when customHosts is set and the publisher flag
            // is not "0". The host must also contain a dot that is not its first character:
            // "log.host" is accepted, while "loghost" and ".host" are rejected.
            if (config.customHosts != null) {
                JsonElement status = SdkSettings.Holder.INSTANCE.publisherFlag;
                if (status != null && "0".equals(status.toString())) {
                    Log.e("PubSdk", "invalid publisher, don't use custom host");
                    logHost = null;
                } else {
                    logHost = config.customHosts.get("easylog");
                    if (logHost == null || !logHost.contains(".") || logHost.startsWith(".")) {
                        logHost = null;
                    }
                }
            } else {
                logHost = null;
            }
            if (logHost != null) {
                host = logHost;
            }

            // The check runs after the override, so a valid custom host can fill in an empty
            // configured host.
            if (TextUtils.isEmpty(scheme)
                    || TextUtils.isEmpty(host)
                    || TextUtils.isEmpty(urlPath)
                    || TextUtils.isEmpty(secret)) {
                return null;
            }

            String url = null;

            try {
                // A malformed scheme, host or path makes this return null instead of throwing. The
                // host may carry a port ("host:port").
                url = new URL(scheme + "://" + host + urlPath).toString();
            } catch (Exception ignore) {}

            if (url == null) {
                return null;
            }

            // A null path returns the URL unsigned. Otherwise the signature is the MD5 of path
            // followed by secret, encoded as UTF-8 and written as 32 lowercase hex characters.
            if (path != null) {
                String str = path.concat(secret);
                MessageDigest md = null;
                try {
                    md = MessageDigest.getInstance("MD5");
                    try {
                        md.update(str.getBytes("UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
                byte[] digest = md.digest();
                StringBuffer sigStr = new StringBuffer();
                for (int i = 0; i < digest.length; i++) {
                    // Each byte becomes two hex digits, high nibble first; for example, 0x3A gives
                    // "3" then "a".
                    sigStr.append(Character.forDigit((digest[i] & 0xF0) >> 4, 16));
                    sigStr.append(Character.forDigit(digest[i] & 0xF, 16));
                }
                url += "?sign=" + sigStr.toString();
            }
            return url;
        } else {
            return null;
        }
    }
}
