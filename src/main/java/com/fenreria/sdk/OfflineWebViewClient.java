package com.fenreria.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.ads.CacheStreamOpener;
import app.ads.HttpRequest;
import app.ads.InputStreamCloser;
import app.ads.OfflineConfig;
import app.ads.OfflineManager;
import app.ads.OfflineResourceCache;
import app.ads.ServiceRegistry;
import app.ads.UrlFlagStore;
import app.ads.UrlUtils;

public class OfflineWebViewClient extends WebViewClient {
    public static final String TAG = OfflineWebViewClient.class.getSimpleName();

    /**
     * Defaults to false; while it is false, the page HTML is never served here, but sub-resources
     * are still looked up.
     */
    public boolean offlineEnabled = false;
    /**
     * Weak, so the client does not keep the context alive; once it is collected, every callback
     * falls back to default WebViewClient behaviour.
     */
    public final WeakReference<Context> contextRef;

    /**
     * Set by onPageStarted; while it is null, interception is skipped and every request goes to
     * the default handler.
     */
    public String currentUrl;
    /**
     * Compared with each request URL after its query is stripped; a match counts as a hit without
     * consulting the resource cache.
     */
    public String rootUrl;
    public String originalUrl;

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Without a live context nothing can be looked up, so the request gets default
            // handling.
            final Context context = contextRef.get();
            if (context == null) {
                return super.shouldInterceptRequest(view, url);
            }
            // A request is handled only if it matches rootUrl or the offline resource cache
            // already knows its URL.
            boolean hit = false;
            if (currentUrl != null) {
                String testUrl = UrlUtils.stripQuery(url);
                if (UrlUtils.urlsMatch(rootUrl, testUrl)) {
                    hit = true;
                } else {
                    OfflineResourceCache f = OfflineManager.getInstance(context).fetcher;
                    hit = f.findResource(url) != null;
                }
            }

