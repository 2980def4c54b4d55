package app.ads;

import java.io.InputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * apply turns an HTTP response into a download stream. (Its campaign trigger test was Firebase
 * In-App Messaging code merged into this class and is dropped.)
 */
public final class EventTriggerFilter implements Function<Object, ObservableSource<Object>> {
    public final String eventName;

    @Override
    public ObservableSource<Object> apply(Object obj) {
        String str = this.eventName;
        HttpRequest.HttpResponse response = (HttpRequest.HttpResponse) obj;
        Observable observable = Observable.empty();
        // Only status 200 starts a download. Any other status yields an empty observable that
        // completes without items.
        if (response.code == 200) {
            Object obj2 = response.body;
            FileDownloadSource downloadSource = new FileDownloadSource(str, (InputStream) obj2);
            Single single = Single.create(downloadSource).subscribeOn(Schedulers.io());
            observable = single.toObservable();
        }
        return observable;
    }

    public EventTriggerFilter(String str, int kind) {
        this.eventName = str;
    }
}
