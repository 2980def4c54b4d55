/*
 * A checked exception that carries a gRPC Status and takes that status's cause. Its message is the
 * status code, followed by ": " and the description when one exists.
 */
package app.rpc2;

import io.grpc.Metadata;
import io.grpc.Status;

public class StatusException extends Exception {
    public final Status status;
    public final Metadata trailers;
    public final boolean stackTraceEnabled;


    public StatusException(Status status) {
        super(status.getDescription() == null ? status.getCode().toString()
                : status.getCode() + ": " + status.getDescription(), status.getCause());
        this.status = status;
        this.trailers = null;
        this.stackTraceEnabled = true;
        // Called again because the superclass constructor's own call ran while stackTraceEnabled
        // was still false, so it skipped the trace.
        fillInStackTrace();
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return stackTraceEnabled ? super.fillInStackTrace() : this;
    }

}
