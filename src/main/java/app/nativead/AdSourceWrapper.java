/*
 * Keeps the RxJava Disposable of a request next to an AdSourceCallback so that a holder can
 * dispose the request later.
 */
package app.nativead;

import io.reactivex.disposables.Disposable;

public class AdSourceWrapper implements AdSourceCallback {
    public final Disposable request;

    public AdSourceWrapper(Disposable request) {
        this.request = request;
    }
}
