/*
 * Inert trace mark; the tag id passed in is not stored.
 */
package tracing;

public final class Mark {
  public Mark(long tagId) {}


}
