package app.http;

import java.util.ArrayList;
import java.util.List;

/**
 * The header fields of a single HTTP message, stored as alternating names and values in the order
 * they were added.
 */
public final class Headers
{
    public final String[] namesAndValues;

    public Headers(Headers.HeadersBuilder builder, Object ignored)
    {
        // Copies the builder's list into a new array, so names added to the builder afterwards do
        // not appear in this instance.
        namesAndValues = builder.namesAndValues.toArray(new String[builder.namesAndValues.size()]);
    }

    /** Returns the value of the header at index {@code i}, or null if the index is out of range. */
    public String valueAt(int i)
    {
        // Header i's value sits at index 2*i+1, right after its name. Any out-of-range i,
        // including a negative one, gives null instead of throwing.
        return (2 * i + 1 >= 0 && 2 * i + 1 < namesAndValues.length) ? namesAndValues[2 * i + 1] : null;
    }

    @Override
    public String toString()
    {
        StringBuilder result = new StringBuilder();
        // The size rounds down, so a trailing name with no value is never printed.
        for (int i = 0, size = namesAndValues.length / 2; i < size; i++)
        {

            result.append((i >= 0 && 2 * i < namesAndValues.length) ? namesAndValues[2 * i] : null).append(": ").append(valueAt(i)).append("\n");
        }
        return result.toString();
    }

    public static final class HeadersBuilder
    {

        public final List<String> namesAndValues = new ArrayList<>(20);

    }

}
