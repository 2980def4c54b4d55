package app.ads;

import app.rx.scheduler.Schedulers;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import java.util.Map;

/**
 * Each fetch method wires a handler to a single-shot source that subscribes on the io scheduler
 * and delivers its outcome on the main thread (Schedulers.getScheduler()). The returned handle
 * cancels the request.
 */
public class Requests {
    /**
     * Posts body to url and passes the body string of a 200 response to the handler.
     */
    public static <T> Disposable fetchFile(String url, String body, Holder<T> parser, LoadListener<T> callback) {
        return subscribe(Single.create(new HttpStringSource(url, body)), new ApiResponseHandler<>(parser, callback));
    }

    /**
     * Signs params with appSecret (first SignatureTask stage), then posts them with the signature
     * to url (second stage).
     */
    public static <T> Disposable fetchWithHeaders(String url, Map<String, String> params,
                                                  String appSecret, Holder<T> parser, LoadListener<T> callback) {
        Single<HttpRequest.HttpResponse<String>> source = Single.fromCallable(new SignatureTask(params, appSecret, 1))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new SignatureTask(params, url, 0));
        return subscribe(source, new ApiResponseHandler<>(parser, callback));
    }

    /**
     * Posts params to url through FormRequestTask; the response rules match fetchFile.
     */
    public static <T> Disposable fetchWithParams(String url, Map<String, String> params, Holder<T> parser, LoadListener<T> callback) {
        return subscribe(Single.create(new FormRequestTask(url, params)), new ApiResponseHandler<>(parser, callback));
    }

    private static <T> Disposable subscribe(Single<HttpRequest.HttpResponse<String>> source, final ApiResponseHandler<T> handler) {
        return source.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.getScheduler())
                .subscribe(new Consumer<HttpRequest.HttpResponse<String>>() {
                    @Override
                    public void accept(HttpRequest.HttpResponse<String> response) {
                        // Only status 200 counts as success; any other code, including other 2xx
                        // and redirects, goes to handleFailure with a null cause.
                        if (response.code == 200) {
                            handler.handleResponse(response.body);
                        } else handler.handleFailure(response, null);
                    }
                }, new ErrorConsumer(handler, 1));
    }
}
