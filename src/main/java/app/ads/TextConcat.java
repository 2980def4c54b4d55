package app.ads;

/** Builds s followed by j, using i as the builder's initial capacity. */
public final class TextConcat {

    /**
     * Example: concat(16, "v", 3) returns "v3"; a negative i throws.
     */
    public static String concat(int i, String s, int j) {
        return new StringBuilder(i).append(s).append(j).toString();
    }

}
