package torrarix;

/**
 * What a list adapter holds to place native ads among its items (RecycleAdLoader).
 */
public interface ListAdHelper<T> {
}
