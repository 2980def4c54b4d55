// Stand-in for the ad servers the app's ad layer talks to (the real ones can't be had); see the class comment.
package adserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

import javax.imageio.ImageIO;

/**
 * Stand-in for the ad servers the app's ad layer talks to (the real ones can't be had): one plain
 * JDK HTTP server on 127.0.0.1, where the settings ads_mediation_server, ads_geo_server and
 * ads_crosspromo_server (res/values/strings_ads.xml) point.
 * <ul>
 * <li>GET /api/mediation?packageName=..&amp;countryCode=.. answers the mediation config file;</li>
 * <li>GET /json answers the country lookup {"countryCode": country};</li>
 * <li>POST /api/mobile/v1 (cross-promotion) undoes the client's encoding (Base64 of the request JSON
 * XOR-ed with its key) and answers a JSON array of the catalogue's apps for the request: those whose
 * "formats" hold its adsType, whose "countries" (if any) hold its countryCode, and that are not in
 * its appInDevice list. Each app's clickUrl and showReportUrl point back here;</li>
 * <li>GET /show and /click record the ping ("show &lt;unit&gt; &lt;package&gt;").</li>
 * <li>POST /api/ig/sdk/init (the in-house SDK's init, setting ads_fenreria_server) records the form
 * parameters in sdkRequests and answers the SDK config: uid "stand-in-user", no ad units, and the
 * event log at /easylog here (secret LOG_SECRET); while failInits is above 0 it answers 500 and
 * counts down;</li>
 * <li>POST /easylog?sign=.. (the SDK's event log upload, gzipped JSON) records the unzipped body in
 * logUploads and the sign in logSigns;</li>
 * <li>POST /api/ig/sdk/query (the floating icon ad) answers an icon ad: icon_url /icon.png here (a
 * plain 64x64 PNG), impression_url /track/icon-impression, click_url /track/icon-click and a
 * landing_url (iconLanding, a market:// link unless set); the init answer lists the app's floating icon unit
 * (YOUR_FLOATING_AD_APP_ID);</li>
 * <li>POST /advert/native (FenreRia native, banner and MREC ads) records the JSON body in
 * nativeRequests and answers one native ad for its wid (title "Stand-in ad &lt;wid&gt;", image
 * /icon.png, trackers /track/native-impression/&lt;wid&gt; and /track/native-click/&lt;wid&gt;);
 * "fenreria" in noFill answers no ad; a wid in nativeVideoWids gets a style-5 native video ad instead
 * (video /video.mp4, cover /icon.png);</li>
 * <li>GET /landing/{index.html, style.css, *.png} (ad web view): an ad landing page whose html names a
 * style sheet and an image and whose style sheet names a background image; records "page &lt;path&gt;".
 * <li>POST /advert/interstitial (FenreRia interstitial) records the JSON body in
 * interstitialRequests and answers one video interstitial for its wid (video /video.mp4, cover
 * /icon.png, trackers /track/interstitial-impression/&lt;wid&gt; and
 * /track/interstitial-click/&lt;wid&gt;); "fenreria-interstitial" in noFill answers no ad; the init
 * answer lists interstitial unit 1002; for a wid in rewardedWids, which the init answer lists
 * under rewardedVideoWids, it answers a rewarded ad of style 9 (video /video.mp4, icon, title,
 * text, button, trackers /track/rewarded-impression/&lt;wid&gt; and /track/rewarded-click/&lt;wid&gt;);</li>
 * <li>any method on /track/.. (tracker URLs) records "track &lt;path&gt;" in recorded and answers
 * trackerStatus (200 unless set).</li>
 * </ul>
 * A format in noFill is answered with an empty list. Data: stubs/data/ads/apps.json (the catalogue)
 * and the bundled src/main/assets/mediation.json.
 * Run alone: java -cp target/classes:&lt;gson jar&gt; adserver.AdServer [port] [country].
 */
