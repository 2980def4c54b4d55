package jsbridge;

/**
 * A bridge message that can't be read.
 */
public class JsBridgeException extends Exception {
    public JsBridgeException(String message, Throwable cause) {
        super(message, cause);
    }
}
