/*
 * Default, inert tracing implementation; its constructor accepts only the exact ROOT_TAG instance
 * and throws AssertionError for anything else.
 */
package tracing;

public class Impl {
  public static final Tag ROOT_TAG = new Tag("", Long.MIN_VALUE);
  public static final Mark NO_MARK = new Mark(Long.MIN_VALUE);

  public Impl(Tag rootTag) {
    if (rootTag != ROOT_TAG) {
      throw new AssertionError("nope");
    }
  }

}
