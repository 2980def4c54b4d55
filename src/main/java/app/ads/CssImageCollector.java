/*
 * Takes a pair of resource URL and local file path; for a stylesheet it reads the local file as
 * UTF-8, pulls every background or background-image url(...) value, resolves each against the base
 * URL and runs the results through ResourceMapper. The pair itself is emitted alongside those
 * results, while non-CSS pairs, unreadable files and sheets with no matches yield just the pair.
 */
package app.ads;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.common.io.CharStreams;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

public class CssImageCollector implements Function {
    public final WebResourceCache resolver;
    public final String baseUrl;

    public CssImageCollector(WebResourceCache resolver, String baseUrl) {
        this.resolver = resolver;
        this.baseUrl = baseUrl;
    }

    @Override
    public Object apply(Object arg) {
        // Element 0 is the resource URL and element 1 the local path; an array shorter than two
        // throws.
        String[] item = (String[]) arg;
        String resourceUrl = item[0];
        String localPath = item[1];
        if (resourceUrl.endsWith(".css")) {
            String baseHref = this.baseUrl;
            Set<String> urls = new HashSet<>();
            FileInputStream fis = null;
            String styleText = null;
            // Read failures are printed and leave styleText null, which skips the matching step
            // below.
            try {
                fis = new FileInputStream(localPath);
                styleText = CharStreams.toString(new InputStreamReader(fis, Charset.forName("utf-8")));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException closeException) {
                        closeException.printStackTrace();
                    }
                }
            }
            if (styleText != null) {
                // Group 1 is greedy and cannot cross a line break, so it captures up to the last
                // closing parenthesis on the same line; quotes inside url() stay in the captured
                // text.
                String pattern = "background(?:-image)?:\\s*url\\((.+)\\)";
                Matcher matcher = Pattern.compile(pattern).matcher(styleText);
                while (matcher.find()) {
                    String matched = matcher.group(1);
                    if (matched != null && matched.length() > 0) {
                        // Null results from resolveUrl are dropped, and the set removes duplicate
                        // resolved URLs.
                        String resolved = WebResourceCache.resolveUrl(baseHref, matched);
                        if (resolved != null) {
                            urls.add(resolved);
                        }
                    }
                }
            }
            urls.toString();
            Thread.currentThread().getName();
            if (urls.size() > 0) {
                String[] urlArray = new String[urls.size()];
                String[] dataArray = urls.toArray(urlArray);
                Observable source = Observable.fromArray(dataArray);
                WebResourceCache resolver = this.resolver;
                Objects.requireNonNull(resolver);
                ResourceMapper mapper = new ResourceMapper(resolver);
                // Every URL is mapped at once, with no cap on how many inner sources run together.
                Observable transformed = source.flatMap(mapper, false, Integer.MAX_VALUE);
                ObservableSource[] concatArray = new ObservableSource[2];
                concatArray[0] = Observable.just(item);
                concatArray[1] = transformed;
                Observable merged = Observable.fromArray(concatArray);
                // Concurrency 2 subscribes to the just(item) source and the mapped stream
                // together, so the pair and the resolved resources may interleave rather than
                // arrive strictly in order.
                return merged.flatMap(Functions.identity(), false, 2);
            }
            Observable result = Observable.just(item);
            return result;
        }
        Observable defaultResult = Observable.just(item);
        return defaultResult;
    }
}
