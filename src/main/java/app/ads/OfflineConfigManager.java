/*
 * Keeps offline web configs in memory, keyed by html URL, and backs them with files in the offline
 * cache directory through OfflineConfigStore. The constructor scans that directory on the io
 * scheduler for files ending in _config. It clears local paths whose asset file or headers
 * companion is missing and rewrites those configs. It then fills the map on the app scheduler and
 * marks the OfflineManager ready. asyncUpdateConfig reloads one key through CacheFileFetcher and
 * ConfigUpdateConsumer. getConfig reads straight from disk, while updateConfig saves to disk and
 * refreshes the map.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.OfflineConfig.AssetConfig;
import app.rx.scheduler.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public class OfflineConfigManager {
    /**
     * Declares no methods; every shown use casts the instance to
     * OfflineManager.ConfigReadyListener to reach its OfflineManager.
     */
    public interface ConfigListener {
    }

    /** Reloads a config file that another process rewrote, drops one that was deleted. */
    public static class ConfigUpdateListener implements OfflineConfigStore.ConfigChangeListener {
        public final OfflineConfigManager manager;

        public ConfigUpdateListener(OfflineConfigManager manager) {
            this.manager = manager;
        }
    }

    /**
     * Keyed by html URL. The loader puts each config under getHtmlUrl() even when that is null,
     * which HashMap allows as a single null key.
     */
    public Map<String, OfflineConfig> configs = new HashMap<>();
    public OfflineConfigStore store;
    public ConfigListener listener;

    /**
     * Compares configFileName of each key with the argument, so a match means the argument equals
     * the key's derived file name, not the key itself. Returns the first match or null. It
     * iterates over an array copy of the keys.
     */
    public static String findConfigKey(OfflineConfigManager self, String htmlUrl) {
        String key = null;
        // 查找是否存在对应的key
        for (String s : self.configs.keySet().toArray(new String[0])) {
            if (TextUtils.equals(OfflineConfigStore.configFileName(s), htmlUrl)) {
                key = s;
                break;
            }
        }
        return key;
    }

    /**
     * CacheFileFetcher runs on an io thread, and its result is delivered on the app scheduler to
     * ConfigUpdateConsumer. Errors go to Functions.ON_ERROR_MISSING, which reports them to
     * RxJavaPlugins as OnErrorNotImplementedException.
     */
    public static void asyncUpdateConfig(final OfflineConfigManager self, final String key) {
        Observable.create(new CacheFileFetcher(self, key))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.getScheduler())
                .subscribe(new ConfigUpdateConsumer(self, key), Functions.ON_ERROR_MISSING);
    }

    public OfflineConfigManager(Context context) {
        store = new OfflineConfigStore(context);
        // The change listener is attached before loading starts.
        store.listener = new ConfigUpdateListener(this);
        // 先加载缓存的配置文件
        ObservableOnSubscribe<List<OfflineConfig>> source = new ObservableOnSubscribe<List<OfflineConfig>>() {
            @Override
            public void subscribe(ObservableEmitter<List<OfflineConfig>> emitter) {
                OfflineConfigStore configStore = OfflineConfigManager.this.store;
                String cachePath = OfflineWebCache.getCacheDirectory(configStore.context);
                ArrayList<OfflineConfig> loaded = null;
                // With no cache path, loaded stays null; only onComplete fires and the map is
                // never filled.
                if (cachePath != null) {
                    File dir = new File(cachePath);
                    if (dir.exists() && dir.isDirectory()) {
                        File[] files = dir.listFiles();
                        // listFiles returns null on an I/O error, which is treated like having no
                        // files at all.
                        if (files != null) {
                            loaded = new ArrayList<>();
                            for (File configFile : files) {
                                String name = configFile.getName();
                                // 本地资源文件缺失时清除其记录并重新保存配置
                                boolean valid = true;
                                // Only files ending in _config are parsed; a file that readConfig
                                // cannot turn into a config is skipped silently.
                                if (name != null && name.endsWith("_config")) {
                                    OfflineConfig config = configStore.readConfig(configFile);
                                    if (config != null) {
                                        AssetConfig html = config.getHtml();
                                        // If the main file or its companion file is missing, the
                                        // local path is cleared, so the asset counts as
                                        // not downloaded.
                                        if (html != null && html.getPath() != null) {
                                            String path = html.getPath();
                                            File file = new File(path);
                                            if (!file.exists() || !file.isFile()) {
                                                file.getPath();
                                                html.setPath(null);
                                                valid = false;
                                            }
                                            // The headers companion path is derived from the asset
                                            // path. A missing companion clears the path even when
                                            // the main file exists.
                                            File companion = new File(OfflineResourceCache.headersFileName(path));
                                            if (!companion.exists() || !companion.isFile()) {
                                                companion.getPath();
                                                html.setPath(null);
                                                valid = false;
                                            }
                                        }
                                        List<AssetConfig> resources = config.getResources();
                                        if (resources != null) {
                                            // Each resource gets the same two checks as the html
                                            // asset; continue skips the clearing only when the
                                            // companion file exists.
                                            for (AssetConfig resource : resources) {
                                                if (resource != null && resource.getPath() != null) {
                                                    String path = resource.getPath();
                                                    File file = new File(path);
                                                    if (!file.exists() || !file.isFile()) {
                                                        file.getPath();
                                                        resource.setPath(null);
                                                        valid = false;
                                                    }
                                                    File companion = new File(OfflineResourceCache.headersFileName(path));
                                                    if (companion.exists() && companion.isFile()) {
                                                        continue;
                                                    }
                                                    companion.getPath();
                                                    resource.setPath(null);
                                                    valid = false;
                                                }
                                            }
                                        }
                                        // The config is saved once, and only when at least one
                                        // path was cleared. Example: three resources with one
                                        // missing headers file means that one path is nulled,
                                        // valid becomes false, and one save follows.
                                        if (!valid) {
                                            configStore.saveConfig(config);
                                        }
                                        // Configs with cleared paths are still loaded, so the map
                                        // can hold partly downloaded configs.
                                        loaded.add(config);
                                    }
                                }
                            }
                        }
                    }
                }
                // An existing directory with no readable configs emits an empty list; the
                // subscriber then stores nothing and skips readiness because the size is 0.
                if (loaded != null) {
                    emitter.onNext(loaded);
                }
                emitter.onComplete();
            }
        };
        Observable.create(source)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.getScheduler())
                .subscribe(new Consumer<List<OfflineConfig>>() {
                    @Override
                    public void accept(List<OfflineConfig> list) {
                        for (OfflineConfig cfg : list) {
                            configs.put(cfg.getHtmlUrl(), cfg);
                        }

                        // Readiness is signalled only when at least one config was loaded.
                        if (listener != null && list.size() > 0) {
                            OfflineManager offlineManager = ((OfflineManager.ConfigReadyListener) listener).offlineManager;
                            offlineManager.configsReady = true;
                            if (offlineManager.waitingForConfigs) {
                                offlineManager.onConfigsReady();
                            }
                        }
                    }
                }, Functions.ON_ERROR_MISSING);
    }

    /**
     * Null or empty input returns null without logging. The query is stripped before the file name
     * is built, so two URLs differing only in their query share one file. Each call reads disk and
     * neither consults nor updates the configs map.
     */
    public OfflineConfig getConfig(String htmlUrl) {
        if (htmlUrl == null || htmlUrl.length() == 0) {
            return null;
        }
        OfflineConfigStore configStore = store;
        String url = UrlUtils.stripQuery(htmlUrl);
        String cachePath = OfflineWebCache.getCacheDirectory(configStore.context);
        String error;
        if (cachePath == null) {
            error = "getConfig error: cachePath is null.";
        } else {
            File file = new File(cachePath + File.separator + OfflineConfigStore.configFileName(url));
            if (file.exists()) {
                return configStore.readConfig(file);
            }
            error = "getConfig error: file not exists.";
        }
        Log.e("OfflineConfigStore", error);
        return null;
    }

    public Collection<OfflineConfig> getAllConfigs() {
        // Returns the map's live values view, so later puts and removals show through it.
        return configs.values();
    }

    /*
     * 保存配置文件
     */
    public boolean updateConfig(OfflineConfig config) {
        // The map is updated under the saved result's html URL. A result without html is saved to
        // disk but left out of the map, and the return value reflects only whether saving
        // succeeded.
        OfflineConfig result = store.saveConfig(config);
        if (result != null && result.getHtml() != null) {
            configs.put(result.getHtml().getUrl(), result);
        }
        return result != null;
    }
}
