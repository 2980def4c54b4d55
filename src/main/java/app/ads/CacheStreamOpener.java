/*
 * Serves web content from an on-disk cache and fills that cache from live responses.
 * openCachedStream looks up the stored file for a URL and returns a stream over it, or null.
 * CacheWritingStream wraps a network body: PrefetchInputStream reads the body on its own thread
 * into a queue of chunks that read() drains, CacheWritingStream copies each byte it hands out, and
 * on close a CacheWriteTask stores the copy when it looks complete. The opener's fields are shared
 * by these pieces, and eventLogger is set from outside the constructor.
 */
package app.ads;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CacheStreamOpener {

    public Context context;
    public OfflineConfigManager cacheIndex;
    public HttpFetcher keyStore;
    public OfflineResourceCache resourceSource;
    /**
     * Not set by the constructor. openCachedStream skips its record step while this is null, but
     * CacheWriteTask uses it without a check, so it must be set before any written stream closes.
     */
    public OfflineConfig eventLogger;

    /**
     * Returns a stream over the cached file for url, or null when there is no path, the file is
     * missing, is not a regular file, is empty or cannot be opened. The caller owns the returned
     * stream and must close it.
     */
    public final InputStream openCachedStream(String url) {
        File file = null;

        String path = OfflineWebCache.getCachedFilePath(resourceSource.cacheDir, url, true);
        if (path != null) {
            file = new File(path);
        }

        if (file != null && file.exists() && file.isFile() && file.length() != 0) {
            String name = file.getName();

            try {
                InputStream stream = new FileInputStream(file);
                // When eventLogger is set, the hit is recorded as the page entry with the URL and
                // the file's path.
                if (eventLogger != null) {
                    OfflineConfig.AssetConfig page = new OfflineConfig.AssetConfig();
                    page.setUrl(url);
                    page.setPath(file.getPath());
                    eventLogger.setHtml(page);
                }

                // Each hit sets the file's last-modified time to now, while holding the
                // OfflineWebCache class monitor.
                synchronized (OfflineWebCache.class) {
                    file.setLastModified(System.currentTimeMillis());
                }
                return stream;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public CacheStreamOpener(Context context, OfflineConfigManager cacheIndex, HttpFetcher keyStore, OfflineResourceCache resourceSource) {
        this.context = context;
        this.cacheIndex = cacheIndex;
        this.keyStore = keyStore;
        this.resourceSource = resourceSource;
    }


    /**
     * Stream over a network body that keeps a copy of every byte read, so it can be cached once
     * reading ends. url is the cache key handed to CacheWriteTask.
     */
    public class CacheWritingStream extends PrefetchInputStream {
        // enclosing opener, read by CacheWriteTask
        public final CacheStreamOpener opener = CacheStreamOpener.this;
        public String url;
        /**
         * buffer holds the copy; count is how many of its bytes are valid.
         */
        public byte[] buffer;
        public int count = 0;
        public long expectedLength;

        public CacheWritingStream(String url, InputStreamCloser wrapped) {
            super(wrapped);
            this.url = url;
            // The answer's Content-Length is the expected length; without one, or for a gzipped body
            // (counted here unzipped), it is -1. (available() is no length: it gives what arrived.)
            String length = header(wrapped.resource.headers, "Content-Length");
            this.expectedLength = length == null || header(wrapped.resource.headers, "Content-Encoding") != null
                    ? -1 : Long.parseLong(length.trim());
            // Starts at 10240 bytes and grows as read() needs.
            this.buffer = new byte[10240];
        }

        @Override
        public int read() {
            // Bulk reads inherited from InputStream go through this single-byte read, so the copy
            // sees every byte the caller receives.
            int b = super.read();
            if (b >= 0) {
                byte _b = (byte)b;
                // Grows by 4096 when full: the 10241st byte makes the array 14336 long.
                if (count >= buffer.length) {
                    buffer = Arrays.copyOf(buffer, buffer.length + 4096);
                }
                buffer[count++] = _b;
            }
            return b;
        }

        @Override
        public void close() throws IOException {
            // Closing first releases the body and the source; buffer and count stay intact for the
            // task.
            super.close();
            // Caching is skipped when nothing was copied, when the source read failed, or when the
            // count differs from the expected length; -1 turns off the length check.
            if ((expectedLength != -1 && expectedLength != count) || count == 0 || failed) {
                return;
            }

            //cache body
            new CacheWriteTask(this).start();
        }

    }

    /**
     * Case-insensitive lookup of a header's first value. Returns null for null headers, an unknown
     * name or an empty value list. A null key never matches, because equalsIgnoreCase(null) is
     * false.
     */
    public static String header(Map<String, List<String>> headers, String name) {
        if (headers != null) {
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                if (name.equalsIgnoreCase(header.getKey()) && !header.getValue().isEmpty()) {
                    return header.getValue().get(0);
                }
            }
        }
        return null;
    }

    /**
     * InputStream that reads its source on a background thread started in the constructor. The
     * thread appends Chunks of up to 1024 bytes to chunks and signals lock. read() takes bytes
     * from current, moves to the next queued chunk when one is used up, and waits on lock when
     * none is queued. chunks becomes null on close, which ends reading and makes the thread stop
     * at its next pass.
     */
    public static class PrefetchInputStream extends InputStream {
        public LinkedList<Chunk> chunks = new LinkedList<>();
        public Chunk current;
        /**
         * Index of the last byte returned from current; -1 right after a chunk is taken.
         */
        public int pos;
        /**
         * totalRead counts bytes handed out; buffered counts bytes the thread has queued.
         */
        public int totalRead;
        public int buffered = 0;
        public InputStreamCloser source;
        public InputStream stream;
        public volatile Thread readerThread;
        public final Object lock = new Object();
        /**
         * finished is set once the source returns no data or throws; failed is set only on the
         * throw.
         */
        public boolean finished = false;
        public volatile boolean failed = false;

        public PrefetchInputStream(InputStreamCloser wrapped) {
            source = wrapped;
            stream = wrapped.resource.body;
            readerThread = new Thread(new ChunkReader(), "Source reader for ");
            readerThread.start();
        }

        /**
         * Takes the oldest queued chunk under the list's own monitor, which the reader thread also
         * holds when appending. Returns null when the stream is closed or the queue is empty.
         */
        private Chunk pollChunk() {
            LinkedList<Chunk> list = chunks;
            if (list == null) {
                return null;
            }
            synchronized (list) {
                return list.pollFirst();
            }
        }

        /**
         * Returns the next byte as 0..255, or -1 when current is spent and no chunk is queued.
         * Example: with a 3-byte chunk, pos goes -1, 0, 1, 2; at 2 the chunk is spent and the next
         * call polls again.
         */
        public final int readNextByte() {
            if (current == null || pos >= current.length - 1) {
                Chunk next = pollChunk();
                if (next != null) {
                    pos = -1;
                    current = next;
                    if (current != null) {
                        int l = current.length;
                    }
                }
            }

            if (current == null || pos >= current.length - 1) {
                return -1;
            }

            ++totalRead;
            // Masking turns a signed byte such as -1 into 255, so a data byte is never taken for
            // end of stream.
            return current.data[++pos] & 0xFF;
        }

        @Override
        public void close() throws IOException {
            // Dropping chunks makes read() return -1 and stops the reader from adding more. Errors
            // while closing the body and the source are ignored.
            super.close();
            chunks = null;
            current = null;

            try {
                stream.close();
            } catch (Exception e) {
            }

            try {
                source.close2();
            } catch (Exception e){

            }
        }

        /**
         * Tries a queued byte first. If there is none, it waits once on lock unless the reader has
         * finished, then tries again. Once the stream is finished and drained, the buffers are
         * released, so later calls return -1 at once.
         */
        @Override
        public int read() {
            if (chunks == null) {
                return -1;
            }

            int b = readNextByte();
            if (b >= 0) {
                return b;
            }

            synchronized (lock) {
                if (finished) {
                    // finished
                } else {
                    try {
                        // Woken by the reader's notify after each chunk, or at the end.
                        lock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            b = readNextByte();
            if (b >= 0) {
                return b;
            }

            if (finished) {
                //finished
                chunks = null;
                current = null;
            }

            return -1;
        }

        /**
         * Runs on readerThread. Each pass reads up to 1024 bytes while holding lock.
         */
        public class ChunkReader implements Runnable {
            @Override
            public void run() {
                PrefetchInputStream prefetch = PrefetchInputStream.this;

                while(true) {
                    synchronized (prefetch.lock) {
                        long start = System.currentTimeMillis();
                        // A new array for each pass, since queued chunks keep their arrays until
                        // they are read.
                        byte[] buffer = new byte[1024];
                        int read = -1;
                        try {
                            read = prefetch.stream.read(buffer);
                        } catch (IOException e) {
                            e.getMessage();
                            // A read error marks the stream failed and finished and wakes a
                            // waiting reader; CacheWritingStream then skips caching.
                            prefetch.failed = true;
                            prefetch.finished = true;
                            prefetch.lock.notify();
                            return;
                        }
                        long end = System.currentTimeMillis();

                        LinkedList<Chunk> list = prefetch.chunks;
                        // A read of 0 or -1, or a closed stream (null list), ends the thread after
                        // marking it finished.
                        if (read > 0 && list != null) {
                            synchronized (list) {
                                list.addLast(new Chunk(buffer, read));
                            }
                            prefetch.buffered += read;
                            prefetch.lock.notify();
                        } else {
                            prefetch.finished = true;
                            prefetch.lock.notify();
                            return;
                        }
                    }
                }
            }
        }

        /**
         * data may be longer than length; only the first length bytes are valid.
         */
        public static class Chunk {
            public byte[] data;
            public int length;

            public Chunk(byte[] data, int length) {
                this.data = data;
                this.length = length;
            }
        }
    }
}
