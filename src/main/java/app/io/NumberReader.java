package app.io;

import java.io.IOException;

import stream.ValueReader;

public interface NumberReader {
    /**
     * Reads one number from the reader. Stream failures surface as IOException.
     */
    Number readNumber(ValueReader reader) throws IOException;
}
