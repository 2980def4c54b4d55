package fenreria.tracker;

/**
 * An ad error: a code and a readable message.
 */
public interface AdFailure {
    String getMessage();

    int getCode();
}
