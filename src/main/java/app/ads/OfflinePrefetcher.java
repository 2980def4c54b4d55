/*
 * Refreshes cached offline HTML pages when the app moves to the background. In the main process
 * only, it counts started activities. When that count falls to zero and more than two hours have
 * passed since the last attempt, it gathers configs that have a cached html file, orders them by
 * file age, keeps those due for refresh and downloads them one at a time. The updating flag is set
 * under this object's lock, blocks overlapping runs, and is cleared once the last download's
 * callback fires.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class OfflinePrefetcher {

    public OfflineManager updater;
    public OfflineConfigManager configStore;
    public Context context;

    public OfflinePrefetcher(Application application, OfflineManager updator, OfflineConfigManager configStore) {
        if (application != null) {
            this.context = application.getApplicationContext();

            // The process name decides whether lifecycle callbacks are registered; API 28 and
            // later give it directly, and older systems fall back to reading /proc.
            String processName = null;
            if (Build.VERSION.SDK_INT >= 28) {
                processName = Application.getProcessName();
            }
            if (processName == null || processName.length() <= 0) {
                try {
                    File cmdline = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
                    BufferedReader reader = new BufferedReader(new FileReader(cmdline));
                    // cmdline holds the process name followed by NUL bytes; trim removes them,
                    // because it strips every character up to U+0020.
                    processName = reader.readLine().trim();
                    reader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    // With a null name TextUtils.equals returns false against the package name, so
                    // the callbacks are not registered.
                    processName = null;
                }
            }

            // Only the main process watches the activity lifecycle
            if (TextUtils.equals(processName, this.context.getPackageName())) {
                application.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
            }
        }

        this.updater = updator;
        this.configStore = configStore;
    }

    /**
     * True from the start of a refresh until downloadPages runs out of pages.
     */
    public boolean updating = false;
    /**
     * Wall-clock milliseconds of the last refresh attempt; 0 means none yet, so the first
     * background event after launch qualifies.
     */
    public long lastUpdateTime = 0;
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        // Counts activities between onStart and onStop; when it drops to zero, no activity is
        // started and the app is treated as backgrounded.
        private int startedCount = 0;

        @Override
        public void onActivityStarted(Activity activity) {
            ++this.startedCount;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            --this.startedCount;
            boolean anyStarted = this.startedCount > 0;

            if (!anyStarted) {
                long now = System.currentTimeMillis();
                // lastUpdateTime is reset before the busy and network checks, so a skipped attempt
                // still starts a new two-hour wait. Example: an attempt at 10:00 followed by a
                // stop at 11:30 gives 5400000 ms, which is under 7200000, so nothing runs; a stop
                // at 12:01 runs.
                if (now - OfflinePrefetcher.this.lastUpdateTime > 7200000) { // 2h
                    OfflinePrefetcher.this.lastUpdateTime = System.currentTimeMillis();
                    OfflinePrefetcher prefetcher = OfflinePrefetcher.this;
                    // The lock makes checking and setting updating one step, so two stops cannot
                    // both start a refresh.
                    synchronized (prefetcher) {
                        if (prefetcher.updating) {
                            Log.e("y2", "already updating.");
                        } else if (!NetworkUtils.isNetworkAvailable(prefetcher.context)) {
                            Log.e("y2", "network not avaliable.");
                        } else {
                            prefetcher.updating = true;

                            long startTime = System.currentTimeMillis();
                            if (prefetcher.lastUpdateTime == 0) {
                                prefetcher.lastUpdateTime = startTime;
                            }

                            // Only configs with an html file path take part; the map links each
                            // path back to its page url for the lookup after sorting.
                            Collection<OfflineConfig> allConfig = prefetcher.configStore.getAllConfigs();
                            LinkedList<File> configFileList = new LinkedList<>();
                            Map<String, String> pathHtmlUrlNameDic = new HashMap<>();
                            Iterator<OfflineConfig> it = allConfig.iterator();
                            while (it.hasNext()) {
                                OfflineConfig config = it.next();
                                String htmlPath = null;
                                if (config.getHtml() != null) {
                                    htmlPath = config.getHtml().getPath();
                                }

                                if (htmlPath != null) {
                                    configFileList.add(new File(htmlPath));
                                    pathHtmlUrlNameDic.put(htmlPath, config.getHtmlUrl());
                                }
                            }

                            // File age sets the download order. Configs are then fetched again
                            // from the store by url, and any url the store no longer returns is
                            // dropped.
                            Collections.sort(configFileList, new OfflineWebCache.FileAgeComparator());

                            ArrayList<OfflineConfig> configList = new ArrayList<>();
                            for (File cf : configFileList) {
                                String htmlUrlName = pathHtmlUrlNameDic.get(cf.getAbsolutePath());
                                OfflineConfig htmlFileConfig = prefetcher.configStore.getConfig(htmlUrlName);
                                if (htmlFileConfig != null) {
                                    configList.add(htmlFileConfig);
                                }
                            }

                            for (OfflineConfig oc : configList) {
                                Objects.toString(oc);
                            }

                            // Keep only pages whose html cache is missing or expired
                            Iterator<OfflineConfig> it2 = configList.iterator();
                            // A config is removed only when its html asset was updated under an
                            // hour ago, or when it is older but the fetcher reports its url's
                            // cache as not expired; everything else stays, including configs with
                            // no html asset or no url. Example: an update 30 minutes ago gives
                            // 1800000 < 3600000, so the config is removed.
                            while (it2.hasNext()) {
                                OfflineConfig config = it2.next();
                                if (!config.isValid()) {
                                    continue;
                                }
                                OfflineConfig.AssetConfig html = config.getHtml();
                                if (html == null || System.currentTimeMillis() - html.getUpdateTime() >= 3600000L) {
                                    OfflineManager manager = prefetcher.updater;
                                    OfflineConfig.AssetConfig cHtml = config.getHtml();
                                    if (cHtml == null || cHtml.getUrl() == null || manager.fetcher.isCacheExpired(cHtml.getUrl())) {
                                        continue;
                                    }
                                }
                                // updated within the last hour, or still fresh
                                it2.remove();
                            }

                            int count = configList.size();
                            List<OfflineConfig> configs = configList.subList(0, count);
                            // Pages are downloaded one at a time through callbacks; an empty list
                            // clears updating immediately.
                            prefetcher.downloadPages(configs.iterator());
                        }
                    }
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    // Downloads the given pages one after another
    public final void downloadPages(final Iterator<OfflineConfig> iterator) {
        // Each call takes one config and hands the same iterator to its callback, which calls back
        // into this method. The chain ends when the iterator is empty, and only then is updating
        // cleared. If a prefetch never calls back, updating stays true and later runs are refused.
        if (!iterator.hasNext()) {
            updating = false;
        } else {
            final OfflineConfig config = iterator.next();

            updater.prefetchHtml(config.getHtmlUrl(), new PrefetchCallback(this, iterator, config));
        }
    }

    /**
     * Continues the chain after each prefetch. Success and failure both move on to the next page,
     * so one failed page does not stop the rest.
     */
    public static class PrefetchCallback implements WebResourceCache.Callback {
        public final OfflinePrefetcher prefetcher;
        public final Iterator<OfflineConfig> remaining;
        public final OfflineConfig config;

        public PrefetchCallback(OfflinePrefetcher prefetcher, Iterator<OfflineConfig> remaining, OfflineConfig config) {
            this.prefetcher = prefetcher;
            this.remaining = remaining;
            this.config = config;
        }

        @Override
        public void onUrl(String url) {
            Objects.requireNonNull(config);
            prefetcher.downloadPages(remaining);
        }

        @Override
        public void onUrlPair(String fileUrl, String error) {
            Objects.requireNonNull(config);
            prefetcher.downloadPages(remaining);
        }
    }
}
