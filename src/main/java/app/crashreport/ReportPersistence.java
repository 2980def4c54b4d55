/*
 * Persists crash-report data as UTF-8 files through a FileStore. It lists reports and session ids
 * in a fixed order and deletes files on request. persistEvent encodes an event to JSON, then
 * writes it under the session's directory. It then prunes the session's event files, as matched by
 * EventFileFilter, down to the configured maximum. The atomic eventCounter, shared by every call
 * on one instance, gives each written event a distinct number.
 */
package app.crashreport;

import android.support.v4.media.f_2;
import android.util.Log;

import androidx.annotation.NonNull;

import com.applovin.exoplayer2.j.n_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import app.applock.viewmodel.SortComparator;

import ma.FileFilters;

import oa.Section;

import pa.EventEncoder;

import ta.SessionSettings;
import ta.SettingsProvider;

import ya.EventJsonWriter;

public class ReportPersistence {
    public final SettingsProvider configProvider;
    public final FileStore fileStore;
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static final int MAX_EVENT_FILES = 15;

    public static final EventEncoder EVENT_ENCODER = new EventEncoder();

    public static final Comparator<? super File> FILE_COMPARATOR = n_2.f;

    public static final FilenameFilter EVENT_FILE_FILTER = FileFilters.FILTER;

    /**
     * Numbers start at 0 for each instance and are not restored from existing files.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);

    public ReportPersistence(FileStore fileStore, @NonNull SettingsProvider config) {
        this.fileStore = fileStore;
        this.configProvider = config;
    }

    //该方法用于读取并返回指定文件对象中的文本内容。
    @NonNull
    public static String readFile(@NonNull File file) throws IOException {
        final byte[] bytes = new byte[8192];
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (final FileInputStream fileInput = new FileInputStream(file)) {
            int read;
            // Reads stop when read returns -1 at end of file; bytes are decoded only once at the
            // end, so a multi-byte UTF-8 character split across two 8192-byte chunks still decodes
            // correctly.
            while ((read = fileInput.read(bytes)) > 0) {
                buffer.write(bytes, 0, read);
            }
        }
        return new String(buffer.toByteArray(), UTF_8);
    }

    public static void writeFile(File file, String str) throws IOException {
        // FileOutputStream replaces any existing content, and closing the writer flushes the text
        // before the method returns.
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), UTF_8)) {
            writer.write(str);
        }
    }

    /**
     * 该方法的作用是根据给定的文件列表删除其中的文件，具体操作包括：
     * 遍历列表中的每个文件，对其执行删除操作。
     * @param files 要删除的文件列表
     */
    public final void deleteFiles(List<File> files) {
        // Delete files
        for (File file : files) {
            // The boolean result of delete is not checked, so a file that cannot be removed is
            // left in place without notice.
            file.delete();
        }
    }

    //listAllFiles() 方法的作用是列出持久化的报告文件，
    // 并按照一定的顺序进行排序，最终返回一个文件列表。
    public final List<File> listAllFiles() {
        // Normal and open reports are sorted together, and closed reports are sorted separately
        // and appended, so closed reports always come after the other two kinds.
        List<File> files = new ArrayList<>();
        files.addAll(fileStore.listNormalReports());
        files.addAll(fileStore.listOpenReports());
        Collections.sort(files, FILE_COMPARATOR);

        List<File> closedReports = fileStore.listClosedReports();
        Collections.sort(closedReports, FILE_COMPARATOR);
        files.addAll(closedReports);
        return files;
    }

    public SortedSet<String> listSessionIds() {
        final List<String> allFiles = FileStore.toList(fileStore.sessionsDirectory.list());
        // The TreeSet removes duplicates, and its descending view gives reverse lexicographic
        // order: ids "a", "c", "b" come back as c, b, a.
        final TreeSet<String> allIds = new TreeSet<>(allFiles);
        return allIds.descendingSet();
    }

    /**
     * 该方法会将持久事件信息，如事件对象转换为JSON字符串，
     * 并将其写入到指定sessionId目录下的文件中，之后还会检查并删除多余的事件文件。
     *
     * @param e 事件对象
     * @param sessionId 会话id
     * @param isFatal 是否在发生致命异常时
     */
    public void persistEvent(@NonNull Section.Session.Event e, @NonNull String sessionId, boolean isFatal) {
        // configProvider must actually be a SessionSettings, otherwise this cast throws
        // ClassCastException.
        final int maxEventsToKeep = ((SessionSettings) configProvider).getSettings().session.maxEvents;

        final EventJsonWriter jsonWriter = (EventJsonWriter) EventEncoder.ENCODER;
        final StringWriter stringWriter = new StringWriter();
        try {
            jsonWriter.encode(e, stringWriter);
        } catch (IOException ignored) {
            // Encoding failures are ignored; whatever was written is persisted.
        }
        final String jsonString = stringWriter.toString();
        final int eventNumber = eventCounter.getAndIncrement();
        // Fatal events receive a "_" suffix part, while other events receive an empty one.
        final String append = isFatal ? "_" : "";
        // The number is zero-padded to ten digits, so 9 becomes "0000000009" and 10 becomes
        // "0000000010", and their string order matches their numeric order.
        final String fileName = f_2.a("event", String.format(Locale.US,
                "%010d", eventNumber),
                append);
        try {
            writeFile(fileStore.sessionEventFile(sessionId, fileName), jsonString);
        } catch (IOException ex) {
            Log.w("FirebaseCrashlytics",
                    "Could not persist event for session " + sessionId, ex);
        }

        List<File> events = FileStore.toList(
                fileStore.sessionDirectory(sessionId).listFiles(EventFileFilter.INSTANCE));

        // The loop deletes from the start of this sorted list until at most maxEventsToKeep files
        // remain. With 10 files and a limit of 8, the first two in sorted order are removed. Files
        // the filter rejects are neither counted nor deleted.
        Collections.sort(events, SortComparator.FILE_NAME_ORDER);
        int length = events.size();

        for (File event : events) {
            if (length <= maxEventsToKeep) {
                break;
            }
            FileStore.removeFile(event);
            length--;
        }
    }
}
