package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebResourceResponse;

import com.fenreria.sdk.AdWebView;
import com.fenreria.sdk.OfflineWebViewClient;
import com.fenreria.sdk.core.activity.WebViewActivity;
import com.fenreria.sdk.interactive.PopupBannerActivity;
import com.google.common.io.ByteStreams;
import com.google.common.io.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Set;

import adgate.AdGate;
import com.example.antivirus.applock.clean.functions.autoclean.screens.AutoCleanActivity;
import adserver.AdServer;
import app.ads.OfflineConfig;
import app.ads.OfflineManager;
import app.ads.OfflineResourceCache;
import app.ads.OfflineWebCache;
import app.ads.UrlFlagStore;
import app.ads.WebResourceCache;
import app.mediation.MediationManager;
import fenreria.FenreRiaManager;
import fenreria.tracker.AdsSdk;
import floating.BigFileManagerImpl;
import floating.FloatingIconController;

/**
 * Job: the in-house SDK's ad web view with its offline page cache and JS bridge. The SDK's start
 * frees the cache of files no page uses; the floating icon ad's web landing page opens in the pop-up
 * web view and is cached,
 * leaving the app fetches its style sheet and images (and the style sheet's images) into the cache,
 * and the web view then serves them from disk; the page's bridge calls are answered by the level of
 * its domain.
 */
