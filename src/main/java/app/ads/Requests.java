package app.ads;

import app.common.TaskSchedulers;
import app.functional.ThrowingConsumer;
import app.reactive.Scheduler;
import app.reactive.Single;
import app.reactive.SingleSource;
import app.reactive.observers.CallbackObserver;
import app.reactive.single.ObservableCombined;
import app.reactive.single.ObservableFromSource;
import app.reactive.single.ObserveOnSingle;
import app.rx.pool.SchedulerPool;
import app.rx.scheduler.Schedulers;
import java.util.Map;

/**
 * Each fetch method wires a handler to a single-shot source that subscribes on the background
 * scheduler and delivers its outcome on the scheduler from Schedulers.getScheduler().
 */
public class Requests {
    /**
     * Fetches url with the given user agent and passes the body string of a 200 response to the
     * handler.
     */
    public static <T> ImageTask fetchFile(String url, String userAgent, final SuccessCallback<T> onSuccess,
                                                    final ErrorCallback<T> onError) {
        final ApiResponseHandler<T> handler = new ApiResponseHandler<>(onSuccess, onError);
        HttpStringSource source = new HttpStringSource(url, userAgent);
        Single resultObservable = new ObservableFromSource<>(source).subscribeOn(TaskSchedulers.background());
        Scheduler scheduler = Schedulers.getScheduler();
        ThrowingConsumer successCallback = new ThrowingConsumer() {
            @Override
            public void accept(Object o) {
                HttpRequest.HttpResponse response = (HttpRequest.HttpResponse) o;
                // Only status 200 counts as success; any other code, including other 2xx and
                // redirects, goes to handleFailure with a null cause.
                if(response.status == 200)  {
                    String data = (String) response.body;
                    handler.handleResponse(data);
                } else handler.handleFailure(response, null);
            }
        };
        // The integer tag differs per method (1 here, 2 and 0 below) and is passed to
        // FailureConsumer unchanged.
        FailureConsumer errorCallback = new FailureConsumer(handler, 1);
        CallbackObserver observer = new CallbackObserver<>(successCallback, errorCallback);
        try {
            // The wrapper makes both callbacks run on the given scheduler rather than on the
            // background thread.
            ObserveOnSingle.ObserverWrapper wrapper = new ObserveOnSingle.ObserverWrapper<>(observer, scheduler);
            resultObservable.subscribe(wrapper);

        } catch(NullPointerException except) {
            // NullPointerExceptions pass through unchanged; any other subscribe failure is
            // reported, then rethrown as a NullPointerException with the original as cause, so
            // callers see one exception type.
            throw except;
        } catch(Throwable except) {
            CommonUtils.reportError(except);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(except);
            throw npe;
        }
        return new ImageTask(observer, 0);
    }

    /**
     * Builds the request in two SignatureTask stages: the first, tagged 1 with userAgentFirst, is
     * paired by ObservableCombined with a second tagged 0 with url.
     */
    public static <T> ImageTask fetchWithHeaders(String url, Map<String, String> headers,
                                                 String userAgentFirst, final SuccessCallback<T> onSuccess,
                                                 final ErrorCallback<T> onError) {
        final ApiResponseHandler<T> handler = new ApiResponseHandler<>(onSuccess, onError);
        SignatureTask headerTask = new SignatureTask(headers, userAgentFirst, 1);
        // The first stage subscribes on the shared pool, separately from the background scheduler
        // used by the combiner.
        SingleSource observable = new ObservableFromSource<>(headerTask).subscribeOn(SchedulerPool.SHARED);

        SignatureTask headerTaskTwo = new SignatureTask(headers, url, 0);
        Single combiner = new ObservableCombined<>(observable, headerTaskTwo).subscribeOn(TaskSchedulers.background());

        Scheduler scheduler = Schedulers.getScheduler();
        ThrowingConsumer successCallback = new ThrowingConsumer() {
            @Override
            public void accept(Object o) {
                HttpRequest.HttpResponse r = (HttpRequest.HttpResponse) o;
                if(r.status == 200)  {
                    String body = (String) r.body;
                    handler.handleResponse(body);
                    return;
                }
                handler.handleFailure(r, null);
            }
        };
        FailureConsumer errorCallback = new FailureConsumer(handler, 2);
        CallbackObserver observer = new CallbackObserver<>(successCallback, errorCallback);
        try {
            ObserveOnSingle.ObserverWrapper finalObserver = new ObserveOnSingle.ObserverWrapper<>(observer, scheduler);
            combiner.subscribe(finalObserver);

        } catch(NullPointerException except) {
            throw except;
        } catch(Throwable except) {
            CommonUtils.reportError(except);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(except);
            throw npe;
        }
        return new ImageTask(observer, 0);
    }

    /**
     * Posts params to url through FormRequestTask; the response rules match fetchFile.
     */
    public static <T> ImageTask fetchWithParams(String url, Map<String, String> params, final SuccessCallback<T> onSuccess,
                                                final ErrorCallback<T> onError) {
        final ApiResponseHandler<T> handler = new ApiResponseHandler<>(onSuccess, onError);
        FormRequestTask source = new FormRequestTask(url, params);
        Single observable = new ObservableFromSource<>(source).subscribeOn(TaskSchedulers.background());
        Scheduler scheduler = Schedulers.getScheduler();
        ThrowingConsumer successCallback = new ThrowingConsumer() {
            @Override
            public void accept(Object o) {
                HttpRequest.HttpResponse r = (HttpRequest.HttpResponse) o;
                if(r.status == 200)  {
                    String body = (String) r.body;
                    handler.handleResponse(body);
                } else handler.handleFailure(r, null);
            }
        };
        FailureConsumer errorCallback = new FailureConsumer(handler, 0);
        CallbackObserver observer = new CallbackObserver<>(successCallback, errorCallback);
        try {
            ObserveOnSingle.ObserverWrapper finalObserver = new ObserveOnSingle.ObserverWrapper<>(observer, scheduler);
            observable.subscribe(finalObserver);

        } catch(NullPointerException except) {
            throw except;
        } catch(Throwable except) {
            CommonUtils.reportError(except);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(except);
            throw npe;
        }
        return new ImageTask(observer, 0);
    }
}
