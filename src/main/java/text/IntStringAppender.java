/*
 * Appends an int and a string to sb, copies sb's whole text into buffer, and returns a new builder
 * holding other; for example, sb "x=" with 5 and ";" adds "x=5;".
 */
package text;

public final class IntStringAppender {
    public static StringBuilder append2(StringBuilder sb, int value, String middle, StringBuffer buffer, String other) {
        sb.append(value);
        sb.append(middle);
        buffer.append(sb.toString());
        return new StringBuilder().append(other);
    }
}
