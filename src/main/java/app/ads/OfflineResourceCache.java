/*
 * Stores offline web resources as files in a cache directory, each named by
 * OfflineWebCache.hashName of its url, beside a "_headers" file that holds the response headers as
 * JSON plus a Response-Time in epoch seconds. Freshness comes from those headers: the
 * Cache-Control max-age added to Response-Time. findResource returns a cached file only when its
 * length matches any stored Content-Length. removePage deletes a page's html, sub-resource and
 * header files along with its stored config, and removeStaleFiles deletes files that no config
 * refers to.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import com.google.common.io.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfflineResourceCache {
    private static final String TAG = "OfflineStore";

    public final Context context;
    public final OfflineConfigManager configStore;
    public final String cacheDir;

    public OfflineResourceCache(Context context, OfflineConfigManager configStore) {
        this.context = context;
        this.configStore = configStore;

        this.cacheDir = OfflineWebCache.getCacheDirectory(context);
    }

    /**
     * Overwrites any existing file for the url and returns its path, or null when writing fails;
     * data must be non-null.
     */
    public String saveResource(String fileUrl, byte[] data) {
        String cacheName = OfflineWebCache.hashName(fileUrl, true);
        String filePath = this.cacheDir + File.separator + cacheName;
        File file = new File(filePath);
        try {
            int size = data.length;
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file, false);
                out.write(data, 0, size);
                out.close();
            } catch (Throwable th) {
                // The stream is closed before the throwable moves on: IOExceptions reach the outer
                // catch and return null, and other throwables propagate to the caller.
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                    }
                }
                throw th;
            }
            try {
                out.close();
            } catch (IOException e) {
            }
            UrlUtils.stripQuery(fileUrl);
            return filePath;
        } catch (IOException e2) {
            e2.printStackTrace();
            return null;
        }
    }

    /**
     * Headers are stored as a JSON object that maps each name to an array of its values; null keys
     * are skipped because JSON keys must be strings.
     */
    public void saveHeaders(String fileUrl, Map<String, List<String>> headers) {
        JSONObject jsonObj = new JSONObject();
        for (String key : headers.keySet()) {
            if (key != null) {
                List<String> values = headers.get(key);
                JSONArray arr = new JSONArray(values);
                try {
                    jsonObj.put(key, arr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // The Response-Time from an earlier save is kept while that copy is still fresh, so
        // rewriting headers does not restart the freshness clock. For example, a first save at
        // 1000 with max-age=600 still expires at 1600 after a re-save at 1300.
        Map<String, List<String>> cachedHeaders = readHeaders(fileUrl);
        int responseTime = isCacheExpired(fileUrl) ? 0 : getResponseTime(cachedHeaders);
        if (responseTime == 0) {
            // The first save, one after an unreadable Response-Time, or one after the earlier
            // copy expired stamps the current time.
            responseTime = (int) (System.currentTimeMillis() / 1000);
        }
        List<String> lm = new ArrayList<>();
        // Response-Time is stored as a one-element string array like the other headers, so
        // readHeaders and getResponseTime parse it the same way.
        lm.add(String.valueOf(responseTime));
        try {
            jsonObj.put("Response-Time", new JSONArray(lm));
        } catch (JSONException e2) {
        }
        // Keep the previously cached Content-Type when the new headers lack it
        if (cachedHeaders != null) {
            for (Map.Entry<String, List<String>> entry : cachedHeaders.entrySet()) {
                // The cached key is matched case-insensitively, and at most one entry is copied,
                // only when the new headers have no "Content-Type" key of their own.
                if (entry.getValue() == null || !"Content-Type".equalsIgnoreCase(entry.getKey())
                        || jsonObj.has("Content-Type")) {
                    continue;
                }
                JSONArray arr = new JSONArray(entry.getValue());
                try {
                    jsonObj.put("Content-Type", arr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        File localFile = headersFile(this.cacheDir, fileUrl);
        String headerJson = jsonObj.toString();
        try {
            // Writes the whole JSON as UTF-8 over any earlier headers file; an IOException is
            // printed and the method returns normally.
            Files.asCharSink(localFile, Charset.forName("utf-8")).write(headerJson);
            UrlUtils.stripQuery(fileUrl);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the cached file for the url, or null when no path is found or the file's size
     * disagrees with a stored Content-Length.
     */
    public File findResource(String fileUrl) {
        File file = null;
        String filePath = OfflineWebCache.getCachedFilePath(this.cacheDir, fileUrl, false);
        if (filePath == null) {
            return null;
        }
        Map<String, List<String>> headers = readHeaders(fileUrl);
        String contentLength = null;
        if (headers != null) {
            Iterator<Map.Entry<String, List<String>>> it = headers.entrySet().iterator();
            while (true) {
                if (it.hasNext()) {
                    Map.Entry<String, List<String>> entry = it.next();
                    String key = entry.getKey();
                    List<String> values = entry.getValue();
                    // Uses the first non-empty Content-Length entry, matched case-insensitively,
                    // and reads only its first value.
                    if (values != null && values.size() != 0 && key.equalsIgnoreCase("Content-Length")) {
                        contentLength = (String) values.get(0);
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // A missing or non-numeric Content-Length leaves cl at 0, which skips the size check and
        // accepts the file.
        long cl = 0;
        if (contentLength != null) {
            try {
                cl = Long.parseLong(contentLength);
            } catch (Exception e) {
                cl = 0;
            }
        }
        File result = new File(filePath);
        // Example: a Content-Length of 2048 with a 2000-byte file logs the mismatch and returns
        // null.
        if (cl != 0 && cl != result.length()) {
            Log.e(TAG, String.format(Locale.ENGLISH, "findResourceCache error, file length: (%d) != contentLength: (%d)", Long.valueOf(result.length()), Long.valueOf(cl)));
        } else {
            file = result;
        }
        return file;
    }

    /**
     * A url counts as expired unless its stored headers give a positive max-age and a positive
     * Response-Time, and the current epoch second is no later than their sum.
     */
    public boolean isCacheExpired(String fileUrl) {
        Map<String, List<String>> headers = readHeaders(fileUrl);
        if (headers == null) {
            Log.w(TAG, "isCacheExpired, headers is null.");
            return true;
        }
        int maxAge = 0;
        Iterator<Map.Entry<String, List<String>>> it = headers.entrySet().iterator();
        boolean out = false;
        while (it.hasNext()) {
            Map.Entry<String, List<String>> entry = it.next();
            String key = entry.getKey();
            List<String> values = entry.getValue();
            if (values != null && values.size() != 0 && key.equalsIgnoreCase("Cache-Control")) {
                // The last Cache-Control header wins; without a readable max-age it counts as 0
                maxAge = 0;
                String value = values.get(0);
                if (value == null) {
                    continue;
                }
                // Directives are lowercased, split on commas and trimmed, and only an exact
                // max-age=N counts, so s-maxage or a quoted value gives 0. Example: "public,
                // Max-Age=600" yields 600.
                String[] split = value.toLowerCase().split(",");
                Pattern p = Pattern.compile("^max-age=(\\d+)$");
                for (String part : split) {
                    Matcher m = p.matcher(part.trim());
                    if (m.find()) {
                        try {
                            maxAge = Integer.parseInt(m.group(1));
                            break;
                        } catch (Exception e) {
                            // try the next directive
                        }
                    }
                }
            }
        }
        int responseTime = getResponseTime(headers);
        // Example: a Response-Time of 1000 with max-age 600 is fresh through second 1600 and
        // expired from 1601; "no-cache" alone gives max-age 0, so it always counts as expired.
        if (maxAge > 0 && responseTime > 0 && ((int) (System.currentTimeMillis() / 1000)) <= responseTime + maxAge) {
            out = false;
        } else {
            out = true;
        }
        UrlUtils.stripQuery(fileUrl);
        return out;
    }

    /**
     * Returns false only when no config exists for htmlUrl, and true otherwise, even when some
     * deletions fail.
     */
    public boolean removePage(String htmlUrl) {

        OfflineConfig config = this.configStore.getConfig(htmlUrl);
        if (config == null) {
            Log.e(TAG, "removePage error: config not found.");
            return false;
        }
        OfflineConfig.AssetConfig htmlResource = config.getHtml();
        if (!(htmlResource == null || htmlResource.getPath() == null)) {
            String htmlPath = htmlResource.getPath();
            // Files are deleted by base name through OfflineWebCache, and each resource's header
            // file name is its path with "_headers" appended.
            String htmlCacheFileName = new File(htmlPath).getName();
            OfflineWebCache.deleteCacheFile(this.context, htmlCacheFileName);
            String headerFileName = new File(headersFileName(htmlPath)).getName();
            OfflineWebCache.deleteCacheFile(this.context, headerFileName);
        }
        List<OfflineConfig.AssetConfig> subResources = config.getResources();
        if (subResources != null) {
            for (OfflineConfig.AssetConfig rescConfig : subResources) {
                String subPath = rescConfig.getPath();
                if (subPath != null) {
                    String resourceCacheFileName = new File(subPath).getName();
                    OfflineWebCache.deleteCacheFile(this.context, resourceCacheFileName);
                    String headerFileName2 = new File(headersFileName(subPath)).getName();
                    OfflineWebCache.deleteCacheFile(this.context, headerFileName2);
                }
            }
        }
        // Delete the stored page config and drop it from the in-memory configs
        boolean deleted = false;
        if (htmlUrl != null && htmlUrl.length() != 0) {
            // The config file is looked up in the directory OfflineWebCache gives for the config
            // store's context, under OfflineConfigStore.configFileName(htmlUrl).
            String configDir = OfflineWebCache.getCacheDirectory(this.configStore.store.context);
            if (configDir == null) {
                Log.e("OfflineConfigStore", "deleteConfig error: cachePath is null.");
            } else {
                String configName = OfflineConfigStore.configFileName(htmlUrl);
                File configFile = new File(configDir + File.separator + configName);
                if (configFile.exists()) {
                    deleted = configFile.delete();
                } else {
                    Log.e("OfflineConfigStore", "deleteConfig error: file '" + configName + "' not exists.");
                }
            }
            if (deleted) {
                // The in-memory map is keyed by UrlUtils.stripQuery(htmlUrl), and the entry is
                // dropped only when the file was actually deleted.
                this.configStore.configs.remove(UrlUtils.stripQuery(htmlUrl));
            }
        }
        return true;
    }

    /**
     * Appends "_headers" to a resource path; for example "/cache/ab12" gives
     * "/cache/ab12_headers".
     */
    public static String headersFileName(String resPath) {
        return resPath + "_headers";
    }

    /**
     * Returns the first parseable Response-Time value in epoch seconds. It returns 0 for null
     * headers, a missing header or a non-numeric value, and callers treat 0 as unknown.
     */
    public static int getResponseTime(Map<String, List<String>> headers) {
        if (headers == null) {
            return 0;
        }
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            String key = entry.getKey();
            List<String> values = entry.getValue();
            if (values != null && values.size() != 0 && key.equalsIgnoreCase("Response-Time")) {
                try {
                    return Integer.parseInt(values.get(0));
                } catch (Exception e) {
                }
            }
        }
        return 0;
    }

    /**
     * Derives the headers file from the url alone, giving the same name saveResource uses for the
     * body plus "_headers".
     */
    public static File headersFile(String directory, String fileUrl) {
        String name = OfflineWebCache.hashName(fileUrl, true);
        return new File(directory,
                name + "_headers");
    }

    /**
     * Returns null when the headers file is missing, unreadable or not a JSON object; entries
     * whose value is not an array are skipped.
     */
    public Map<String, List<String>> readHeaders(String fileUrl) {
        File file = headersFile(this.cacheDir, fileUrl);
        if (!file.exists()) {
            return null;
        }
        String content = null;
        try {
            content = Files.asCharSource(file, Charset.forName("utf-8")).read();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (content == null) {
            return null;
        }
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObj == null) {
            return null;
        }
        Map<String, List<String>> headers = new HashMap<>();
        Iterator<String> it = jsonObj.keys();
        while (it.hasNext()) {
            String k = it.next();
            JSONArray lm = jsonObj.optJSONArray(k);
            if (lm != null) {
                List<String> values = new ArrayList<>();
                for (int i = 0; i < lm.length(); i++) {
                    String s = lm.optString(i);
                    if (s != null) {
                        values.add(s);
                    }
                }
                headers.put(k, values);
            }
        }
        return headers;
    }

    /**
     * Collects every path a config refers to, plus each path's "_headers" sibling, then deletes
     * each file in the cache directory outside that set. Files ending in "_config" are always
     * kept. Because the method is synchronized, two sweeps on the same instance cannot run at
     * once.
     */
    public final synchronized void removeStaleFiles() {
        Collection<OfflineConfig> configs = this.configStore.getAllConfigs();
        HashSet<String> usedNames = new HashSet<>();
        String name;
        for (OfflineConfig config : configs) {
            if (!(config.getHtml() == null || config.getHtml().getPath() == null)) {
                name = config.getHtml().getPath();
                usedNames.add(name);
                usedNames.add(headersFileName(name));
            }
            List<OfflineConfig.AssetConfig> resources = config.getResources();
            if (resources != null) {
                for (OfflineConfig.AssetConfig resource : resources) {
                    if (!(resource == null || resource.getPath() == null)) {
                        name = resource.getPath();
                        usedNames.add(name);
                        usedNames.add(headersFileName(name));
                    }
                }
            }
        }
        String cacheDir = OfflineWebCache.getCacheDirectory(this.context);
        if (cacheDir != null) {
            File[] children = new File(cacheDir).listFiles();
            if (children != null) {
                for (File child : children) {
                    name = child.getAbsolutePath();
                    if (!name.endsWith("_config") && !usedNames.contains(name)) {
                        child.delete();
                    }
                }
            }
        }
    }
}
