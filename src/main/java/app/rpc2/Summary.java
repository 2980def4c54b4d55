package app.rpc2;

/**
 * The summary a Summarizable supplies about itself.
 */
public interface Summary {
}