            if (hit) {
                // The current page URL decides the branch: a request matching it is the page HTML,
                // and anything else is treated as one of that page's sub-resources.
                String html = currentUrl;
                boolean offlineEnabled = this.offlineEnabled;
                Context ctx = view.getContext();
                WebResourceResponse response = null;
                // Passed to fetchHtml as request headers; this code adds nothing to it.
                Map<String, String> headers = new HashMap<>();
                InputStream contentStream;
                if (UrlUtils.urlsMatch(url, html)) {
                    //load html
                    ServiceRegistry registry = ServiceRegistry.getInstance();
                    Objects.requireNonNull(registry);
                    if (html != null && html.length() != 0) {
                        registry.entries.get(UrlUtils.stripQuery(html));
                    }
                    ServiceRegistry registry2 = ServiceRegistry.getInstance();
                    Objects.requireNonNull(registry2);
                    if (html != null && html.length() != 0) {
                        registry2.entries.get(UrlUtils.stripQuery(html));
                    }
                    if (offlineEnabled) {
                        OfflineManager manager = OfflineManager.getInstance(ctx);
                        OfflineResourceCache cache;
                        // The opener reads and writes through the manager's stores and the same
                        // fetcher used for the hit test above.
                        CacheStreamOpener opener = new CacheStreamOpener(manager.appContext, manager.cacheStore,
                                manager.resourceStore, cache = manager.fetcher);
                        // If the cache marks the URL expired, no stream is opened here and the age
                        // check below decides. If the URL is not expired but no cached stream
                        // opens, the age check runs as well.
                        if (cache.isCacheExpired(url) || (contentStream = opener.openCachedStream(url)) == null) {
                            // reuse a cached copy that is less than a day old
                            OfflineConfig record = opener.cacheIndex.getConfig(url);
                            OfflineConfig.AssetConfig entry;
                            // Example: an entry updated 10 hours ago gives 36,000,000 ms, under
                            // the 86,400,000 limit, so it is reopened. One updated 30 hours ago
                            // leaves contentStream null and leads to a network fetch.
                            if (record != null && (entry = record.getHtml()) != null
                                    && System.currentTimeMillis() - entry.getUpdateTime() < 86400000L) {
                                contentStream = opener.openCachedStream(url);
                            } else {
                                contentStream = null;
                            }
                        }
                        // Still null means no usable cached copy, so the HTML is fetched from the
                        // network.
                        if (contentStream == null) {
                            boolean claimed;
                            // The check and the add run under one lock on fetchingUrls, so only
                            // one request per query-stripped URL claims the fetch. A concurrent
                            // request for the same page gets null and falls back to default
                            // handling.
                            synchronized (manager.fetchingUrls) {
                                // A null url always counts as claimed, but nothing is recorded for
                                // it.
                                claimed = url == null || !manager.fetchingUrls.contains(UrlUtils.stripQuery(url));
                                if (claimed && url != null) {
                                    manager.fetchingUrls.add(UrlUtils.stripQuery(url));
                                }
                            }
                            if (claimed) {
                                (opener.eventLogger = new OfflineConfig()).setHtmlUrl(UrlUtils.stripQuery(url));
                                InputStreamCloser fetched = opener.keyStore.fetchHtml(opener.context, url, headers, 5000L);
                                // With no fetch result, whatever copy the cache can still open is
                                // served instead.
                                if (fetched == null) {
                                    contentStream = opener.openCachedStream(url);
                                } else {
                                    HttpRequest.HttpResponse<InputStream> resource = fetched.resource;
                                    Map fetchedHeaders = resource.headers;
                                    int code = resource.code;
                                    if (code == 304) {
                                        // not modified: serve the cached copy and refresh its timestamp
                                        contentStream = opener.openCachedStream(url);
                                        // Headers and the update timestamp are refreshed only when
                                        // a cached copy actually opened.
                                        if (contentStream != null) {
                                            opener.resourceSource.saveHeaders(url, fetchedHeaders);
                                            OfflineConfig record = opener.cacheIndex.getConfig(url);
                                            if (record != null && record.getHtml() != null) {
                                                record.getHtml().setUpdateTime(System.currentTimeMillis());
                                                opener.cacheIndex.updateConfig(record);
                                            }
                                        }
                                        // The network response is closed in the 304 case and in
                                        // the error case, because its body is not served.
                                        fetched.close2();
                                    } else if (code >= 200 && code < 300 && resource.body != null) {
                                        // Reached for any 2xx status with a body; every other
                                        // status except 304, including 3xx redirects, yields null.
                                        if (offlineEnabled) {
                                            opener.resourceSource.saveHeaders(url, fetchedHeaders);
                                            // The headers are saved before the body is wrapped in
                                            // a stream tied to this URL and fetched response.
                                            contentStream = opener.new CacheWritingStream(url, fetched);
                                        } else {
                                            // PrefetchInputStream keeps the fetched response as
                                            // its source, which is where headers are read from
                                            // below when the fetcher has none.
                                            contentStream = new CacheStreamOpener.PrefetchInputStream(fetched);
                                        }
                                    } else {
                                        fetched.close2();
                                        contentStream = null;
                                    }
                                }
                                if (url != null) {
                                    // The claim is released once the fetch finishes, whatever its
                                    // status, so a later request can fetch again.
                                    manager.fetchingUrls.remove(UrlUtils.stripQuery(url));
                                }
                            } else {
                                // Another request is already fetching this page, so this one gives
                                // up rather than waiting.
                                Log.e("OfflineManager", "readHtmlFromNetwork skip: " + url + ", already fetching.");
                                contentStream = null;
                            }
                        }
                    } else {
                        contentStream = null;
                    }
                } else {
                    //load sub html resources
                    OfflineConfig record = OfflineManager.getInstance(ctx).cacheStore.getConfig(html);
                    // Sub-resources are looked up in the config stored under the current page URL,
                    // not under their own URL.
                    if (record != null) {
                        OfflineConfig.AssetConfig entry = record.getResource(url);
                        if (entry == null) {
                            Log.e("w2", String.format(
                                    "readResourceFromCache error: not found resource '%s' in html '%s", url, html));
                            contentStream = null;
                        } else {
                            String path = entry.getPath();
                            if (path != null) {
                                File file = new File(path);
                                // Only an existing, non-empty regular file is served; a
                                // zero-length file counts as missing.
                                if (file.exists() && file.isFile() && file.length() != 0L) {
                                    try {
                                        file.getName();
                                        // FileInputStream throws FileNotFoundException, an
                                        // IOException, if the file cannot be opened after the
                                        // checks.
                                        contentStream = new FileInputStream(file);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        contentStream = null;
                                    }
                                } else {
                                    contentStream = null;
                                }
                            } else {
                                Log.e("w2", "readResourceFromCache error: not found cache.");
                                contentStream = null;
                            }
                        }
                    } else {
                        contentStream = null;
                    }
                }

                // Headers come from the fetcher's stored copy first; otherwise only a
                // PrefetchInputStream, which still holds its network response, can supply them.
                if (contentStream != null) {
                    Map<String, String> singleHeaders = new HashMap<>();
                    Map<String, List<String>> responseHeaders = OfflineManager.getInstance(ctx).fetcher.readHeaders(url);
                    if (responseHeaders == null
                            && contentStream instanceof CacheStreamOpener.PrefetchInputStream) {
                        InputStreamCloser input = ((CacheStreamOpener.PrefetchInputStream) contentStream).source;
                        responseHeaders = input == null ? null : input.resource.headers;
                    }
                    if (responseHeaders != null) {
                        for (Map.Entry<String, List<String>> entry : responseHeaders.entrySet()) {
                            String key = entry.getKey();
                            List<String> values = entry.getValue();
                            if (values == null) {
                                continue;
                            }
                            // Only the first value of a multi-valued header is kept, an empty list
                            // becomes an empty string, and null lists are dropped; for example,
                            // Set-Cookie [a, b] becomes Set-Cookie a.
                            singleHeaders.put(key, values.size() > 0 ? values.get(0) : "");
                        }
                    }
                    //try to obtain mime-type, contentType in headers
                    {
                        // The MIME type comes from the URL's file extension first; the
                        // Content-Type header is used only when the extension gives nothing.
                        MimeTypeMap instance = MimeTypeMap.getSingleton();
                        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
                        String mimeType = instance.getMimeTypeFromExtension(extension);
                        if (TextUtils.isEmpty(mimeType)) {
                            for (Map.Entry<String, String> entry : singleHeaders.entrySet()) {
                                if ("Content-Type".equalsIgnoreCase(entry.getKey())) {
                                    mimeType = entry.getValue();
                                    // Parameters after ';' are dropped, so "text/css;
                                    // charset=utf-8" becomes "text/css"; if the part before ';'
                                    // itself contains charset, the type is discarded, and a value
                                    // with no ';' is used as is.
                                    if (mimeType != null && mimeType.contains(";")) {
                                        mimeType = mimeType.substring(0, mimeType.indexOf(";"));
                                        if (mimeType.contains("charset")) {
                                            mimeType = null;
                                        }
                                    }
                                    break;
                                }
                            }
                        }

                        // Requests for the page itself default to text/html, while a sub-resource
                        // with no known type stays without one.
                        if (TextUtils.isEmpty(mimeType)) {
                            if (UrlUtils.urlsMatch(url, html)) {
                                mimeType = "text/html";
                            }
                        }

                        singleHeaders.toString();

                        // The status is always 200 with reason "ok" and encoding utf-8, whatever
                        // the network returned, so a 304 served from cache also appears as 200.
                        response = new WebResourceResponse(mimeType, "utf-8", 200, "ok", singleHeaders, contentStream);
                    }
                }

                if (response != null) {
                    return response;
                }
            }
        // Misses, and hits that produced no stream, get default handling, which loads the URL
        // normally.
        return super.shouldInterceptRequest(view, url);
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        final Context context = contextRef.get();
        if (context == null) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        String currentUrl = view.getUrl();
        // The permission flags belong to the page currently shown, not to the target URL.
        long flags = UrlFlagStore.getInstance().getFlags(currentUrl);
        Objects.requireNonNull(UrlFlagStore.getInstance());
        // If all of the low 8 bits are set (0xff), every navigation is allowed; for example, flags
        // 0x1ff pass. Otherwise only xblocal URLs are checked, and they need
        // UrlFlagStore.hasFlag(flags, 2L), while any other URL passes.
        boolean curLevel = (flags & 0xff) == 0xff;

