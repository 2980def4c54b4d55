/*
 * Turns an HTTP response carrying a body stream into a Single that yields the cached file. Used as
 * the flatMap step between the request and the result notification. A 200 response is written out
 * on the io scheduler and the file returned by cacheStore.put becomes the result; any other status
 * becomes an error.
 */
package app.ads;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class DownloadedStreamMapper implements Function<HttpRequest.HttpResponse<InputStream>, Single<File>> {

    public final String tempPath;
    public final FileCache cacheStore;
    public final String url;

    public DownloadedStreamMapper(String filePath, FileCache cacheStore, String url) {
        this.tempPath = filePath;
        this.cacheStore = cacheStore;
        this.url = url;
    }

    @Override
    public Single<File> apply(HttpRequest.HttpResponse<InputStream> result) {
        Single<File> single;
        // Only exactly HTTP 200 counts as success; a 204 or 206 response also goes to the error
        // branch.
        if (result.code == HttpURLConnection.HTTP_OK) {
            String path = tempPath;
            // The body stream is written to tempPath by FileDownloadSource, and the file is then
            // moved into the cache under url.
            single = Single.create(new FileDownloadSource(path, result.body))
                    .map(new Function<File, File>() {
                        @Override
                        public File apply(File file) {
                            // The emitted File is whatever FileCache.put returns for this url, not
                            // necessarily the temp file itself.
                            return cacheStore.put(url, file);
                        }
                    })
                    .subscribeOn(Schedulers.io());
        } else {
            // The error carries an empty message, so subscribers cannot recover the status code
            // from it.
            single = Single.error(new Throwable(""));
        }
        return single;
    }
}
