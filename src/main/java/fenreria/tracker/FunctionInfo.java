package fenreria.tracker;

import java.util.Map;

/**
 * Custom hosts the publisher set: request host (or "easylog" for the log upload) to the host to
 * use instead. Null while none are set.
 */
public class FunctionInfo {
    public Map<String, String> customHosts;
}
