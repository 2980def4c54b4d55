package app.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.URLUtil;

import fenreria.tracker.MarketLauncher;
import app.io.JsonMap;
import app.util.CoroutineDelay;
import app.bridge.FileIo;
import app.filemanager.FileManagerImpl;
import app.bridge.PatternScreenFragment;

import java.lang.reflect.Method;

public class JsbBridge {
    @FileIo(name = "getSupportJsb", permission = 0)
    public void getSupportJsb(FileManagerImpl fileManagerImpl) {
        JsonMap jsonMap = new JsonMap();
        StringBuilder builder = new StringBuilder();
        for (Method method : getClass().getMethods()) {
            FileIo dsBridgeAction = method.getAnnotation(FileIo.class);
            if (dsBridgeAction != null) {
                String action = dsBridgeAction.name();
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(action);
            }
        }
        jsonMap.put("jsbList", builder.toString());

        fileManagerImpl.callback.complete(PatternScreenFragment.success(jsonMap));
    }

    // open tab in this app.
    @FileIo(name = "openChromeTab", permission = 0)
    public void openChromeTab(FileManagerImpl fileManagerImpl) {
        Activity activity = fileManagerImpl.activity;
        if (activity == null) {
            return;
        }

        String url = CoroutineDelay.getString(fileManagerImpl.params, "url", null);
        if (TextUtils.isEmpty(url)) {
            fileManagerImpl.callback.complete(PatternScreenFragment.error(-1, "url is empty."));
        } else {
            if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
                CustomTabsHelper.getInstance(activity).launchUrl(activity, url);
                fileManagerImpl.callback.complete(PatternScreenFragment.success(null));
            } else {
                fileManagerImpl.callback.complete(PatternScreenFragment.error(-1, "open error."));
            }
        }
    }

    // open deeplink
    @FileIo(name = "openDeeplink", permission = 0)
    public void openDeeplink(FileManagerImpl fileManagerImpl) {
        Activity activity = fileManagerImpl.activity;
        if (activity == null) {
            return;
        }

        String url = CoroutineDelay.getString(fileManagerImpl.params, "url", null);
        if (TextUtils.isEmpty(url)) {
            fileManagerImpl.callback.complete(PatternScreenFragment.error(-1, "url is empty."));
        } else {
            if (MarketLauncher.openDeeplink(activity, url, url, -1)) {
                fileManagerImpl.callback.complete(PatternScreenFragment.success(null));
            } else {
                fileManagerImpl.callback.complete(PatternScreenFragment.error(-1, "open error."));
            }
        }
    }

    // open market link
    @FileIo(name = "openMarket", permission = 0)
    public void openMarket(FileManagerImpl fileManagerImpl) {
        Activity activity = fileManagerImpl.activity;
        if (activity == null) {
            return;
        }

        String url = CoroutineDelay.getString(fileManagerImpl.params, "url", null);
        if (TextUtils.isEmpty(url)) {
            fileManagerImpl.callback.complete(PatternScreenFragment.error(-1, "url is empty."));
        } else {
            if (MarketLauncher.openMarket(activity, url, url)) {
                fileManagerImpl.callback.complete(PatternScreenFragment.success(null));
            } else {
                fileManagerImpl.callback.complete(PatternScreenFragment.error(-1, "open error."));
            }
        }
    }

    // open url outside this app
    @FileIo(name = "openUrlOutSide", permission = 0)
    public void openUrlOutSide(FileManagerImpl fileManagerImpl) {
        Activity activity = fileManagerImpl.activity;
        if (activity == null) {
            return;
        }

        String url = CoroutineDelay.getString(fileManagerImpl.params, "url", null);
        if (TextUtils.isEmpty(url)) {
            fileManagerImpl.callback.complete(PatternScreenFragment.error(-1, "url is empty."));
        } else {
            if (MarketLauncher.openUrlOutSide(activity, url, false)) {
                fileManagerImpl.callback.complete(PatternScreenFragment.success(null));
            } else {
                fileManagerImpl.callback.complete(PatternScreenFragment.error(-1, "open error."));
            }
        }
    }
}
