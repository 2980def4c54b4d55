/*
 * Passes any value it receives to handler.handleFailure as the Throwable, with null as the first
 * argument; every kind value makes the same call, and a value that is not a Throwable throws
 * ClassCastException.
 */
package app.ads;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer<Object> {
    public final int kind;
    public final ApiResponseHandler handler;

    @Override
    public final void accept(Object o) {
        switch (this.kind) {
            case 0 -> handler.handleFailure(null, (Throwable) o);
            case 1 -> handler.handleFailure(null, (Throwable) o);
            default -> handler.handleFailure(null, (Throwable) o);
        }
    }

    public ErrorConsumer(ApiResponseHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }
}
