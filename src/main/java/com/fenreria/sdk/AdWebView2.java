/*
 * A WebView for showing ad pages. It installs its own OfflineWebViewClient, WebChromeClient and
 * DownloadListener. Clients passed to setWebViewClient and setWebChromeClient are kept only as
 * delegates that the internal ones forward to until destroy. attach, which runs initClients, must
 * come before startLoad or loadUrl. The page callbacks update shared per-page state (currentUrl,
 * errorUrl, committed, loading, finishedAdPage) and report to a WebViewActionListener, flagging
 * whether each event concerns the URL given to startLoad. On a main-page error the page is blanked
 * and hidden and the placeholder view is shown. JsBridgeHost carries JavaScript messages to
 * permission-checked reflective handlers, and callJs sends calls back into the page.
 */
package com.fenreria.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import app.ads.UrlFlagStore;
import app.ads.UrlUtils;

import jsbridge.JsBridge;
import jsbridge.JsBridgeException;
import jsbridge.JsRequest;
import jsbridge.JsResult;
import jsbridge.PermissionLevel;

import app.ui.listeners.ActivityResultCallback;
import app.ui.listeners.ActivityResultRequester;

import fenreria.tracker.MarketLauncher;


public class AdWebView2 extends WebView implements OfflineWebViewClient.OfflineListener, ActivityResultCallback {

    /**
     * Every isLoadingUrl argument is true when the event's URL matches loadingUrl under
     * UrlUtils.urlsMatch.
     */
    public interface WebViewActionListener {
        void onCommitVisible(boolean isLoadingUrl);

        void onLoadStarted(boolean isLoadingUrl);

        void onLoadFinished(boolean isLoadingUrl);

        void onLoadError(boolean isLoadingUrl, int errorCode, String description, String failingUrl);

        /**
         * Returning true ends shouldOverrideUrlLoading and reports the URL to WebView as handled.
         */
        boolean onUrlOverride(WebView view, String url);

        void onNavigated();

        void onMarketOpened();

        void onTitleReceived(String title);
    }

    public static final String TAG = AdWebView2.class.getSimpleName();
    /**
     * Read only inside initClients to switch the client to offline mode, so setting it after
     * attach has no effect on the existing client.
     */
    public boolean adModeEnabled;
    public WeakReference<Activity> activityRef;
    public WebViewActionListener actionListener;
    /**
     * Set once the current page first shows content, through onPageCommitVisible or invalidate,
     * and reset in onPageStarted. This limits onCommitVisible to one report per page in those
     * paths.
     */
    public boolean committed;
    /**
     * Delegate supplied by the caller; it receives forwarded progress and title events.
     */
    public WebChromeClient chromeClient;
    public String currentUrl;
    /**
     * Set by destroy; the callbacks check it before forwarding to delegates or listeners.
     */
    public boolean destroyed;
    /**
     * Failing URL of the last main-page error; cleared when the next page starts.
     */
    public String errorUrl;
    /**
     * Pending file-chooser callback, completed and cleared in onActivityResult or when the picker
     * cannot be launched.
     */
    public ValueCallback<Uri[]> fileCallback;
    /**
     * Set when a page matching loadingUrl finishes; from then on, link navigation no longer
     * reports onNavigated.
     */
    public boolean finishedAdPage;
    public final PermissionLevel defaultPermissions;
    /**
     * Interface names in this map are removed from the WebView in destroy.
     */
    public final Map<String, JsBridgeHost> jsInterfaces;
    public boolean loading;
    public String loadingUrl;
    public OfflineWebViewClient adWebViewClient;
    public ProgressBar progressBar;
    public View placeholderView;
    public String startUrl;
    public long startWebLevel;
    /**
     * Delegate supplied by the caller; the internal OfflineWebViewClient forwards its events here.
     */
    public WebViewClient webViewClient;


    public final WebChromeClient chromeClientDelegate;
    public final DownloadListener downloadListener;

