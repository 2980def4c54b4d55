/*
 * Appends two strings to sb, copies sb's whole text into buffer, and returns a new builder holding
 * other; for example, sb "k" with "e" and "y" adds "key".
 */
package text;

public final class StringPairAppender {
    public static StringBuilder append3(StringBuilder sb, String first, String second, StringBuffer buffer, String other) {
        sb.append(first);
        sb.append(second);
        buffer.append(sb.toString());
        return new StringBuilder().append(other);
    }
}
