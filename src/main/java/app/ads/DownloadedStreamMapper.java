package app.ads;

import java.io.InputStream;
import java.net.HttpURLConnection;

public class DownloadedStreamMapper implements kh.d_2 {

    public final String tempPath;
    public final FileCache cacheStore;
    public final String url;

    public DownloadedStreamMapper(String filePath, FileCache cacheStore, String url) {
        this.tempPath = filePath;
        this.cacheStore = cacheStore;
        this.url = url;
    }

    @Override
    public Object apply(Object o) {
        HttpResponse result = (HttpResponse) o;
        fh.s_2 single;
        // Only 200 counts as success. Any other status, including other 2xx codes, produces a
        // failing single so the subscriber gets an error.
        if (result.statusCode == HttpURLConnection.HTTP_OK) {
            String path = tempPath;
            // The body stream is passed to FileDownloadSource with tempPath, and its result then
            // goes through ActionDispatcher with the cache and url.
            single = new th.f_2<>(new th.a_2<>(new FileDownloadSource(path, (InputStream) result.body)),
                    new ActionDispatcher(cacheStore, url))
                    .g(ai.a_2.c);
        } else {
            single = new th.d_2<>(new mh.a_2.g_2<>(new Throwable("")));
        }
        return single;
    }
}
