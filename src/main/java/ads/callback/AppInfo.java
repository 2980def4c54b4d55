package ads.callback;

/**
 * The outcome of an AdLoader load, for content of type T (AdLoader's callers, none yet, read it).
 */
public class AppInfo<T> {
}
