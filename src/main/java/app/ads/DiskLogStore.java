/*
 * Keeps event logs on disk for an uploader. Each *store.txt log is committed by renaming it into
 * one of twenty rotating upload_N.txt slots, and each slot then goes through a rename-based upload
 * cycle. markUploading renames a slot to a .tmp file, readFile and deleteFile act only on that
 * .tmp file, and retainForResume puts an unsent .tmp file back, so markUploading must come first.
 * All operations return false or null when directory is null.
 */
package app.ads;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class DiskLogStore implements StatsUploader.EventStore {

    private final static int UPLOAD_FILE_COUNT = 20;

    public String directory;
    public String storeFile;


    /**
     * store file: storeDir/store.txt, or storeDir/dirName_store.txt when clearRecord is false
     */
    public DiskLogStore(boolean clearRecord, String dirName, String storeDir) {
        this.directory = storeDir;
        // Example: storeDir "/logs" and dirName "ads" give "/logs/store.txt" when clearRecord is
        // true and "/logs/ads_store.txt" when it is false. Both names end in store.txt, so
        // listStoreFiles finds either one.
        storeFile = this.directory + (clearRecord ? File.separator : (File.separator + dirName + "_")) + "store.txt";
    }

    /**
     * store.txt文件移动为uploadXXX.txt
     * @return: true:至少一个文件移动成功 否则false
     */
    public boolean commitStoreFiles() {
        if (directory == null) {
            return false;
        }
        boolean ret = false;
        // Each file is moved separately, and one failed rename does not stop the rest. An
        // exception ends the loop, but any earlier success still makes the result true.
        try {
            List<File> files = listStoreFiles();
            for (File file : files) {
                boolean storeToUpload = false;
                if (directory != null && file.exists()) {
                    // Picking the slot can delete the oldest upload file when all twenty slots are
                    // taken.
                    File upload = nextUploadFile(directory);
                    storeToUpload = file.renameTo(upload);
                }
                if (storeToUpload) {
                    ret = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 返回第一个不存在的upload文件；如果20个都已存在，删除upload_0并把其余文件依次前移，返回最后一个upload文件
     * @param dir: save upload file directory
     */
    public static File nextUploadFile(String dir) {
        int i = 0;
        File uploadFile = null;
        // Scans upload_0 to upload_19 and stops at the first name with no file. A name that exists
        // is reset to null, so a full scan ends with null.
        for (; i < UPLOAD_FILE_COUNT; i++) {
            String fileName = String.format("%s_%d.txt", "upload", i);
            uploadFile = new File(dir + File.separator + fileName);
            if (!uploadFile.exists()) {
                break;
            } else {
                uploadFile = null;
            }
        }
        // All twenty exist: upload_0 is deleted, upload_1 through upload_19 each shift down one
        // index, and the freed upload_19 name is returned. For example, upload_5 becomes upload_4,
        // and the old upload_0 data is lost.
        if (uploadFile == null) {
            String fileNameDelete = String.format("%s_%d.txt", "upload", 0);
            File deleteFile = new File(dir + File.separator + fileNameDelete);

            deleteFile.delete();

            i = 1;
            for (; i < UPLOAD_FILE_COUNT; i++) {
                String sourceFileName = String.format("%s_%d.txt", "upload", i);
                File sourceFile = new File(dir + File.separator + sourceFileName);
                String destFileName = String.format("%s_%d.txt", "upload", i - 1);
                File destFile = new File(dir + File.separator + destFileName);
                // A failed rename is only logged, and the shifting carries on with the next index.
                if (sourceFile.exists() && !sourceFile.renameTo(destFile)) {
                    Log.e("Stats DiskLog", "rename: " + sourceFileName + " failed.");
                }
            }
            String fileName = String.format("%s_%d.txt", "upload", UPLOAD_FILE_COUNT - 1);
            uploadFile = new File(dir + File.separator + fileName);
        }
        return uploadFile;
    }

    /**
     * 取得所有store.txt文件
     */
    public final List<File> listStoreFiles() {
        if (directory == null) {
            return new ArrayList<File>();
        }
        File tombDir = new File(directory);
        List<File> storeFile = new ArrayList<File>();
        if (tombDir.exists()) {
            for (File f : tombDir.listFiles()) {
                // The suffix test matches both the plain store.txt and the prefixed
                // dirName_store.txt forms.
                if (f.getName().endsWith("store.txt")) {
                    storeFile.add(f);
                }
            }
        }
        return storeFile;
    }
    @Override
    public boolean retainForResume(String file) {
        if (directory == null) {
            return false;
        }
        String fileName = directory;
        fileName += File.separator;
        fileName += file;

        File uploading = new File(fileName);
        File resume = new File(fileName + ".tmp");
        // Tries to restore the original name first. If that rename fails, the .tmp file moves to
        // the next upload slot instead.
        boolean ret = resume.renameTo(uploading);
        if (!ret) {
            File newUploading = nextUploadFile(directory);
            ret = resume.renameTo(newUploading);
        }
        return ret;
    }

    @Override
    public boolean markUploading(String file) {
        if (directory == null) {
            return false;
        }
        String fileName = directory;
        fileName += File.separator;
        fileName += file;
        File storeFile = new File(fileName);
        // Renaming to name.tmp marks the file as in flight. readFile, deleteFile and
        // retainForResume find it only by this .tmp name.
        File uploading = new File(fileName + ".tmp");
        return storeFile.renameTo(uploading);
    }

    @Override
    public String readFile(String file) {
        if (directory == null) {
            return null;
        }
        String fileName = directory;
        fileName += File.separator;
        fileName += file;

        File uploading = new File(fileName + ".tmp");
        try {
            // Reads the whole .tmp file as text in the platform default charset, using the Kotlin
            // standard library. A read failure is printed and yields null.
            return kotlin.io.FilesKt.readText(uploading, Charset.defaultCharset());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean deleteFile(String file) {
        if (directory == null) {
            return false;
        }
        String fileName = directory;
        fileName += File.separator;
        fileName += file;
        File uploading = new File(fileName + ".tmp");
        return uploading.delete();
    }
}