        {
            if (!curLevel) {
                if (url.startsWith("xblocal") && !UrlFlagStore.hasFlag(flags, 2L)) {
                    curLevel = false;
                } else {
                    curLevel = true;
                }
            }
            String.format("%s, loading: %s, webLevel: %s, permission: %s", currentUrl, url, flags, curLevel);
            // Returning true stops the WebView from loading the URL, so a blocked link does
            // nothing.
            if (!curLevel) {
                return true;
            }
        }

        //bNeedHandled === true, 则拦截.

        boolean bNeedHandled = false;

        // http and https URLs are never overridden and load inside the WebView; only other schemes
        // are sent to apps.
        if( !URLUtil.isNetworkUrl(url) ){
            if( url.startsWith("intent://") ){
                try {
                    // browser_fallback_url is read from the parsed intent before the intent is
                    // modified.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    final String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                    // Limited to browsable activities with the explicit component and selector
                    // removed, so only the action, data and categories choose the target.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);

                    //检查此组件已安装
                    PackageManager packageManager = context.getPackageManager();
                    // The intent is started only if some activity resolves it; otherwise a
                    // non-empty fallback URL is used.
                    List<ResolveInfo> resolves = packageManager.queryIntentActivities(intent, 0);
                    if( resolves.size() > 0 ){
                        // Request code -1 asks for no result; a non-Activity context needs
                        // FLAG_ACTIVITY_NEW_TASK to start an activity.
                        if( context instanceof Activity ){
                            ((Activity)context).startActivityIfNeeded(intent, -1);
                        }else{
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                        bNeedHandled = true;
                    } else if (!TextUtils.isEmpty(fallbackUrl)) {
                        if( URLUtil.isNetworkUrl(fallbackUrl) ){
                            // An http or https fallback loads in this WebView; any other scheme
                            // goes to an app through ACTION_VIEW.
                            view.loadUrl(fallbackUrl);
                        }else{
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl));
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            if( context instanceof Activity ){
                                ((Activity)context).startActivityIfNeeded(intent, -1);
                            }else{
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        }
                        bNeedHandled = true;
                    }
                } catch (Exception e) {
                    // Parse or launch errors are only logged, and the generic ACTION_VIEW attempt
                    // below still runs.
                    Log.e(TAG, "Can't resolve intent://", e);
                }
            }

            if( !bNeedHandled ){
                try {
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    viewIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                    viewIntent.setComponent(null);
                    viewIntent.setSelector(null);
                    if( !(context instanceof Activity) ){
                        viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(viewIntent);
                    bNeedHandled = true;
                } catch (Exception e) {
                    // If no app accepts the URL, the error is logged and returning false lets the
                    // WebView try to load it itself.
                    Log.e("AppWebViewClient", "aycisowxd", e);
                }
            }
        }

        return bNeedHandled;
    }

    public OfflineWebViewClient(Context ctx) {
        contextRef = new WeakReference<>(ctx);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Log.i(TAG, "onPageStarted:" + url);
        // Each started page replaces currentUrl, which switches interception to that page's HTML
        // and cached resources.
        currentUrl = url;
    }

    public interface OfflineListener {

    }
}
