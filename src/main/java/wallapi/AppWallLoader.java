package wallapi;

/**
 * Loader of an in-house app wall; the load result reaches it as an adresult.AdResultHandler.
 */
public interface AppWallLoader {
}
