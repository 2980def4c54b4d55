/*
 * Checked exception that carries a caller-supplied message string, which may be null.
 */
package messaging;

import java.util.Locale;
import java.util.Objects;

public final class InvalidTopicException extends Exception {
    public InvalidTopicException(String str) {
        super(str);
        if (str != null) {
            Objects.requireNonNull(str.toLowerCase(Locale.US));
        }
    }
}
