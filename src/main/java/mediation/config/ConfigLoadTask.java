package mediation.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import ads.network.AdConfig;

/**
 * Does blocking network and file I/O, so it must not run on the main thread. It always posts
 * exactly one result, even after an exception.
 */
public final class ConfigLoadTask implements Runnable {
    // 0: full load with cache and bundled fallbacks; any other value: refresh from the server only
    public final int mode;
    public final Context context;
    public final MediationConfig.ConfigListener callback;

    public ConfigLoadTask(Context context, MediationConfig.ConfigListener callback, int mode) {
        this.mode = mode;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        Context context = this.context;
        MediationConfig.ConfigListener callback = this.callback;
        // Stays null unless parsing succeeds, so the listener gets null on any failure.
        AdConfig adConfig = null;
        switch (mode) {
            case 0:
                try {
                    // Sources are tried in order: server, cache file, bundled asset. Each fallback
                    // runs only when the previous step returned null or empty text.
                    String onlineConfig = MediationConfig.fetchRemoteConfig(context);
                    if (!TextUtils.isEmpty(onlineConfig)) {
                        Log.w("MediationAd", "[Config] Save online config");
                        // The cache is overwritten before parsing, so an unparseable server body
                        // still replaces the previous cache.
                        MediationConfig.saveCachedConfig(context, onlineConfig);
                    }

                    // Fallback to cached config
                    if (TextUtils.isEmpty(onlineConfig)) {
                      Log.w("MediationAd", "[Config] Load remote config fail. Load previous config");
                      onlineConfig = MediationConfig.loadCachedConfig(context);
                    }

                    // Fallback to default config
                    if (TextUtils.isEmpty(onlineConfig)) {
                      Log.w("MediationAd", "[Config] Load previous config fail. Load default config");
                      onlineConfig = MediationConfig.loadBundledConfig(context);
                    }

                    // If every source returned null or empty text, the chain ends here.
                    // parseConfig then returns null.
                    if (TextUtils.isEmpty(onlineConfig)) {
                        Log.w("MediationAd", "[Config] Can't load config.");
                    }

                    adConfig = MediationConfig.parseConfig(onlineConfig);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MediationConfig.mainHandler.post(new ConfigResultTask(callback, adConfig, 0));
                return;
            default:
                try {
                    // Refresh mode has no cache or bundled fallback. A failed fetch leaves the
                    // cache untouched and reports null.
                    String onlineConfig = MediationConfig.fetchRemoteConfig(context);
                    if (!TextUtils.isEmpty(onlineConfig)) {
                        MediationConfig.saveCachedConfig(context, onlineConfig);
                        adConfig = MediationConfig.parseConfig(onlineConfig);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Any non-zero mode is reported as 1.
                MediationConfig.mainHandler.post(new ConfigResultTask(callback, adConfig, 1));
                return;
        }
    }
}
