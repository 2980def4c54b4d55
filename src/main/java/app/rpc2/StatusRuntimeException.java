/*
 * An unchecked exception that also keeps the trailers given with the status. The message is built
 * from the code and description, so NOT_FOUND with description "x" gives "NOT_FOUND: x".
 */
package app.rpc2;

import io.grpc.Metadata;
import io.grpc.Status;

public class StatusRuntimeException extends RuntimeException {
    public final Status status;
    public final Metadata trailers;
    public final boolean stackTraceEnabled;

    public StatusRuntimeException(Status status, Metadata trailers) {
        super(status.getDescription() == null ? status.getCode().toString()
                : status.getCode() + ": " + status.getDescription(), status.getCause());
        this.status = status;
        this.trailers = trailers;
        this.stackTraceEnabled = true;
        // Needed because the Throwable constructor's own call saw the flag still false and
        // recorded no stack trace.
        fillInStackTrace();
    }

    public synchronized Throwable fillInStackTrace() {
        return stackTraceEnabled ? super.fillInStackTrace() : this;
    }
}