    public AdWebView2(Context context) {
        // Below API 23 the WebView is built on a configuration context made from an empty
        // Configuration, not on the given context directly.
        super(Build.VERSION.SDK_INT < 23 ? context.createConfigurationContext(new Configuration()) : context);
        this.committed = false;
        this.destroyed = false;
        this.loading = false;
        this.finishedAdPage = false;
        this.adModeEnabled = false;
        this.defaultPermissions = new PermissionLevel(0);
        this.jsInterfaces = new HashMap<>();
        this.chromeClientDelegate = new WebChromeClient() {
            @Override // android.webkit.WebChromeClient
            public void onProgressChanged(WebView webView, int progress) {
                super.onProgressChanged(webView, progress);
                String tag = AdWebView2.TAG;
                if (AdWebView2.this.progressBar != null) {
                    AdWebView2.this.progressBar.setProgress(progress);
                    // The bar is shown for any progress below 100 and hidden at 100.
                    if (progress == 100) {
                        AdWebView2.this.progressBar.setVisibility(View.INVISIBLE);
                    } else {
                        AdWebView2.this.progressBar.setVisibility(View.VISIBLE);
                    }
                }
                if (!AdWebView2.this.destroyed && AdWebView2.this.chromeClient != null) {
                    AdWebView2.this.chromeClient.onProgressChanged(webView, progress);
                }
            }

            @Override // android.webkit.WebChromeClient
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                String url = webView.getUrl();
                if (url != null && title != null && !title.contains(url)) {
                    String tag = TAG;
                    if (!AdWebView2.this.destroyed) {
                        // When the titled page is the recorded error URL, its body is wiped and
                        // the view hidden, so error content is not shown.
                        if (UrlUtils.urlsMatch(url, errorUrl)) {
                            webView.loadUrl("javascript:document.body.innerHTML=''");
                            webView.setVisibility(View.GONE);
                        }
                        if (AdWebView2.this.actionListener != null) {
                            AdWebView2.this.actionListener.onTitleReceived(title);
                        }
                    }
                    if (!AdWebView2.this.destroyed && AdWebView2.this.chromeClient != null) {
                        AdWebView2.this.chromeClient.onReceivedTitle(webView, title);
                    }
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                String tag = TAG;
                Arrays.toString(fileChooserParams.getAcceptTypes());
                fileChooserParams.isCaptureEnabled();
                // Only one chooser can be pending: a new request replaces the stored callback, and
                // onActivityResult completes whichever is stored.
                fileCallback = filePathCallback;

                String acceptTypes = "*/*";
                if (fileChooserParams.getAcceptTypes().length > 0) {
                    acceptTypes = fileChooserParams.getAcceptTypes()[0];
                }
                fileChooserParams.isCaptureEnabled();

                // Assumes attach has set activityRef.
                Activity activity = AdWebView2.this.activityRef.get();
                if (activity != null) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, acceptTypes);
                    // Only an ActivityResultRequester can route the result back to
                    // onActivityResult. Any other activity gets the request cancelled at once with
                    // a null value.
                    if (activity instanceof ActivityResultRequester) {
                        try {
                            ((ActivityResultRequester) activity).launchForResult(intent, 101, AdWebView2.this);
                        } catch (Exception e) {
                            // Errors launching the pictures chooser cancel the request
                            fileCallback = null;
                            filePathCallback.onReceiveValue(null);
                        }
                    } else {
                        fileCallback = null;
                        filePathCallback.onReceiveValue(null);
                    }
                }

                // Returning true tells WebView this code owns the chooser, so filePathCallback
                // must be completed on every path that handles it.
                return true;
            }
        };
        this.downloadListener = new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                String tag = TAG;
                // Downloads are handed to the system as an ACTION_VIEW intent; nothing happens
                // without a live activity or after destroy, and launch failures are ignored.
                Activity activity = activityRef != null ? activityRef.get() : null;
                if (activity == null) {
                    return;
                }
                if (!destroyed) {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception ignored) {
                    }
                }
            }
        };

    }

    /**
     * Renders a value as JavaScript source for callJs. Strings become single-quoted escaped
     * literals, arrays of any element type become bracketed lists built recursively, and anything
     * else goes through String.valueOf. For example, {"a'b", 3, true} becomes ['a\'b',3,true], and
     * null becomes null.
     */
    public static String stringify(Object obj) {
        if (obj instanceof String) {
            return "'" + escapeJs((String) obj) + "'";
        } else if ((obj instanceof Object[])
                || (obj instanceof boolean[])
                || (obj instanceof byte[])
                || (obj instanceof char[])
                || (obj instanceof short[])
                || (obj instanceof int[])
                || (obj instanceof long[])
                || (obj instanceof float[])
                || (obj instanceof double[])) {
            StringBuilder sb = new StringBuilder("[");
            for (int i = 0; i < Array.getLength(obj); i++) {
                if (i > 0) {
                    sb.append(",");
                }
                sb.append(stringify(Array.get(obj, i)));
            }
            return sb.append("]").toString();
        } else {
            return String.valueOf(obj);
        }
    }

    /**
     * Escapes the backslash, the single quote, CR, LF, U+2028 and U+2029, the characters that
     * would end or break a single-quoted JavaScript literal. "a\nb" becomes a, backslash, n, b.
     */
    private static String escapeJs(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Holds its WebView weakly, so the object exposed to JavaScript does not keep the view alive.
     */
    public static class JsBridgeHost {
        public final JsBridge bridge;
        public final WeakReference<AdWebView2> hostRef;

        public JsBridgeHost(JsBridge bridge, AdWebView2 host) {
            this.bridge = bridge;
            this.hostRef = new WeakReference<>(host);
        }

        @JavascriptInterface
        public void jsbridge(final String message) {
            final AdWebView2 host = hostRef.get();
            if (host == null) {
                return;
            }

            WeakReference<Activity> activityWR = host.activityRef;
            Activity activity = activityWR != null ? activityWR.get() : null;
            if (activity == null) {
                return;
            }
            final Activity hostActivity = activity;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (host.destroyed || bridge == null) {
                        return;
                    }
                    String url = host.getUrl();
                    JsRequest request;
                    try {
                        // An unparseable message is printed and dropped with no callback to the
                        // page.
                        request = bridge.parser.parse(hostActivity, host, url, message);
                    } catch (JsBridgeException ex) {
                        ex.printStackTrace();
                        return;
                    }
                    request.toString();
                    String methodName = request.methodName;
                    Long required = bridge.permissions.get(methodName);
                    // Methods without a registered permission require the highest level.
                    long permission = required != null ? required : 255L;
                    long webLevel = UrlFlagStore.getInstance().getFlags(url);
                    // The URL's flags from UrlFlagStore must include the method's required
                    // permission, as UrlFlagStore.hasFlag decides.
                    boolean granted = UrlFlagStore.hasFlag(webLevel, permission);
                    String.format(Locale.ENGLISH,
                            "hasVisitPermission, url: %s, permission: %d, webLevel: %d, result: %s", url,
                            Long.valueOf(permission), Long.valueOf(webLevel), Boolean.valueOf(granted));
                    String.format("%s, handle, permission: %s", url, Boolean.valueOf(granted));
                    JsResult result;
                    // Failures reply with code 20 for missing permission, 10 for an unknown
                    // method, and 11 with the exception message when the handler throws.
                    if (!granted) {
                        result = JsResult.error(20, "no permission access method, need: " + permission);
                    } else {
                        Method method = bridge.methods.get(methodName);
                        if (method == null) {
                            Log.w("b", "not found method: " + methodName);
                            result = JsResult.error(10, "method not found.");
                        } else {
                            try {
                                // A successful call sends nothing from here, so any reply to the
                                // page must come from the handler through the request it receives.
                                method.invoke(bridge.handler, request);
                                return;
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                result = JsResult.error(11, ex.getMessage());
                            }
                        }
                    }
                    // Only the error results above reach this send.
                    request.callback.send(result);
                }
            });
        }
    }

    /**
     * Builds the internal client around the attached activity, applies the WebView settings, and
     * installs the internal clients. Requires activityRef to be set first, as attach does.
     */
    public final void initClients() {
        Activity activity = this.activityRef.get();
        this.adWebViewClient = new OfflineWebViewClient(activity) {
            @Override
            public void onLoadResource(WebView webView, String url) {
                // Each hook calls the base client first, then forwards to the caller's delegate
                // unless the view is destroyed.
                super.onLoadResource(webView, url);
                String tag = AdWebView2.TAG;
                if (!AdWebView2.this.destroyed) {
                    WebViewClient webViewClient = AdWebView2.this.webViewClient;
                    if (webViewClient != null) {
                        webViewClient.onLoadResource(webView, url);
                    }
                }
            }

            @Override
            public void onPageCommitVisible(WebView webView, String url) {
                super.onPageCommitVisible(webView, url);
                if (!AdWebView2.this.destroyed) {
                    WebViewClient webViewClient = AdWebView2.this.webViewClient;
                    // The delegate call is limited to API 23 and above.
                    if (webViewClient != null && Build.VERSION.SDK_INT >= 23) {
                        webViewClient.onPageCommitVisible(webView, url);
                    }
                }
                if (!AdWebView2.this.destroyed) {
                    boolean isLoadingUrl = UrlUtils.urlsMatch(url, AdWebView2.this.loadingUrl);
                    // onCommitVisible is reported only for the first commit since the page
                    // started; later commits just keep committed true.
                    if (!AdWebView2.this.committed) {
                        if (AdWebView2.this.actionListener != null) {
                            AdWebView2.this.actionListener.onCommitVisible(isLoadingUrl);
                        }
                    }
                    AdWebView2.this.committed = true;
                }
                String tag = AdWebView2.TAG;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                String tag = AdWebView2.TAG;
                if (!AdWebView2.this.destroyed) {
                    WebViewClient webViewClient = AdWebView2.this.webViewClient;
                    if (webViewClient != null) {
                        webViewClient.onPageFinished(webView, url);
                    }
                }
                if (!AdWebView2.this.destroyed) {
                    // loading is cleared on every finished page, but finishedAdPage is set only
                    // when the finished URL matches loadingUrl.
                    AdWebView2.this.loading = false;
                    boolean isLoadingUrl = UrlUtils.urlsMatch(url, AdWebView2.this.loadingUrl);
                    if (AdWebView2.this.actionListener != null) {
                        AdWebView2.this.actionListener.onLoadFinished(isLoadingUrl);
                    }
                    if (isLoadingUrl) {
                        AdWebView2.this.finishedAdPage = true;
                    }
                    if (AdWebView2.this.progressBar != null) {
                        AdWebView2.this.progressBar.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                String tag = AdWebView2.TAG;
                if (!AdWebView2.this.destroyed) {
                    WebViewClient webViewClient = AdWebView2.this.webViewClient;
                    if (webViewClient != null) {
                        webViewClient.onPageStarted(webView, url, bitmap);
                    }
                }
                if (!AdWebView2.this.destroyed) {
                    // Each new page resets the per-page state: it records currentUrl, clears
                    // errorUrl and committed, and shows the view and progress bar again.
                    AdWebView2.this.currentUrl = url;
                    AdWebView2.this.errorUrl = null;
                    if (AdWebView2.this.placeholderView != null) {
                        AdWebView2.this.placeholderView.setVisibility(View.GONE);
                    }
                    if (AdWebView2.this.progressBar != null) {
                        AdWebView2.this.progressBar.setVisibility(View.VISIBLE);
                    }
                    webView.setVisibility(View.VISIBLE);
                    AdWebView2.this.committed = false;
                    AdWebView2.this.loading = true;
                    boolean isLoadingUrl = UrlUtils.urlsMatch(url, AdWebView2.this.loadingUrl);
                    if (AdWebView2.this.actionListener != null) {
                        AdWebView2.this.actionListener.onLoadStarted(isLoadingUrl);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                if (!AdWebView2.this.destroyed) {
                    WebViewClient webViewClient = AdWebView2.this.webViewClient;
                    if (webViewClient != null) {
                        webViewClient.onReceivedError(webView, errorCode, description, failingUrl);
                    }
                }
                // This older error callback acts only when a failing URL is given. It hides the
                // progress bar, shows the placeholder, and blanks and hides the page.
                if (!AdWebView2.this.destroyed && failingUrl != null) {
                    if (AdWebView2.this.actionListener != null) {
                        boolean isLoadingUrl = UrlUtils.urlsMatch(failingUrl, AdWebView2.this.loadingUrl);
                        AdWebView2.this.actionListener.onLoadError(isLoadingUrl, errorCode, description, failingUrl);
                    }
                    AdWebView2.this.errorUrl = failingUrl;
                    if (AdWebView2.this.placeholderView != null) {
                        AdWebView2.this.placeholderView.setVisibility(View.VISIBLE);
                    }
                    if (AdWebView2.this.progressBar != null) {
                        AdWebView2.this.progressBar.setVisibility(View.GONE);
                    }

                    // The body is emptied through a javascript: URL before hiding, so the error
                    // page never shows if the view becomes visible again.
                    webView.loadUrl("javascript:document.body.innerHTML=''");
                    webView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                if (!AdWebView2.this.destroyed) {
                    WebViewClient webViewClient = AdWebView2.this.webViewClient;
                    if (webViewClient != null && Build.VERSION.SDK_INT >= 23) {
                        webViewClient.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                    }
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                if (!AdWebView2.this.destroyed) {
                    WebViewClient webViewClient = AdWebView2.this.webViewClient;
                    if (webViewClient != null) {
                        WebResourceResponse shouldInterceptRequest = webViewClient.shouldInterceptRequest(webView, webResourceRequest);
                        // A non-null response from the caller's client wins; otherwise the
                        // internal client decides.
                        if (shouldInterceptRequest != null) {
                            return shouldInterceptRequest;
                        }
                    }
                }
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                if (!AdWebView2.this.destroyed) {
                    WebViewClient webViewClient = AdWebView2.this.webViewClient;
                    if (webViewClient != null) {
                        WebResourceResponse shouldInterceptRequest = webViewClient.shouldInterceptRequest(webView, url);
                        if (shouldInterceptRequest != null) {
                            return shouldInterceptRequest;
                        }
                    }
                }
                return super.shouldInterceptRequest(webView, url);
            }

            // Checked in order: caller's client, listener, market links, base client. Any URL that
            // is not http or https is always reported as handled, so WebView never loads it:
            // "tel:123" returns true.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (!AdWebView2.this.destroyed) {
                    WebViewClient webViewClient = AdWebView2.this.webViewClient;
                    if (webViewClient != null && webViewClient.shouldOverrideUrlLoading(webView, url)) {
                        return true;
                    }
                }
                if (AdWebView2.this.actionListener != null && AdWebView2.this.actionListener.onUrlOverride(webView, url)) {
                    return true;
                }
                if (Pattern.compile("^market://details?\\S+$").matcher(url).find()) {
                    Activity ctx = null;
                    if (AdWebView2.this.activityRef != null) {
                        ctx = AdWebView2.this.activityRef.get();
                    }
                    MarketLauncher.openInStore(ctx, "com.android.vending", url);
                    if (AdWebView2.this.actionListener != null) {
                        AdWebView2.this.actionListener.onMarketOpened();
                    }
                    return true;
                }
                boolean shouldOverride = super.shouldOverrideUrlLoading(webView, url);
                // onNavigated fires only when the base client takes over the URL and no ad page
                // has finished yet.
                if (shouldOverride && !AdWebView2.this.finishedAdPage && AdWebView2.this.actionListener != null) {
                    AdWebView2.this.actionListener.onNavigated();
                }
                if (!URLUtil.isNetworkUrl(url)) {
                    return true;
                }
                return shouldOverride;
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                String tag = AdWebView2.TAG;
                webResourceError.getErrorCode();
                webResourceError.getDescription();
                if (!AdWebView2.this.destroyed) {
                    WebViewClient webViewClient = AdWebView2.this.webViewClient;
                    if (webViewClient != null) {
                        webViewClient.onReceivedError(webView, webResourceRequest, webResourceError);
                    }
                }
                String url = webResourceRequest.getUrl().toString();
                // Only errors for the main page, whose URL matches currentUrl, blank the view;
                // sub-resource errors are only forwarded.
                if (!AdWebView2.this.destroyed && UrlUtils.urlsMatch(url, AdWebView2.this.currentUrl)) {
                    boolean isLoadingUrl = UrlUtils.urlsMatch(url, AdWebView2.this.loadingUrl);
                    if (AdWebView2.this.actionListener != null) {
                        AdWebView2.this.actionListener.onLoadError(isLoadingUrl, webResourceError.getErrorCode(),
                                webResourceError.getDescription().toString(), url);
                    }
                    AdWebView2.this.errorUrl = url;
                    if (AdWebView2.this.placeholderView != null) {
                        AdWebView2.this.placeholderView.setVisibility(View.VISIBLE);
                    }
                    if (AdWebView2.this.progressBar != null) {
                        AdWebView2.this.progressBar.setVisibility(View.GONE);
                    }

                    webView.loadUrl("javascript:document.body.innerHTML=''");
                    webView.setVisibility(View.GONE);
                }
            }
        };

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // A text zoom of 100 keeps page text at its own size whatever the system font scale.
        settings.setTextZoom(100);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setMediaPlaybackRequiresUserGesture(false);

        // super is called directly because this class's own setters only store delegates.
        super.setWebViewClient(adWebViewClient);
        super.setWebChromeClient(chromeClientDelegate);
        super.setDownloadListener(downloadListener);

        if (adModeEnabled) {
            adWebViewClient.offlineEnabled = true;
        }

        // Colour 0 is fully transparent, so the page draws over whatever lies behind the view.
        setBackgroundColor(0);
    }


    /**
     * Sets destroyed first, so callbacks arriving during teardown stop forwarding. It then drops
     * the activity, context, views, listener, JavaScript interfaces and delegate before destroying
     * the WebView.
     */
    @Override // android.webkit.WebView
    public void destroy() {
        this.destroyed = true;

        if (this.activityRef != null) {
            this.activityRef.clear();
        }

        if (this.adWebViewClient != null) {
            this.adWebViewClient.contextRef.clear();
        }

        this.progressBar = null;
        this.placeholderView = null;
        this.actionListener = null;

        // Clear JavaScript interfaces before destruction.
        for (String name : this.jsInterfaces.keySet()) {
            removeJavascriptInterface(name);
        }
        this.jsInterfaces.clear();

        this.webViewClient = null;

        super.destroy();
    }

    @Override
    public void loadUrl(String url) {
        // Only the first load records rootUrl, with the query stripped, and the original URL on
        // the client; later loads leave both unchanged. Requires initClients to have run.
        if (this.adWebViewClient.rootUrl == null) {
            // Ensure the root URL is set for client.
            this.adWebViewClient.rootUrl = UrlUtils.stripQuery(url);
            UrlFlagStore.getInstance().getFlags(this.adWebViewClient.rootUrl);
            this.adWebViewClient.originalUrl = url;
        }
        super.loadUrl(url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 101 is the request code passed by onShowFileChooser. A cancelled pick or missing data
        // hands null to the page.
        if (requestCode == 101) {
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
            if (this.fileCallback != null) {
                this.fileCallback.onReceiveValue(result != null ? new Uri[]{result} : null);
                this.fileCallback = null;
            }
        }
    }

    @Override // android.webkit.WebView
    public void invalidate() {
        super.invalidate();
        if (this.destroyed) {
            return;
        }
        String url = getUrl();
        if (url == null) {
            return;
        }
        // A content height of 15, a URL other than currentUrl, or any recorded error ends the
        // check here.
        if (getContentHeight() <= 20 || !UrlUtils.urlsMatch(url, currentUrl) || errorUrl != null) {
            return;
        }

        if (!committed) {
            loading = false;
            boolean isLoadingUrl = UrlUtils.urlsMatch(url, loadingUrl);
            if (actionListener != null) {
                actionListener.onCommitVisible(isLoadingUrl);
            }
        }

        if (UrlUtils.urlsMatch(url, errorUrl)) {
            if (getVisibility() == View.VISIBLE) {
                loadUrl("javascript:document.body.innerHTML=''");
                setVisibility(View.GONE);
            }
        }

        if (this.progressBar != null && getVisibility() == View.VISIBLE) {
            this.progressBar.setVisibility(View.GONE);
        }
        this.committed = true;
    }

    /**
     * Must run before startLoad. It holds the activity weakly, hides both views, and builds the
     * clients only on the first attach.
     */
    public void attach(Activity activity, View placeholderView, ProgressBar progressBar) {
        this.activityRef = new WeakReference<>(activity);
        this.placeholderView = placeholderView;
        this.progressBar = progressBar;
        if (placeholderView != null) {
            placeholderView.setVisibility(View.GONE);
        }
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
        }

        if (adWebViewClient == null) {
            initClients();
        }
    }

    public void setOnActionListener(WebViewActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Does nothing until attach has built the client. loadingUrl set here decides which later
     * events report isLoadingUrl as true.
     */
    public void startLoad(String url) {
        if (adWebViewClient == null) {
            Log.e(TAG, "startLoad, WebViewClient not initialized.");
            return;
        }

        this.startUrl = url;
        this.loadingUrl = url;
        this.startWebLevel = UrlFlagStore.getInstance().getFlags(url);
        this.loadUrl(this.loadingUrl);
    }

    /**
     * Overridden to keep the caller's client as a delegate instead of replacing the internal
     * chrome client.
     */
    @Override // android.webkit.WebView
    public void setWebChromeClient(WebChromeClient client) {
        this.chromeClient = client;
    }

    @Override // android.webkit.WebView
    public void setWebViewClient(WebViewClient client) {
        this.webViewClient = client;
    }

    /**
     * Calling callJs("f", "x", 2) evaluates f('x',2); the result is discarded.
     */
    public void callJs(String funcName, Object... args) {
        StringBuilder sb = new StringBuilder(funcName).append("(");
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(stringify(args[i]));
        }
        evaluateJavascript(sb.append(")").toString(), null);
    }

    /**
     * Returns null before attach or once the activity is collected or destroy has run.
     */
    public Activity getActivity() {
        return this.activityRef != null ? this.activityRef.get() : null;
    }

    public String getCurrentUrl() {
        return this.currentUrl;
    }

    public String getStartOriginUrl() {
        return this.startUrl;
    }

    public long getStartWebLevel() {
        return startWebLevel;
    }
}