public final class AdServer {
    private final HttpServer server;
    private final JsonArray catalogue;
    private final String country;
    private final char[] key;
    /** Decoded cross-promotion requests, in order. */
    public final List<JsonObject> requests = Collections.synchronizedList(new ArrayList<>());
    /** Show and click pings, e.g. "show YOUR_SPONSOR_AD_UNIT_ID com.example.one". */
    public final List<String> recorded = Collections.synchronizedList(new ArrayList<>());
    public final Set<String> noFill = Collections.synchronizedSet(new HashSet<>());
    /** The mediation config answered; a test may set another (e.g. with FenreRia init params). */
    public volatile String mediationConfig;
    /** The in-house SDK's init requests (form parameters), in order. */
    public final List<Map<String, String>> sdkRequests = Collections.synchronizedList(new ArrayList<>());
    /** Unzipped event log uploads and their sign parameters. */
    public final List<JsonObject> logUploads = Collections.synchronizedList(new ArrayList<>());
    public final List<String> logSigns = Collections.synchronizedList(new ArrayList<>());
    /** FenreRia native ad requests (JSON bodies), in order. */
    public final List<JsonObject> nativeRequests = Collections.synchronizedList(new ArrayList<>());
    /** native video: the FenreRia native wids answered with a style-5 video ad instead of the image ad. */
    public final Set<String> nativeVideoWids = Collections.synchronizedSet(new HashSet<>());
    /** rewarded video: the FenreRia wids the init answer lists as rewarded and /advert/interstitial answers with a style-9 ad. */
    public final Set<String> rewardedWids = Collections.synchronizedSet(new HashSet<>());
    /** FenreRia interstitial requests (JSON bodies), in order. */
    public final List<JsonObject> interstitialRequests = Collections.synchronizedList(new ArrayList<>());
    public final AtomicInteger failInits = new AtomicInteger();
    public volatile int trackerStatus = 200;
    /** The floating icon ad's landing page (ad web view: a test may point it at /landing/index.html). */
    public volatile String iconLanding = "market://details?id=com.example.one";
    public static final String LOG_SECRET = "stand-in-log-secret";

    public AdServer(int port, Path apps, Path mediation, String country, String key) throws IOException {
        catalogue = JsonParser.parseString(Files.readString(apps)).getAsJsonArray();
        mediationConfig = Files.readString(mediation);
        this.country = country;
        this.key = key.toCharArray();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/mediation", ex -> reply(ex, 200, mediationConfig));
        server.createContext("/json", ex -> reply(ex, 200, "{\"countryCode\":\"" + country + "\"}"));
        server.createContext("/api/mobile/v1", this::crossPromotion);
        server.createContext("/show", ex -> ping(ex, "show"));
        server.createContext("/click", ex -> ping(ex, "click"));
        server.createContext("/api/ig/sdk/init", this::sdkInit);
        server.createContext("/easylog", this::eventLog);
        // FenreRia interstitial (app/ads/InterstitialAdFetch.kt) and its video
        server.createContext("/advert/interstitial", this::interstitialAd);
        server.createContext("/video.mp4", ex -> reply(ex, 200, "stand-in video"));
        server.createContext("/api/ig/sdk/query", ex -> {
            JsonObject ad = new JsonObject();
            ad.addProperty("code", 0);
            ad.addProperty("icon_url", base() + "/icon.png");
            ad.addProperty("impression_url", base() + "/track/icon-impression");
            ad.addProperty("click_url", base() + "/track/icon-click");
            ad.addProperty("landing_url", iconLanding);
            reply(ex, 200, ad.toString());
        });
        server.createContext("/icon.png", ex -> {
            BufferedImage icon = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(icon, "png", png);
            ex.getResponseHeaders().set("Connection", "close");
            ex.sendResponseHeaders(200, png.size());
            try (OutputStream os = ex.getResponseBody()) {
                os.write(png.toByteArray());
            }
        });
        // FenreRia native / banner / MREC (app/nativead/AdRequestTask)
        server.createContext("/advert/native", this::nativeAd);
        // ad web view: an ad landing page with its style sheet and images, for the offline page cache
        server.createContext("/landing/", this::landingPage);
        server.createContext("/track/", ex -> {
            recorded.add("track " + ex.getRequestURI().getPath());
            reply(ex, trackerStatus, "");
        });
    }

