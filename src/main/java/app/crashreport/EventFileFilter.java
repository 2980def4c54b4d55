/*
 * Accepts file names that start with "event" and do not end with "_". "event0000000003" passes;
 * "event0000000003_" and "session" do not.
 */
package app.crashreport;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class EventFileFilter implements FilenameFilter {
    public static final EventFileFilter INSTANCE = new EventFileFilter();

    ///检查文件名是否以"event"开头且不以"_"结尾，以此来判断文件是否为事件文件
    @Override
    public final boolean accept(File file, String name) {
        Charset charset = ReportPersistence.UTF_8;
        return name.startsWith("event") && !name.endsWith("_");
    }
}
