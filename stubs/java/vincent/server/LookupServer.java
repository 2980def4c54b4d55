package vincent.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the cloud virus lookup server that vincent/AntiVincentHelper talks to (the real
 * server can't be had). A plain JDK HTTP server on 127.0.0.1 that speaks the client's protocol:
 * <ul>
 * <li>GET /v1/query answers the scan version (an integer, plain text);</li>
 * <li>POST /v1/query reads the app list (JSON array of {packageName, versionCode, versionName, md5,
 * sha256}) from the request header "data" and answers Base64(Base64(JSON)) with
 * {"success":"true","results":[{"category","md5","virus_name"}]}: the outer Base64 is removed by the
 * client, the inner one by the engine stand-in com.vincent.engine.Engine.</li>
 * </ul>
 * Answers come from a data file of known-bad hashes (stubs/data/vincent/known-bad-hashes.txt): a
 * line "version N" sets the scan version, every other non-comment line is
 * "&lt;md5 or sha256&gt; &lt;category&gt; &lt;virus name&gt;".
 * Run alone: java -cp target/classes vincent.server.LookupServer [port] [data file].
 */
public final class LookupServer {
    private static final Pattern OBJECT = Pattern.compile("\\{[^{}]*\\}");

    private final HttpServer server;
    private final Map<String, String[]> badHashes = new HashMap<>();
    private int version = 1;

    public LookupServer(int port, Path dataFile) throws IOException {
        for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
            String trimmed = line.trim();
            if (trimmed.isEmpty() || trimmed.startsWith("#")) {
                continue;
            }
            String[] parts = trimmed.split("\\s+", 3);
            if (parts[0].equals("version")) {
                version = Integer.parseInt(parts[1]);
            } else if (parts.length == 3) {
                badHashes.put(parts[0].toLowerCase(Locale.ROOT), new String[]{parts[1], parts[2]});
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v1/query", this::handle);
    }

    public LookupServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The URL to give the client (system property vincent.server.url). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/query";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body;
        if ("GET".equals(exchange.getRequestMethod())) {
            body = Integer.toString(version);
        } else {
            String data = exchange.getRequestHeaders().getFirst("data");
            StringBuilder results = new StringBuilder();
            Matcher matcher = OBJECT.matcher(data == null ? "" : data);
            while (matcher.find()) {
                String app = matcher.group();
                String md5 = field(app, "md5");
                String[] hit = badHashes.get(md5.toLowerCase(Locale.ROOT));
                if (hit == null) {
                    hit = badHashes.get(field(app, "sha256").toLowerCase(Locale.ROOT));
                }
                if (hit != null) {
                    if (results.length() > 0) {
                        results.append(',');
                    }
                    results.append("{\"category\":\"").append(hit[0]).append("\",\"md5\":\"").append(md5)
                            .append("\",\"virus_name\":\"").append(hit[1].replace("\"", "'")).append("\"}");
                }
            }
            String json = "{\"success\":\"" + (data != null) + "\",\"results\":[" + results + "]}";
            Base64.Encoder encoder = Base64.getEncoder();
            body = encoder.encodeToString(encoder.encode(json.getBytes(StandardCharsets.UTF_8)));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String field(String object, String name) {
        Matcher m = Pattern.compile("\"" + name + "\":\"([^\"]*)\"").matcher(object);
        return m.find() ? m.group(1) : "";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/data/vincent/known-bad-hashes.txt");
        LookupServer server = new LookupServer(port, data).start();
        System.out.println("Vincent lookup stand-in at " + server.url());
    }
}
