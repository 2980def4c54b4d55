/*
 * Holds five orderings in one Comparator, picked by the type stored at construction and exposed as
 * shared constants: app-lock items, big-file media items by path, name values, files by a
 * fixed-length name prefix, and strings by their tail. Each call casts both arguments to the type
 * its branch expects, so a comparator given the wrong kind of element fails with a
 * ClassCastException.
 */
package app.applock.viewmodel;

import java.io.File;
import java.nio.charset.Charset;
import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

import app.bigfile2.BigfileMediaItem;
import app.filemanager.MediaItem;
import app.viewitem.AppLockViewItem;

public final class SortComparator implements Comparator {
    public static final SortComparator COLLATOR_ORDER;
    public static final SortComparator FILE_NAME_ORDER;
    public static final SortComparator ITEM_ORDER;
    public static final SortComparator NAME_ORDER;
    public static final SortComparator PREFIX_ORDER;
    /**
     * Branch selector for compare; 0 to 3 pick a specific branch, and any other value falls to the
     * string-tail comparison.
     */
    public final int type;

    static {
        ITEM_ORDER = new SortComparator(0);
        COLLATOR_ORDER = new SortComparator(1);
        NAME_ORDER = new SortComparator(2);
        FILE_NAME_ORDER = new SortComparator(3);
        PREFIX_ORDER = new SortComparator(4);
    }

    public SortComparator(int type) {
        this.type = type;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        final String path;
        final String path2;
        final MediaItem mediaItem;
        final MediaItem mediaItem2;
        final int min;
        int index;
        switch (this.type) {
            case 0:
                final AppLockViewItem appLockViewItem = (AppLockViewItem) first;
                final AppLockViewItem appLockViewItem2 = (AppLockViewItem) second;
                final int checked = appLockViewItem.checked ? 1 : 0;
                final int checked2 = appLockViewItem2.checked ? 1 : 0;
                // checked items first, then by name
                if (checked == checked2) {
                    return appLockViewItem.appLockItem.info.name.compareTo(appLockViewItem2.appLockItem.info.name);
                }
                // The arguments are swapped so the checked flag sorts descending: first checked
                // (1) and second not (0) gives compare(0, 1) = -1, which puts the checked item
                // first.
                return kotlin.jvm.internal.Intrinsics.compare(checked2, checked);
            case 1:
                final BigfileMediaItem bigfileMediaItem = (BigfileMediaItem) first;
                final BigfileMediaItem bigfileMediaItem2 = (BigfileMediaItem) second;
                // A Collator for the current default locale is fetched on every comparison, so
                // paths order by locale rules rather than by raw char codes.
                final Collator instance = Collator.getInstance(Locale.getDefault());
                // A null item, or one without a media file, compares as an empty path instead of
                // throwing.
                if (bigfileMediaItem != null && (mediaItem = bigfileMediaItem.mediaFile) != null) {
                    path = mediaItem.getPath();
                } else {
                    path = "";
                }
                if (bigfileMediaItem2 != null && (mediaItem2 = bigfileMediaItem2.mediaFile) != null) {
                    path2 = mediaItem2.getPath();
                } else {
                    path2 = "";
                }
                return instance.compare(path, path2);
            case 2:
                final oa.a0_2.c_2 item = (oa.a0_2.c_2) first;
                final oa.a0_2.c_2 item2 = (oa.a0_2.c_2) second;
                return item.a().compareTo(item2.a());
            case 3:
                final File file = (File) first;
                final File file2 = (File) second;
                final Charset utf8 = ra.b_2.d;
                final String name = file.getName();
                // Only the first prefixLength characters of each name are compared; a name shorter
                // than that makes substring throw StringIndexOutOfBoundsException.
                final int prefixLength = ra.b_2.e;
                return name.substring(0, prefixLength).compareTo(file2.getName().substring(0, prefixLength));
            default:
                final String left = (String) first;
                final String right = (String) second;
                final Comparator<String> comparator = ej.g_2.b;
                // compares the strings from their fifth character on
                min = Math.min(left.length(), right.length());
                index = 4;
                while (index < min) {
                    final char charAt = left.charAt(index);
                    final char charAt2 = right.charAt(index);
                    if (charAt != charAt2) {
                        if (charAt < charAt2) {
                            return -1;
                        }
                        return 1;
                    } else {
                        index++;
                    }
                }
                // With no differing character, the shorter string sorts first. So abcdef vs zzzzef
                // gives 0, and strings of four characters or fewer are ordered by length alone.
                final int length = left.length();
                final int length2 = right.length();
                if (length == length2) {
                    return 0;
                }
                if (length < length2) {
                    return -1;
                }
                return 1;
        }
    }
}
