/*
 * A single shared FunctionInfo; UrlSigner reads its customHosts for a log-host override.
 */
package fenreria.tracker;

public class ConfigHolder {
    public static final FunctionInfo CONFIG = new FunctionInfo();
}