    private void sdkInit(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) params.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        sdkRequests.add(params);
        if (failInits.getAndUpdate(n -> Math.max(0, n - 1)) > 0) {
            reply(ex, 500, "");
            return;
        }
        JsonObject log = new JsonObject();
        log.addProperty("scheme", "http");
        log.addProperty("host", "127.0.0.1:" + port());
        log.addProperty("path", "/easylog");
        log.addProperty("key", params.get("appKey"));
        log.addProperty("secret", LOG_SECRET);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("uid", "stand-in-user");
        answer.addProperty("publisherName", "stand-in");
        answer.add("easyLogInfo", log);
        JsonObject units = new JsonObject();
        JsonArray interstitials = new JsonArray();
        interstitials.add("1002");
        units.add("interstitialWids", interstitials);
        // rewarded video: the units in rewardedWids, loaded through /advert/interstitial like the interstitial
        JsonArray rewarded = new JsonArray();
        rewardedWids.forEach(rewarded::add);
        units.add("rewardedVideoWids", rewarded);
        JsonArray floatIcons = new JsonArray();
        floatIcons.add("YOUR_FLOATING_AD_APP_ID");
        units.add("floatIconWids", floatIcons);
        answer.add("styleWids", units);
        reply(ex, 200, answer.toString());
    }

    /**
     * FenreRia native / banner / MREC: answers one "ssp" native ad of style 3 (big image) for the
     * request's wid, with its impression tracker (50% of the view, no minimum time) and click
     * tracker under /track/native-impression/&lt;wid&gt; and /track/native-click/&lt;wid&gt;;
     * "fenreria" in noFill answers code 1 (no ad).
     */
    private void nativeAd(HttpExchange ex) throws IOException {
        JsonObject request = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        nativeRequests.add(request);
        String wid = request.has("wid") ? request.get("wid").getAsString() : "0";
        if (noFill.contains("fenreria")) {
            reply(ex, 200, "{\"code\":1,\"msg\":\"no ad\"}");
            return;
        }
        JsonObject ad = JsonParser.parseString("{\"type\":\"ssp\",\"styleid\":\"3\",\"admnative\":{\"assets\":["
                + "{\"id\":1,\"data\":{\"text\":\"Stand-in ad " + wid + "\"}},"
                + "{\"id\":8,\"data\":{\"text\":\"An ad of the stand-in server.\"}},"
                + "{\"id\":2,\"data\":{\"text\":\"Ad\"}},"
                + "{\"id\":3,\"data\":{\"text\":\"Install\"}},"
                + "{\"id\":4,\"data\":{\"images\":[{\"url\":\"" + base() + "/icon.png\",\"w\":64,\"h\":64}]}}],"
                + "\"link\":{\"url\":\"market://details?id=com.example.one\"}},"
                + "\"imptrackers\":[{\"imp_min_rate\":0.5,\"imp_min_time\":0,\"urls\":[\"" + base() + "/track/native-impression/" + wid + "\"]}],"
                + "\"clicktrackers\":[\"" + base() + "/track/native-click/" + wid + "\"]}").getAsJsonObject();
        ad.addProperty("impid", "imp-" + nativeRequests.size());
        if (nativeVideoWids.contains(wid)) {
            // native video: style 5, the image asset replaced by the video /video.mp4 with its cover /icon.png
            ad.addProperty("styleid", "5");
            ad.getAsJsonObject("admnative").getAsJsonArray("assets").set(4, JsonParser.parseString("{\"id\":6,\"data\":{\"url\":\""
                    + base() + "/video.mp4\",\"cover\":\"" + base() + "/icon.png\",\"w\":320,\"h\":180,\"duration\":5}}"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.add("data", ad);
        reply(ex, 200, answer.toString());
    }

    /** ad web view: records "page <path>"; index.html names style.css and logo.png, style.css names bg.png. */
    private void landingPage(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        recorded.add("page " + path);
        byte[] body;
        String type;
        if (path.endsWith("/index.html")) {
            type = "text/html";
            body = ("<html><head><link rel=\"stylesheet\" href=\"style.css\"></head>\n"
                    + "<body><img src=\"/landing/logo.png\"><p>Play now</p></body></html>").getBytes(StandardCharsets.UTF_8);
        } else if (path.endsWith("/style.css")) {
            type = "text/css";
            body = "body {\n  background-image: url(bg.png)\n}\n".getBytes(StandardCharsets.UTF_8);
        } else if (path.endsWith(".png")) {
            type = "image/png";
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
            body = png.toByteArray();
        } else {
            reply(ex, 404, "");
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /**
     * FenreRia interstitial: answers one "ssp" ad of style 7 (interstitial) with a video for the
     * request's wid; "fenreria-interstitial" in noFill answers code 1 (no ad).
     */
    private void interstitialAd(HttpExchange ex) throws IOException {
        JsonObject request = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        interstitialRequests.add(request);
        String wid = request.has("wid") ? request.get("wid").getAsString() : "0";
        if (noFill.contains("fenreria-interstitial")) {
            reply(ex, 200, "{\"code\":1,\"msg\":\"no ad\"}");
            return;
        }
        if (rewardedWids.contains(wid)) {
            // rewarded video: one "ssp" ad of style 9 (video, icon, title, text, button) for the unit
            JsonObject ad = JsonParser.parseString("{\"type\":\"ssp\",\"styleid\":\"9\",\"admnative\":{\"assets\":["
                    + "{\"id\":1,\"data\":{\"text\":\"Stand-in rewarded " + wid + "\"}},"
                    + "{\"id\":8,\"data\":{\"text\":\"Watch to the end\"}},"
                    + "{\"id\":3,\"data\":{\"text\":\"Install\"}},"
                    + "{\"id\":17,\"data\":{\"image\":\"" + base() + "/icon.png\"}},"
                    + "{\"id\":6,\"data\":{\"url\":\"" + base() + "/video.mp4\",\"cover\":\"" + base() + "/icon.png\",\"duration\":5}}],"
                    + "\"link\":{\"url\":\"market://details?id=com.example.one\"}},"
                    + "\"imptrackers\":[{\"urls\":[\"" + base() + "/track/rewarded-impression/" + wid + "\"]}],"
                    + "\"clicktrackers\":[\"" + base() + "/track/rewarded-click/" + wid + "\"]}").getAsJsonObject();
            ad.addProperty("impid", "imp-" + interstitialRequests.size());
            reply(ex, 200, "{\"code\":0,\"data\":" + ad + "}");
            return;
        }
        JsonObject ad = JsonParser.parseString("{\"type\":\"ssp\",\"styleid\":\"7\",\"admnative\":{\"assets\":["
                + "{\"id\":1,\"data\":{\"text\":\"Stand-in interstitial " + wid + "\"}},"
                + "{\"id\":6,\"data\":{\"url\":\"" + base() + "/video.mp4\",\"cover\":\"" + base() + "/icon.png\",\"duration\":5}}],"
                + "\"link\":{\"url\":\"market://details?id=com.example.one\"}},"
                + "\"imptrackers\":[{\"urls\":[\"" + base() + "/track/interstitial-impression/" + wid + "\"]}],"
                + "\"clicktrackers\":[\"" + base() + "/track/interstitial-click/" + wid + "\"]}").getAsJsonObject();
        ad.addProperty("impid", "imp-" + interstitialRequests.size());
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.add("data", ad);
        reply(ex, 200, answer.toString());
    }

    private void eventLog(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        if ("gzip".equals(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
            body = new GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes();
        }
        String query = ex.getRequestURI().getRawQuery();
        logSigns.add(query != null && query.startsWith("sign=") ? query.substring(5) : "");
        logUploads.add(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
        reply(ex, 200, "");
    }

    /** The app's own data and key ("XOR_KEY_PLACEHOLDER", the client's literal). */
    public static AdServer withBundledData(int port, String country) throws IOException {
        return new AdServer(port, Paths.get("stubs/data/ads/apps.json"), Paths.get("src/main/assets/mediation.json"),
                country, "XOR_KEY_PLACEHOLDER");
    }

    public AdServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private void crossPromotion(HttpExchange ex) throws IOException {
        char[] data = new String(Base64.getMimeDecoder().decode(ex.getRequestBody().readAllBytes()),
                StandardCharsets.UTF_8).toCharArray();
        for (int i = 0; i < data.length; i++) data[i] ^= key[i % key.length];
        JsonObject request = JsonParser.parseString(new String(data)).getAsJsonObject();
        requests.add(request);
        String format = request.get("adsType").getAsString();
        String unit = request.get("adsUnit").getAsString();
        String countryCode = request.get("countryCode").getAsString();
        Set<String> installed = new HashSet<>();
        for (JsonElement p : request.getAsJsonArray("appInDevice")) installed.add(p.getAsString());

        JsonArray answer = new JsonArray();
        if (!noFill.contains(format)) {
            for (JsonElement e : catalogue) {
                JsonObject app = e.getAsJsonObject();
                String pkg = app.get("packageName").getAsString();
                if (!contains(app.getAsJsonArray("formats"), format) || installed.contains(pkg)) continue;
                JsonArray countries = app.getAsJsonArray("countries");
                if (countries != null && !contains(countries, countryCode)) continue;
                JsonObject ad = app.deepCopy();
                ad.remove("formats");
                ad.remove("countries");
                String query = "?unit=" + URLEncoder.encode(unit, "UTF-8") + "&package=" + pkg;
                ad.addProperty("clickUrl", base() + "/click" + query);
                ad.addProperty("showReportUrl", base() + "/show" + query);
                answer.add(ad);
            }
        }
        reply(ex, 200, answer.toString());
    }

    private void ping(HttpExchange ex, String kind) throws IOException {
        String unit = "", pkg = "";
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                String value = kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "";
                if (kv[0].equals("unit")) unit = value;
                if (kv[0].equals("package")) pkg = value;
            }
        }
        recorded.add(kind + " " + unit + " " + pkg);
        reply(ex, 200, "");
    }

    private String base() {
        return "http://127.0.0.1:" + port();
    }

    private static boolean contains(JsonArray array, String value) {
        if (array == null) return false;
        for (JsonElement e : array) if (e.getAsString().equalsIgnoreCase(value)) return true;
        return false;
    }

    private static void reply(HttpExchange ex, int code, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        // No kept-alive connections: a client must not reuse one after this server stops (tests
        // start a new one on the same port).
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        AdServer server = withBundledData(port, args.length > 1 ? args[1] : "US").start();
        System.out.println("ad server stand-in on http://127.0.0.1:" + server.port());
    }
}
