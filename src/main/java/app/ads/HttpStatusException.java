/*
 * An IOException that carries a status mapped onto an ErrorCode, plus optional detail text.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.fenreria.sdk.ErrorCode;

import java.io.IOException;

public class HttpStatusException extends IOException {

    @NonNull
    public final ErrorCode status;
    public final String detail;

    /**
     * Takes the first ErrorCode whose code equals the given number and falls back to UNKNOWN, so
     * status is never null.
     */
    public HttpStatusException(int code, String detail) {
        ErrorCode type = null;
        ErrorCode[] codes = ErrorCode.values();
        int count = codes.length;
        for (int i = 0; i < count; ++i) {
            ErrorCode candidate = codes[i];
            if (candidate.code == code) {
                type = candidate;
                break;
            }
        }
        if (type == null) {
            type = ErrorCode.UNKNOWN;
        }
        this.status = type;
        this.detail = detail;
    }

    @Override
    public String getMessage() {
        // With detail "timeout" the message is the code's description followed by ": timeout";
        // with a null detail it is the description alone.
        return detail == null ? this.status.getDescription() : this.status.getDescription() + ": " + detail;
    }
}
