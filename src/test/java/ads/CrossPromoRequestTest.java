package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import ads.interstitial.AdsUtils;
import ads.interstitial.AppHolder;
import app.mediation.MediationManager;
import app.AdRequester;
import app.AppResult;
import app.listener.LoadCallback;

/**
 * Job: a cross-promotion request looks up the country, then posts the encoded request and hands the results back;
 * in-house banner and native units show the cross-promotion ad.
 */
@RunWith(RobolectricTestRunner.class)
public class CrossPromoRequestTest {
    private Application app;
    private HttpServer server;
    private JSONObject request;
    /** The unit the test asks for. */
    private String unit;
    private List<AppResult> results;
    private String error;

    private final LoadCallback callback = new LoadCallback() {
        @Override
        public void onSuccess(List<AppResult> result) {
            results = result;
        }

        @Override
        public void onFailure(String errorMessage) {
            error = errorMessage;
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // As MyApplication.onCreate does.
        AppHolder.application = app;
        AdRequester.instance = null;
    }

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
    }

    private void await() throws InterruptedException {
        for (int i = 0; i < 1000 && results == null && error == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    private static void reply(HttpExchange ex, int code, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    /** Undoes the client's encoding (Base64 of the body XOR-ed with its key). */
    private static JSONObject decode(InputStream in) throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        in.transferTo(buf);
        char[] data = new String(Base64.decode(buf.toByteArray(), Base64.DEFAULT), StandardCharsets.UTF_8).toCharArray();
        char[] key = "XOR_KEY_PLACEHOLDER".toCharArray();
        for (int i = 0; i < data.length; i++) data[i] ^= key[i % key.length];
        return new JSONObject(new String(data));
    }

    private void startServer(boolean geo, int adsCode, String ads) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
        if (geo) server.createContext("/json", ex -> reply(ex, 200, "{\"countryCode\":\"DE\"}"));
        server.createContext("/api/mobile/v1", ex -> {
            try {
                JSONObject body = decode(ex.getRequestBody());
                // The app's start and its screens ask for their own units too: keep the test's own request.
                if (body.getString("adsUnit").equals(unit)) request = body;
            } catch (Exception e) {
                throw new IOException(e);
            }
            reply(ex, adsCode, ads);
        });
        server.start();
    }

    private static final String AD = "[{\"packageName\":\"com.example.promo\",\"iconUrl\":\"http://127.0.0.1:8089/i.png\","
            + "\"title\":\"Promo\",\"rateCount\":10,\"ratePoint\":4.5,\"installCount\":1000,\"callToAction\":\"Install\","
            + "\"clickUrl\":\"http://127.0.0.1:8089/c\",\"showReportUrl\":\"http://127.0.0.1:8089/s\",\"platform\":\"android\","
            + "\"imageUrls\":[]}]";

    @Test
    public void requestCarriesCountryAndUnitAndDeliversResults() throws Exception {
        unit = "promo_banner";
        startServer(true, 200, AD);
        AdRequester.getInstance().requestAds(app, 1, "promo_banner", callback);
        await();

        assertNotNull("no results, error: " + error, results);
        assertEquals("com.example.promo", results.get(0).packageName);
        assertEquals("de", request.getString("countryCode"));
        assertEquals("promo_banner", request.getString("adsUnit"));
        assertEquals("banner", request.getString("adsType"));
        assertEquals(app.getPackageName(), request.getString("packageName"));
        // The country is kept: the next request goes straight to the ad server.
        assertEquals("de", AdRequester.getInstance().apiKey);
    }

    @Test
    public void inHouseBannerUnitShowsTheCrossPromotionAdInTheContainer() throws Exception {
        unit = "YOUR_BANNER_AD_UNIT_ID";
        startServer(true, 200, AD);
        MediationManager.instance = new MediationManager(app);
        MediationConfigTest.awaitReady();
        FrameLayout container = new FrameLayout(app);

        // As the result screens do; the bundled config serves this unit by the in-house network.
        AdsUtils.INSTANCE.loadBanner(container, "YOUR_BANNER_AD_UNIT_ID");
        for (int i = 0; i < 1000 && !hasText(container, "Promo"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }

        assertTrue(hasText(container, "Promo"));
        assertTrue(hasText(container, "Install"));
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals("YOUR_BANNER_AD_UNIT_ID", request.getString("adsUnit"));
    }

    @Test
    public void inHouseNativeUnitFillsTheNativeTemplate() throws Exception {
        unit = "<NATIVE_AD_UNIT_ID>";
        startServer(true, 200, AD);
        MediationManager.instance = new MediationManager(app);
        MediationConfigTest.awaitReady();
        FrameLayout container = new FrameLayout(app);

        // As the result screens do; the bundled config serves this unit by the in-house network.
        AdsUtils.INSTANCE.loadNativeAd(container);
        for (int i = 0; i < 1000 && !hasText(container, "Promo"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }

        assertTrue(hasText(container, "Promo"));
        assertTrue(hasText(container, "Install"));
        assertEquals("native", request.getString("adsType"));
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void failedLookupSendsEmptyCountryAndEmptyAnswerFails() throws Exception {
        unit = "promo_native";
        startServer(false, 200, "[]");
        AdRequester.getInstance().requestAds(app, 2, "promo_native", callback);
        await();

        assertEquals("", request.getString("countryCode"));
        assertEquals("Ads is empty", error);
    }

    @Test
    public void serverErrorIsReported() throws Exception {
        startServer(true, 500, "");
        AdRequester.getInstance().apiKey = "us";
        AdRequester.getInstance().requestAds(app, 1, "promo_banner", callback);
        await();

        assertTrue(error, error.contains("500"));
    }
}
