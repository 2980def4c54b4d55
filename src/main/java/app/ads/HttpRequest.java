package app.ads;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * The in-house SDK's blocking HTTP client (HttpURLConnection): GET or POST (method 1 with a form
 * body or a stream), with the given headers and timeouts; the answer's code and body come back in
 * an HttpResponse, whatever the code. cancel() disconnects a request in flight.
 */
public class HttpRequest {
    public static int nextId;

    public HttpRequestConfig config;
    private volatile HttpURLConnection connection;

    public HttpRequest(HttpRequestConfig config) {
        this.config = config;
    }

    public static class HttpRequestConfig {
        public int method;
        public int connectTimeout = 10000;
        public int readTimeout = 20000;
        public String url;
        public Proxy proxy;
        public Map<String, String> headers;
        public String body;
        public InputStream inputStream;
        public int id;

        public HttpRequestConfig(String url) {
            this.url = url;
        }
    }

    public static class HttpResponse<T> {
        public int code;
        public T body;
        // The answer's headers (ad web view: the offline page cache keeps them).
        public Map<String, List<String>> headers;
    }

    public HttpResponse<String> fetchString() throws IOException {
        HttpResponse<InputStream> raw = fetchStream();
        HttpResponse<String> response = new HttpResponse<>();
        response.code = raw.code;
        try (InputStream in = raw.body) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; in != null && (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            response.body = new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
        return response;
    }

    public HttpResponse<InputStream> fetchStream() throws IOException {
        URL url = new URL(config.url);
        HttpURLConnection conn = (HttpURLConnection) (config.proxy == null ? url.openConnection() : url.openConnection(config.proxy));
        connection = conn;
        conn.setConnectTimeout(config.connectTimeout);
        conn.setReadTimeout(config.readTimeout);
        if (config.headers != null) {
            for (Map.Entry<String, String> header : config.headers.entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        InputStream payload = config.inputStream;
        if (payload == null && config.body != null) {
            payload = new ByteArrayInputStream(config.body.getBytes(StandardCharsets.UTF_8));
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        }
        // A request without a body (StreamRequestTask's downloads) stays a GET.
        if (config.method == 1 && payload != null) {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            try (OutputStream out = conn.getOutputStream()) {
                byte[] buf = new byte[4096];
                for (int n; payload != null && (n = payload.read(buf)) > 0; ) out.write(buf, 0, n);
            }
        }
        HttpResponse<InputStream> response = new HttpResponse<>();
        response.code = conn.getResponseCode();
        response.headers = conn.getHeaderFields();
        InputStream in = response.code >= 400 ? conn.getErrorStream() : conn.getInputStream();
        if (in != null && "gzip".equalsIgnoreCase(conn.getContentEncoding())) {
            in = new GZIPInputStream(in);
        }
        response.body = in;
        return response;
    }

    public void cancel() {
        HttpURLConnection conn = connection;
        if (conn != null) conn.disconnect();
    }
}
