/*
 * Stand-in for the search-suggestion server the private browser asks while the user types
 * (app.browser.search.GoogleSuggestion). That server can't be had here, so this small HTTP server
 * answers GET /complete/search?q=<text> in the same XML form: every word of a word list that starts
 * with the text (case-insensitive), at most ten, as
 * <toplevel><CompleteSuggestion><suggestion data="word"/></CompleteSuggestion>...</toplevel>.
 * Start: java -cp target/classes suggest.SuggestServer [port] [word-list], default 8765 and
 * stubs/data/suggest-words.txt; point the app at it with -Dsuggest.url=http://127.0.0.1:8765/complete/search?q=
 */
package suggest;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class SuggestServer {
    public static HttpServer start(int port, List<String> words) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/complete/search", exchange -> {
            String q = "";
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    if (pair.startsWith("q=")) q = URLDecoder.decode(pair.substring(2), "UTF-8");
                }
            }
            String prefix = q.toLowerCase(Locale.ROOT);
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?><toplevel>");
            words.stream().filter(w -> !prefix.isEmpty() && w.toLowerCase(Locale.ROOT).startsWith(prefix)).limit(10)
                    .forEach(w -> xml.append("<CompleteSuggestion><suggestion data=\"")
                            .append(w.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;"))
                            .append("\"/></CompleteSuggestion>"));
            byte[] body = xml.append("</toplevel>").toString().getBytes(StandardCharsets.ISO_8859_1);
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=ISO-8859-1");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static List<String> readWords(String path) throws IOException {
        return Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8).stream()
                .map(String::trim).filter(w -> !w.isEmpty()).collect(Collectors.toList());
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        String list = args.length > 1 ? args[1] : "stubs/data/suggest-words.txt";
        start(port, readWords(list));
        System.out.println("suggestions on http://127.0.0.1:" + port + "/complete/search?q=");
    }
}
