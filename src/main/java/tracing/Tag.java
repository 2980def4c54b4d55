/*
 * Inert tag; the name and action id it is given are discarded.
 */
package tracing;

public final class Tag {
  public Tag(String unusedTagName, long unusedActionId) {}
}
