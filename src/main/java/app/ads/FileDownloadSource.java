/*
 * Copies an InputStream into a file at a given path as an RxJava Single and emits the File once
 * the copy finishes. The copy runs on the subscribing thread and blocks it until the stream ends.
 * The source owns the input stream and closes it on every path, whether the copy succeeds, fails
 * or is cancelled.
 */
package app.ads;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies an input stream into a file and emits the file.
 */
public final class FileDownloadSource implements SingleOnSubscribe<File> {
    /**
     * The path of the destination file.
     */
    public final String path;
    public final InputStream stream;

    public FileDownloadSource(String path, InputStream stream) {
        this.path = path;
        this.stream = stream;
    }
    /**
     * Writes the stream into the file until it ends or the subscription is disposed.
     *
     * @param emitter the observer's subscription object
     */
    @Override
    public void subscribe(SingleEmitter<File> emitter) {
           File file = new File(path);
           OutputStream output = null;
           try {
               output = new FileOutputStream(file);

               byte[] b = new byte[8192];
               int length;
               SingleEmitter<File> sub = emitter;
               while (true) {
                   // Disposal is checked before each 8192-byte read, so a cancelled subscription
                   // stops after the chunk in progress and leaves a partial file without emitting
                   // anything.
                   if (sub.isDisposed()) {
                         break;
                   }
                   length = stream.read(b);
                   // A return of -1 marks the end of the stream; any other count is written
                   // exactly, so the last short chunk is not padded.
                   if (length == -1) {
                        break;
                   }
                   output.write(b, 0, length);
               }
               output.flush();
               if (!sub.isDisposed()) {
                   sub.onSuccess(file);
               }
           } catch (Exception e) {
                 SingleEmitter<File> sub = emitter;
                 if (!sub.isDisposed()) {
                       sub.onError(e);
                  }else{
                     e.printStackTrace();
                  }
           } finally {
               // The input stream is closed on success, failure and cancellation alike, and
               // failures while closing are ignored.
               try {
                   stream.close();
               } catch (Exception e2) {
               }
               if (output != null) {
                   try {
                       output.close();
                   } catch (Exception e3) {
                   }
               }
           }
    }

}
