/*
 * WebView subclass that, on attach, registers a JavaScript bridge under the name "xblocal". The
 * bridge's close method answers the page with an empty success result and then notifies the action
 * listener. The class also records the URL last passed to startLoad.
 */
package com.fenreria.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.google.gson.JsonObject;

import app.ads.JsbBridge;
import jsbridge.JsBridge;
import jsbridge.JsMethod;
import jsbridge.JsRequest;
import jsbridge.JsResult;

public class AdWebView extends AdWebView2 {

    public AdWebView(Context context) {
        super(context);
    }

    @Override
    public void attach(Activity context, View root, ProgressBar progressBar) {
        super.attach(context, root, progressBar);
        final JsBridge jsBridge = new JsBridge(closeHandler, this.defaultPermissions);
        JsBridgeHost bridgeHost = new JsBridgeHost(jsBridge, this);
        // The same bridge host object is stored in jsInterfaces and exposed to page scripts as the
        // global xblocal.
        jsInterfaces.put("xblocal", bridgeHost);
        addJavascriptInterface(bridgeHost, "xblocal");
    }

    public abstract static class JsCallbackBase implements WebViewActionListener {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void startLoad(String url) {
        super.startLoad(url);
        // Set after super.startLoad returns, so startUrl still holds the previous value while the
        // superclass is loading.
        this.startUrl = url;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    public final JsbBridge closeHandler = new JsbBridge() {
        // Callable from the page as close with permission 0; when no action listener is set, it
        // does nothing and sends no reply.
        @JsMethod(name = "close", permission = 0x0)
        public void close(JsRequest request) {
            if (AdWebView.this.actionListener != null) {
                JsResult result = JsResult.success(new JsonObject());
                // The reply goes out before the listener is notified.
                request.callback.send(result);
                AdWebView.this.actionListener.onMarketOpened();
            }
        }

    };

}
