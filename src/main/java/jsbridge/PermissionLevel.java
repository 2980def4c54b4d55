package jsbridge;

/**
 * A web level (bit flags, see UrlFlagStore) given to a bridge.
 */
public class PermissionLevel {
    public final long value;

    public PermissionLevel(long value) {
        this.value = value;
    }
}
