/*
 * Exposes app actions to web pages through the jsbridge library. Each public method marked with
 * JsMethod is callable by its annotation name. It reads a "url" parameter from the request and
 * answers through request.callback with success or error code -1. When the request carries no
 * Activity, a method returns without sending any reply. getSupportJsb uses reflection to report
 * which action names exist.
 */
package app.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.URLUtil;

import fenreria.tracker.MarketLauncher;
import com.google.gson.JsonObject;

import jsbridge.JsMethod;
import jsbridge.JsRequest;
import jsbridge.JsResult;

import java.lang.reflect.Method;

public class JsbBridge {
    @JsMethod(name = "getSupportJsb", permission = 0)
    public void getSupportJsb(JsRequest request) {
        JsonObject jsonMap = new JsonObject();
        StringBuilder builder = new StringBuilder();
        for (Method method : getClass().getMethods()) {
            JsMethod dsBridgeAction = method.getAnnotation(JsMethod.class);
            if (dsBridgeAction != null) {
                String action = dsBridgeAction.name();
                // A comma goes before every name except the first, so there is no leading or
                // trailing separator.
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(action);
            }
        }
        jsonMap.addProperty("jsbList", builder.toString());

        request.callback.send(JsResult.success(jsonMap));
    }

    // open tab in this app.
    @JsMethod(name = "openChromeTab", permission = 0)
    public void openChromeTab(JsRequest request) {
        Activity activity = request.activity;
        if (activity == null) {
            return;
        }

        String url = JsRequest.getString(request.params, "url", null);
        if (TextUtils.isEmpty(url)) {
            request.callback.send(JsResult.error(-1, "url is empty."));
        } else {
            if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
                CustomTabsHelper.getInstance(activity).launchUrl(activity, url);
                // Success is sent as soon as launchUrl returns.
                request.callback.send(JsResult.success(null));
            } else {
                request.callback.send(JsResult.error(-1, "open error."));
            }
        }
    }

    // open deeplink
    @JsMethod(name = "openDeeplink", permission = 0)
    public void openDeeplink(JsRequest request) {
        Activity activity = request.activity;
        if (activity == null) {
            return;
        }

        String url = JsRequest.getString(request.params, "url", null);
        if (TextUtils.isEmpty(url)) {
            request.callback.send(JsResult.error(-1, "url is empty."));
        } else {
            // The reply follows the boolean from MarketLauncher.openDeeplink; true sends success
            // with no data.
            if (MarketLauncher.openDeeplink(activity, url, url, -1)) {
                request.callback.send(JsResult.success(null));
            } else {
                request.callback.send(JsResult.error(-1, "open error."));
            }
        }
    }

    // open market link
    @JsMethod(name = "openMarket", permission = 0)
    public void openMarket(JsRequest request) {
        Activity activity = request.activity;
        if (activity == null) {
            return;
        }

        String url = JsRequest.getString(request.params, "url", null);
        if (TextUtils.isEmpty(url)) {
            request.callback.send(JsResult.error(-1, "url is empty."));
        } else {
            // The same url is passed for both string arguments, and the reply mirrors the returned
            // boolean.
            if (MarketLauncher.openMarket(activity, url, url)) {
                request.callback.send(JsResult.success(null));
            } else {
                request.callback.send(JsResult.error(-1, "open error."));
            }
        }
    }

    // open url outside this app
    @JsMethod(name = "openUrlOutSide", permission = 0)
    public void openUrlOutSide(JsRequest request) {
        Activity activity = request.activity;
        if (activity == null) {
            return;
        }

        String url = JsRequest.getString(request.params, "url", null);
        if (TextUtils.isEmpty(url)) {
            request.callback.send(JsResult.error(-1, "url is empty."));
        } else {
            // A false return from MarketLauncher.openUrlOutSide produces the "open error." reply.
            if (MarketLauncher.openUrlOutSide(activity, url, false)) {
                request.callback.send(JsResult.success(null));
            } else {
                request.callback.send(JsResult.error(-1, "open error."));
            }
        }
    }
}
