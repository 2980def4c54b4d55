package app.ads;

import java.io.InputStream;

import app.reactive.operators.EmptyObservable;
import app.rx.Observable;
import app.rx.Single;
import campaigns.ThickContent;
import queue.TypedProvider;
import single.SingleFromSource;
import single.SingleToObservable;
import triggers.TriggeringCondition;
import workers.WorkerSchedulers;

/**
 * One class serves two roles. apply turns an HTTP response into a download stream, and test
 * matches a campaign against eventName.
 */
public final class EventTriggerFilter implements app.functional.Function, app.functional.Predicate {
    public final String eventName;

    @Override
    public Object apply(Object obj) {
        String str = this.eventName;
        HttpRequest.HttpResponse response = (HttpRequest.HttpResponse) obj;
        Observable observable = EmptyObservable.INSTANCE;
        // Only status 200 starts a download. Any other status yields an empty observable that
        // completes without items.
        if (response.statusCode == 200) {
            Object obj2 = response.body;
            FileDownloadSource downloadSource = new FileDownloadSource(str, (InputStream) obj2);
            Single single = new SingleFromSource<>(downloadSource).subscribeOn(WorkerSchedulers.SHARED);
            // Uses the single's own typed source when it offers one; otherwise it is adapted with
            // SingleToObservable.
            observable = single instanceof TypedProvider ? ((TypedProvider) single).getTypedSource() : new SingleToObservable<>(single);
        }
        return observable;
    }

    @Override
    public boolean test(Object obj) {
        String str = this.eventName;
        ThickContent content = (ThickContent) obj;
        // Test campaigns always pass for ON_FOREGROUND. Otherwise a match on either the trigger's
        // string form or the event name is enough.
        if (!str.equals("ON_FOREGROUND") || !content.isTestCampaign()) {
            for (TriggeringCondition condition : content.getTriggeringConditions()) {
                if (condition.getTrigger().toString().equals(str) || condition.getEvent().getName().equals(str)) {
                    AppUtils.logDebug(String.format("The event %s is contained in the list of triggers", str));
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public EventTriggerFilter(String str, int kind) {
        this.eventName = str;
    }
}
