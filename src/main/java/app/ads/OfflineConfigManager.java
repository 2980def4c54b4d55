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

public class OfflineConfigManager {
    public interface ConfigListener {
    }

    public Map<String, OfflineConfig> configs = new HashMap<>();
    public OfflineConfigStore store;
    public ConfigListener listener;

    /**
     * Reverse lookup that returns the key whose config file name equals htmlUrl, or null when none
     * matches. It walks an array snapshot of the keys.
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
     * Reloads one config through CacheFileFetcher. The result reaches configs only through
     * ConfigUpdateConsumer.
     */
    public static void asyncUpdateConfig(final OfflineConfigManager self, final String key) {
        new sh.e_2<>(new CacheFileFetcher(self, key))
                .n(ai.a_2.c)
                .j(gh.a_2.a())
                .l(new ConfigUpdateConsumer(self, key), mh.a_2.e, mh.a_2.c, mh.a_2.d);
    }

    /**
     * configs is filled only in the accept callback below, so it may still be empty right after
     * construction.
     */
    public OfflineConfigManager(Context context) {
        store = new OfflineConfigStore(context);
        store.configChangeListener = new OfflineConfigStore.ConfigChangeListener() {
        };
        // 先加载缓存的配置文件
        fh.o_2 source = new fh.o_2<List<OfflineConfig>>() {
            @Override
            public void d(fh.n_2<List<OfflineConfig>> emitter) {
                OfflineConfigStore configStore = OfflineConfigManager.this.store;
                String cachePath = OfflineStorage.getConfigDir(configStore.context);
                ArrayList<OfflineConfig> loaded = null;
                // A missing directory or an unreadable listing emits no list, but the source still
                // completes.
                if (cachePath != null) {
                    File dir = new File(cachePath);
                    if (dir.exists() && dir.isDirectory()) {
                        File[] files = dir.listFiles();
                        if (files != null) {
                            loaded = new ArrayList<>();
                            for (File configFile : files) {
                                String name = configFile.getName();
                                // 本地资源文件缺失时清除其记录并重新保存配置
                                boolean valid = true;
                                // Only files whose names end in _config are read. A config that
                                // reads as null is skipped.
                                if (name != null && name.endsWith("_config")) {
                                    OfflineConfig config = configStore.readConfig(configFile);
                                    if (config != null) {
                                        AssetConfig html = config.getHtml();
                                        // If the main file or its companion file is missing, the
                                        // local path and size are cleared, so the asset counts as
                                        // not downloaded.
                                        if (html != null && html.getLocalPath() != null) {
                                            String path = html.getLocalPath();
                                            File file = new File(path);
                                            if (!file.exists() || !file.isFile()) {
                                                file.getPath();
                                                html.setLocalPath(null);
                                                html.setFileSize(0L);
                                                valid = false;
                                            }
                                            File companion = new File(OfflineFiles.getCompanionPath(path));
                                            if (!companion.exists() || !companion.isFile()) {
                                                companion.getPath();
                                                html.setLocalPath(null);
                                                html.setFileSize(0L);
                                                valid = false;
                                            }
                                        }
                                        List<AssetConfig> resources = config.getResources();
                                        if (resources != null) {
                                            for (AssetConfig resource : resources) {
                                                if (resource != null && resource.getLocalPath() != null) {
                                                    String path = resource.getLocalPath();
                                                    File file = new File(path);
                                                    if (!file.exists() || !file.isFile()) {
                                                        file.getPath();
                                                        resource.setLocalPath(null);
                                                        resource.setFileSize(0L);
                                                        valid = false;
                                                    }
                                                    File companion = new File(OfflineFiles.getCompanionPath(path));
                                                    // A resource keeps its record only when both the
                                                    // file and its companion exist.
                                                    if (companion.exists() && companion.isFile()) {
                                                        continue;
                                                    }
                                                    companion.getPath();
                                                    resource.setLocalPath(null);
                                                    resource.setFileSize(0L);
                                                    valid = false;
                                                }
                                            }
                                        }
                                        // The config is rewritten only when something was cleared,
                                        // so an intact cache causes no writes.
                                        if (!valid) {
                                            configStore.saveConfig(config);
                                        }
                                        // Configs are still kept after their paths are cleared.
                                        loaded.add(config);
                                    }
                                }
                            }
                        }
                    }
                }
                if (loaded != null) {
                    ((sh.e_2.a_2) emitter).b(loaded);
                }
                ((sh.e_2.a_2) emitter).c();
            }
        };
        new sh.e_2<>(source)
                .n(ai.a_2.c)
                .j(gh.a_2.a())
                .l(new kh.c_2() {
                    @Override
                    public void accept(Object o) {
                        List<OfflineConfig> list = (List<OfflineConfig>) o;
                        for (OfflineConfig cfg : list) {
                            // Keyed by html URL, so a later config with the same URL replaces the
                            // earlier one.
                            configs.put(cfg.getHtmlUrl(), cfg);
                        }

                        // Readiness is signalled only when at least one config loaded; an empty
                        // cache leaves configsReady unchanged. The listener must be an
                        // OfflineManager.ConfigReadyListener, or the cast fails.
                        if (listener != null && list.size() > 0) {
                            OfflineManager offlineManager = ((OfflineManager.ConfigReadyListener) listener).offlineManager;
                            offlineManager.configsReady = true;
                            // If the manager is not waiting yet, only the flag is set.
                            if (offlineManager.waitingForConfigs) {
                                offlineManager.onConfigsReady();
                            }
                        }
                    }
                }, mh.a_2.e, mh.a_2.c, mh.a_2.d);
    }

    /**
     * Reads the file on every call instead of using configs. The URL goes through
     * UrlUtils.stripQuery before the file name is built. Null or empty input returns null, and a
     * missing file is logged and returns null.
     */
    public OfflineConfig getConfig(String htmlUrl) {
        if (htmlUrl == null || htmlUrl.length() == 0) {
            return null;
        }
        OfflineConfigStore configStore = store;
        String url = UrlUtils.stripQuery(htmlUrl);
        String cachePath = OfflineStorage.getConfigDir(configStore.context);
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
        return configs.values();
    }

    /*
     * 保存配置文件
     */
    public boolean updateConfig(OfflineConfig config) {
        // Returns true whenever the store saved the config, even when it has no html asset and is
        // therefore not added to configs.
        OfflineConfig result = store.saveConfig(config);
        if (result != null && result.getHtml() != null) {
            configs.put(result.getHtml().getUrl(), result);
        }
        return result != null;
    }
}
