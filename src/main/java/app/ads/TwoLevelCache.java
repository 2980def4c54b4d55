/*
 * Keeps event batches in memory for StatsUploader as named strings in two tables, pending and
 * active. Text gathers in buffer until flushBuffer turns it into a pending entry. markUploading
 * moves an entry from pending to active, retainForResume moves it back, and deleteFile removes it
 * only from active. readFile looks only in pending, so content must be read before markUploading
 * moves it.
 */
package app.ads;

import java.util.Hashtable;

public class TwoLevelCache implements StatsUploader.EventStore {

    public StringBuffer buffer = new StringBuffer();
    public Hashtable<String, String> active = new Hashtable<String, String>();
    public Hashtable<String, String> pending = new Hashtable<String, String>();

    @Override
    public boolean markUploading(String filename) {
        String file = pending.remove(filename);
        if (file != null) {
            active.put(filename, file);
            return true;
        }
        return false;
    }

    @Override
    public boolean retainForResume(String filename) {
        String file = active.remove(filename);
        if (file != null) {
            pending.put(filename, file);
            return true;
        }
        return false;
    }

    /**
     * Returns false and adds nothing when the buffer is empty.
     */
    public boolean flushBuffer() {
        if (buffer.length() <= 0) {
            return false;
        }
        String data = buffer.toString();
        buffer.delete(0, buffer.length());
        // Named "<millis>:<length>", e.g. "5000:42". Two flushes in the same millisecond with
        // equal length overwrite each other. The entry is pending, so an upload can take it.
        String name = System.currentTimeMillis()+":"+data.length();
        pending.put(name, data);
        return true;
    }

    @Override
    public String readFile(String filename) {
        return pending.get(filename);
    }

    @Override
    public boolean deleteFile(String filename) {
        return active.remove(filename) != null;
    }
}