@RunWith(RobolectricTestRunner.class)
public class AdWebViewTest {
    private Application app;
    private AdServer server;
    private String page;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        if (MediationManager.instance != null) MediationConfigTest.awaitReady();
        server = FenreRiaAdServer.start("");
        page = "http://127.0.0.1:8089/landing/index.html";
        server.iconLanding = page;
        UrlFlagStore.instance = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String read(WebResourceResponse response) throws Exception {
        try (InputStream in = response.getData()) {
            return new String(ByteStreams.toByteArray(in), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void landingPageIsCachedWithItsResourcesAndServedFromDisk() throws Exception {
        // a page cached before, and a file of the cache that no page's config names any more
        String cacheDir = OfflineWebCache.getCacheDirectory(app);
        File kept = new File(cacheDir, "kept.html");
        Files.asCharSink(kept, StandardCharsets.UTF_8).write("<html></html>");
        Files.asCharSink(new File(cacheDir, "kept.html_headers"), StandardCharsets.UTF_8).write("{}");
        Files.asCharSink(new File(cacheDir, "old_config"), StandardCharsets.UTF_8).write(
                "{\"html_url\":\"http://old.example/\",\"html\":{\"url\":\"http://old.example/\",\"path\":\"" + kept + "\"}}");
        File orphan = new File(cacheDir, "orphan.css");
        Files.asCharSink(orphan, StandardCharsets.UTF_8).write("p {}");

        // the SDK's start (a mediation config with FenreRia's init params) frees the cache once the
        // stored configs are loaded
        FenreRiaAdServer.resetMediation();
        new AdGate(app);
        FenreRiaSdkTest.await(() -> AdsSdk.Holder.INSTANCE.initialized);
        FenreRiaSdkTest.await(() -> !orphan.exists());
        assertTrue(kept.exists());
        OfflineManager manager = OfflineManager.getInstance(app);

        // a tap on the floating icon ad opens its web landing page in the pop-up web view
        ActivityController<AutoCleanActivity> screen = Robolectric.buildActivity(AutoCleanActivity.class).setup();
        FloatingIconController icon = (FloatingIconController) FenreRiaManager.instance.adSession.iconController;
        FenreRiaSdkTest.await(() -> server.recorded.contains("track /track/icon-impression"));
        shadowOf(Looper.getMainLooper()).idle();
        ((BigFileManagerImpl) icon.floatingView).iconView.performClick();
        Intent opened;
        do {
            opened = shadowOf(app).getNextStartedActivity();
        } while (opened != null && (opened.getComponent() == null
                || !PopupBannerActivity.class.getName().equals(opened.getComponent().getClassName())));
        assertNotNull(opened);
        ActivityController<PopupBannerActivity> popup = Robolectric.buildActivity(PopupBannerActivity.class, opened).setup();
        AdWebView web = popup.get().e;
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        OfflineWebViewClient client = web.adWebViewClient;

        // the page comes from the server and is cached as it is read, its resources listed
        client.onPageStarted(web, page, null);
        assertTrue(read(client.shouldInterceptRequest(web, page)).contains("Play now"));
        FenreRiaSdkTest.await(() -> manager.cacheStore.getConfig(page) != null);
        assertFalse(manager.cacheStore.getConfig(page).isValid());
        assertEquals(null, client.shouldInterceptRequest(web, "http://127.0.0.1:8089/landing/style.css"));

        // leaving the app fetches the page's resources, and the style sheet's image, into the cache
        screen.pause().stop();
        popup.pause().stop();
        FenreRiaSdkTest.await(() -> server.recorded.contains("page /landing/bg.png"));
        FenreRiaSdkTest.await(() -> {
            OfflineConfig config = manager.cacheStore.getConfig(page);
            return config != null && config.isValid() && config.getResources().size() == 3;
        });

        // back in the app with the server gone, the page and its resources come from the cache
        server.stop();
        assertTrue(read(client.shouldInterceptRequest(web, page)).contains("Play now"));
        WebResourceResponse css = client.shouldInterceptRequest(web, "http://127.0.0.1:8089/landing/style.css");
        assertEquals("text/css", css.getMimeType());
        assertTrue(read(css).contains("background-image: url(bg.png)"));
        WebResourceResponse image = client.shouldInterceptRequest(web, "http://127.0.0.1:8089/landing/bg.png");
        assertNotNull(image);
        assertEquals("image/png", image.getMimeType());
        assertEquals('P', ByteStreams.toByteArray(image.getData())[1]);
    }

    @Test
    public void bridgeAnswersThePagesCallsByItsDomainsLevel() throws Exception {
        ActivityController<PopupBannerActivity> popup = Robolectric.buildActivity(PopupBannerActivity.class,
                new Intent(app, PopupBannerActivity.class).putExtra(PopupBannerActivity.EXTRA_URL, page)).setup();
        AdWebView web = popup.get().e;
        AdWebView.JsBridgeHost bridge = (AdWebView.JsBridgeHost) web.jsInterfaces.get("xblocal");

        // any page may ask which calls the bridge has
        bridge.jsbridge("{\"method\":\"getSupportJsb\",\"callback\":\"onJsb\"}");
        shadowOf(Looper.getMainLooper()).idle();
        String answer = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("onJsb('{\"code\":0"));
        assertTrue(answer, answer.contains("openMarket") && answer.contains("close"));

        // a call without a level of its own needs every level bit: refused on a plain page
        bridge.jsbridge("{\"method\":\"openWallet\",\"callback\":\"onWallet\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().startsWith("onWallet('{\"code\":20"));
        // on a page whose domain has them it passes the check and is not found
        UrlFlagStore.getInstance().setFlags(page, 0xffL);
        bridge.jsbridge("{\"method\":\"openWallet\",\"callback\":\"onWallet\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().startsWith("onWallet('{\"code\":10"));

        // the page's "close" ends the pop-up; a store link opens the store
        bridge.jsbridge("{\"method\":\"openMarket\",\"params\":{\"url\":\"market://details?id=com.example.two\"},\"callback\":\"onOpen\"}");
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened;
        do {
            opened = shadowOf(app).getNextStartedActivity();
        } while (opened != null && !Intent.ACTION_VIEW.equals(opened.getAction()));
        assertNotNull(opened);
        assertEquals("market://details?id=com.example.two", opened.getDataString());
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().startsWith("onOpen('{\"code\":0"));
        bridge.jsbridge("{\"method\":\"close\",\"callback\":\"onClose\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.get().isFinishing());
    }

    @Test
    public void cacheFreshnessResourceUrlsNavigationAndBrowserRules() throws Exception {
        // a cached copy is fresh while its Cache-Control max-age runs from its response time
        OfflineResourceCache cache = OfflineManager.getInstance(app).fetcher;
        String css = "http://ads.example/page/style.css";
        long now = System.currentTimeMillis() / 1000;
        cache.saveHeaders(css, Collections.singletonMap("Cache-Control", Collections.singletonList("public, max-age=600")));
        assertFalse(cache.isCacheExpired(css));
        Files.asCharSink(OfflineResourceCache.headersFile(cache.cacheDir, css), StandardCharsets.UTF_8).write(
                "{\"Cache-Control\":[\"max-age=600\"],\"Response-Time\":[\"" + (now - 601) + "\"]}");
        assertTrue(cache.isCacheExpired(css));
        assertTrue(cache.isCacheExpired("http://ads.example/never-fetched.png"));

        // resource URLs: root-relative against the host, relative against the page's folder, data: none
        assertEquals("http://ads.example/img/a.png", WebResourceCache.resolveUrl("http://ads.example/page/index.html", "/img/a.png"));
        assertEquals("http://ads.example/page/img/a.png", WebResourceCache.resolveUrl("http://ads.example/page/index.html", "img/a.png"));
        assertEquals(null, WebResourceCache.resolveUrl("http://ads.example/page/index.html", "data:image/png;base64,AAAA"));
        Set<String> urls = WebResourceCache.collectResourceUrls("http://ads.example/page/index.html",
                "<html><head><script src=\"app.js\"></script></head><body><img src=\"/a.png\"></body></html>".getBytes(StandardCharsets.UTF_8),
                new String[]{"script"});
        assertEquals(Collections.singleton("http://ads.example/a.png"), urls);

        // an xblocal: link leaves the page only on a domain with level bit 2; either way the view keeps the page
        ActivityController<PopupBannerActivity> popup = Robolectric.buildActivity(PopupBannerActivity.class,
                new Intent(app, PopupBannerActivity.class).putExtra(PopupBannerActivity.EXTRA_URL, page)).setup();
        AdWebView web = popup.get().e;
        while (shadowOf(app).getNextStartedActivity() != null) ;
        assertTrue(web.adWebViewClient.shouldOverrideUrlLoading(web, "xblocal://open"));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        UrlFlagStore.getInstance().setFlags(page, 2L);
        assertTrue(web.adWebViewClient.shouldOverrideUrlLoading(web, "xblocal://open"));
        assertEquals("xblocal://open", shadowOf(app).getNextStartedActivity().getDataString());

        // the in-app browser keeps the title it was started with; its back arrow leaves once the page can't go back
        ActivityController<WebViewActivity> browser = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app, WebViewActivity.class).putExtra(WebViewActivity.EXTRA_URL, page)
                        .putExtra(WebViewActivity.EXTRA_TITLE, "Offer")).setup();
        assertEquals("Offer", browser.get().getTitle().toString());
        assertEquals(page, shadowOf(browser.get().g).getLastLoadedUrl());
        browser.get().f.performClick();
        assertTrue(browser.get().isFinishing());
    }
}
