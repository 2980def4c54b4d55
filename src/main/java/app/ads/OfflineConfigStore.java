/*
 * Stores per-page offline configs as JSON files in the web cache directory and watches that
 * directory for changes. Each file is named from a hash of the HTML asset URL plus a "_config"
 * suffix. saveConfig merges a new config with any copy already on disk, writes the result and
 * stamps it with the file's modification time; readConfig parses a file and stamps it the same
 * way. The nested observer handles config files that are written or deleted. On a write it asks
 * the manager, reached through listener, to reload asynchronously; on a delete it drops the loaded
 * entry. The observer casts listener to OfflineConfigManager.ConfigUpdateListener.
 */
package app.ads;

import android.content.Context;
import android.os.FileObserver;
import android.util.Log;

import com.google.common.io.Files;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public class OfflineConfigStore {

    /**
     * Declares no methods; the observer reaches the manager only by casting listener to
     * OfflineConfigManager.ConfigUpdateListener.
     */
    public interface ConfigChangeListener {
    }

    public class ConfigFileObserver extends FileObserver {

        public ConfigFileObserver(String path) {
            // The mask limits callbacks to files closed after writing, files created and files
            // deleted inside the watched directory.
            super(path, FileObserver.CLOSE_WRITE | FileObserver.CREATE | FileObserver.DELETE);
        }

        @Override public void onEvent(int event, String path) {
            // path is relative to the watched directory, so only names ending in "_config" are
            // handled and other cached files there are ignored.
            if (!(path != null && path.endsWith("_config"))) {
                return;
            }

            if (event == FileObserver.CREATE) {
                // nothing to do on creation
            } else if (event == FileObserver.CLOSE_WRITE) {
                if (listener == null) {
                    return;
                }

                OfflineConfigManager.ConfigUpdateListener updater = (OfflineConfigManager.ConfigUpdateListener)listener;
                String key = OfflineConfigManager.findConfigKey(updater.manager, path);

                // A null key means the manager does not track this file yet, so the reload below
                // runs with no timestamp check.
                if (key != null) {
                    OfflineConfig current = updater.manager.configs.get(key);
                    File file = updater.manager.store.getConfigFile(path);

                    // only reload when the file is newer than the loaded config
                    if (current == null || file == null || current.lastModified >= file.lastModified()) {
                        return;
                    }

                    String.format("update config from: %s(%d), current(%d)", path, file.lastModified(),
                            current.lastModified);
                }

                // Reached for untracked config files and for files newer than the loaded copy.
                OfflineConfigManager.asyncUpdateConfig(updater.manager, path);
            } else if (event == FileObserver.DELETE) {
                if (listener == null) {
                    return;
                }

                OfflineConfigManager.ConfigUpdateListener updater = (OfflineConfigManager.ConfigUpdateListener)listener;
                String key = OfflineConfigManager.findConfigKey(updater.manager, path);

                if (key != null) {
                    // Only the in-memory entry is dropped; nothing on disk is touched.
                    updater.manager.configs.remove(key);
                }
            }
        }
    }

    public Context context;
    public Gson gson;

    public ConfigChangeListener listener;

    // a FileObserver without a live reference stops once it is garbage collected
    private ConfigFileObserver observer;

    public OfflineConfigStore(Context context) {
        this.context = context;

        GsonBuilder builder = new GsonBuilder();
        // Maps camelCase Java fields to lower_case_with_underscores JSON keys, for example
        // lastModified to last_modified.
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        gson = builder.create();

        // With no cache directory no observer is created, so later file changes are not picked up.
        String cache = OfflineWebCache.getCacheDirectory(this.context);
        if (cache != null) {
            observer = new ConfigFileObserver(cache);
            observer.startWatching();
        }
    }

    /**
     * Returns null when the file cannot be read or its JSON does not parse.
     */
    public final OfflineConfig readConfig(File file) {
        OfflineConfig config;
        String json;

        try {
            json = Files.asCharSource(file, Charset.forName("utf-8")).read();
        } catch (IOException exception) {
            exception.printStackTrace();
            return null;
        }

        try {
            config = gson.fromJson(json, OfflineConfig.class);

            if (config != null) {
                // The timestamp comes from the file rather than the JSON and is the value the
                // observer compares against.
                config.lastModified = file.lastModified();
            }
        } catch (Exception exception) {
            return null;
        }

        return config;
    }

    /**
     * Needs an HTML asset, because its URL names the file, so every config for one URL shares a
     * file. Returns the saved, possibly merged config, or null on any failure.
     */
    public OfflineConfig saveConfig(OfflineConfig config) {
        OfflineConfig.AssetConfig htmlAssetConfig = config.getHtml();
        OfflineConfig pageConfig = null;

        if (htmlAssetConfig == null) {
            Log.e("OfflineConfigStore", "saveConfig error: htmlAssetConfig is null.");
            return null;
        }

        String cachePath = OfflineWebCache.getCacheDirectory(context);

        if (cachePath == null) {
            Log.e("OfflineConfigStore", "saveConfig error: cachePath is null.");
            return null;
        }

        String cacheFileName = OfflineConfigStore.configFileName(htmlAssetConfig.getUrl());
        String filePath = cachePath + File.separator + cacheFileName;
        File file = new File(filePath);
        String json;

        if (file.exists()) {
            pageConfig = readConfig(file);

            if (pageConfig != null) {
                config.toString();
                pageConfig.toString();

                // combine the new config with the one already on disk
                config = config.merge(pageConfig);
            }
        }

        config.toString();

        json = gson.toJson(config);

        if (json == null) {
            Log.e("OfflineConfigStore", "saveConfig error: convert config to json error.");
            return null;
        }

        try {
            Files.asCharSink(file, Charset.forName("utf-8")).write(json);
        } catch (IOException exception) {
            Log.e("OfflineConfigStore", "saveConfig error", exception);
            return null;
        }

        // Stamped after the write so it matches what readConfig would report for this file.
        config.lastModified = file.lastModified();
        file.getName();

        return config;
    }

    /**
     * The "_config" suffix is what the observer filters on; the hash part comes from
     * OfflineWebCache.hashName with its flag set to true.
     */
    public static String configFileName(String url) {
        return OfflineWebCache.hashName(url, true) + "_config";
    }

    /**
     * asset is a name relative to the cache directory. Returns null when there is no directory,
     * the file is missing or the path is a directory.
     */
    public File getConfigFile(String asset) {
        String cache = OfflineWebCache.getCacheDirectory(context);

        if (cache == null) {
            return null;
        }

        File file = new File(cache, asset);

        if (file.exists() && file.isFile()) {
            return file;
        }

        return null;
    }
}
