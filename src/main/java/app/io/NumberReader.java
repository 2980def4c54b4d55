/*
 * Contract for reading one JSON number from a Gson JsonReader; reading may fail with IOException.
 */
package app.io;

import java.io.IOException;

import com.google.gson.stream.JsonReader;

public interface NumberReader {
    Number readNumber(JsonReader reader) throws IOException;
}
