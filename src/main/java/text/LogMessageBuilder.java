package text;

/**
 * Starts a StringBuilder with a first piece of text, for building log and toString messages.
 */
public final class LogMessageBuilder {
    public static StringBuilder newBuilder(String first) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        return sb;
    }

    public static StringBuilder start(String first) {
        return newBuilder(first);
    }

    public static StringBuilder begin(String first) {
        return newBuilder(first);
    }

    public static StringBuilder of(String first) {
        return newBuilder(first);
    }
}
