package listeners;

/**
 * Waits for the single cross-promotion ad of a request (app/AdCallback); loaders.AppAdLoader is the one kind.
 */
public interface AppAdListener {
}
