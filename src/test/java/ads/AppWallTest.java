package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.antivirusmaster.oneboostcleaner.R;
import com.garterix.inhouse.activity.InHouseAdActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import adgate.AdGate;
import ads.host.AdRegistry;
import ads.interstitial.DialogOpenClickListener;
import app.AdRequester;

/**
 * Job: the sponsor button's app wall (after the interstitial finds no fill) opens the in-house app wall with the
 * cross-promotion server's apps; a tap on an app opens its ad, closing the wall ends the session.
 */
@RunWith(RobolectricTestRunner.class)
public class AppWallTest {
    private HttpServer server;

    private static final String ADS = "[{\"packageName\":\"com.example.one\",\"iconUrl\":\"\",\"title\":\"First promo\","
            + "\"rateCount\":10,\"ratePoint\":4.5,\"installCount\":12500,\"callToAction\":\"Install\","
            + "\"clickUrl\":\"http://127.0.0.1:8089/click1\",\"showReportUrl\":\"\",\"platform\":\"android\",\"imageUrls\":[]},"
            + "{\"packageName\":\"com.example.two\",\"iconUrl\":\"\",\"title\":\"Second promo\","
            + "\"rateCount\":3,\"ratePoint\":3.0,\"installCount\":900,\"callToAction\":\"Get\","
            + "\"clickUrl\":\"http://127.0.0.1:8089/click2\",\"showReportUrl\":\"\",\"platform\":\"android\",\"imageUrls\":[]}]";

    @Before
    public void setUp() throws Exception {
        new File(RuntimeEnvironment.getApplication().getCacheDir(), "mediation.json").delete();
        AdGate.instance = new AdGate(RuntimeEnvironment.getApplication());
        MediationConfigTest.awaitReady();
        AdRequester.instance = null;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
        server.createContext("/json", ex -> reply(ex, "{\"countryCode\":\"DE\"}"));
        server.createContext("/api/mobile/v1", ex -> reply(ex, ADS));
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void reply(HttpExchange ex, String body) throws IOException {
        ex.getRequestBody().readAllBytes();
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    /** The InHouseAdActivity intent among the ones the activity started (others may come from the app's start). */
    private static Intent awaitAppWallIntent(Activity activity) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent;
            while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null
                        && InHouseAdActivity.class.getName().equals(intent.getComponent().getClassName())) {
                    return intent;
                }
            }
            Thread.sleep(5);
        }
        return null;
    }

    @Test
    public void sponsorButtonOpensTheAppWallWithTheServersApps() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View sponsorButton = new View(activity);
        sponsorButton.setOnClickListener(DialogOpenClickListener.INSTANCE);
        sponsorButton.performClick();

        Intent intent = awaitAppWallIntent(activity);
        assertNotNull("the app wall was not opened", intent);
        assertEquals("APP_WALL", intent.getStringExtra("adType"));

        ActivityController<InHouseAdActivity> wall = Robolectric.buildActivity(InHouseAdActivity.class, intent).setup();
        RecyclerView list = wall.get().findViewById(R.id.rv_app);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("First promo", ((TextView) first.findViewById(R.id.tv_app_title)).getText().toString());
        assertEquals("12K+", ((TextView) first.findViewById(R.id.tv_install_count)).getText().toString());
        // The wall is on screen: the sponsor flow's loading dialog is closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        first.performClick();
        Intent click = shadowOf(wall.get()).getNextStartedActivity();
        assertEquals("http://127.0.0.1:8089/click1", click.getDataString());

        int session = intent.getIntExtra("sessionId", 0);
        assertNotNull(AdRegistry.getInstance().callbacks.get(session));
        wall.pause().stop().destroy();
        assertNull(AdRegistry.getInstance().callbacks.get(session));
    }

    @Test
    public void aWallStartedWithoutItsAppsFinishesAndReportsTheSession() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InHouseAdActivity.class)
                .putExtra("sessionId", 7).putExtra("viewType", "GENERAL").putExtra("adType", "APP_WALL");
        String[] failure = new String[1];
        AdRegistry.getInstance().listeners.put(7, new ads.listener.AdCompletionListener() {
            @Override
            public void onFailed(String message) {
                failure[0] = message;
            }

            @Override
            public void onComplete() {
            }
        });
        InHouseAdActivity wall = Robolectric.buildActivity(InHouseAdActivity.class, intent).setup().get();
        assertTrue(wall.isFinishing());
        assertEquals("Activity start with some data loose!", failure[0]);
        assertNull(AdRegistry.getInstance().listeners.get(7));
    }
}
