/*
 * Holds one of two kinds of handle behind an int tag. With kind 0 or 1 the handle is a
 * Subscription that dispose releases; with kind 2 it is a GifInfo loaded from a file path. The
 * GifInfo accessors and recycle are synchronized on the instance and cast the handle, so they need
 * a kind 2 instance that has not been recycled. Finalization recycles kind 2 handles before the
 * superclass finalizer runs.
 */
package app.ads;

import app.disposable.Subscription;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.Buffer;
import java.util.ArrayList;

public class DecoderHandle {

    public Object handle;
    public final int kind;

    public DecoderHandle(Subscription subscription, int kind) {
        this.kind = kind;
        // Both branches store the subscription; kind is kept only for dispose and finalize to
        // switch on.
        if (kind != 1) {
            this.handle = subscription;
            return;
        }
        this.handle = subscription;
    }

    /**
     * Every kind, including unknown values, disposes the handle as a Subscription, so this is for
     * Subscription-backed kinds; on kind 2 the cast fails.
     */
    public void dispose() {
        switch (this.kind) {
            case 0:
                ((Subscription) this.handle).dispose();
                return;
            case 1:
            default:
                ((Subscription) this.handle).dispose();
                return;
        }
    }

    /**
     * True once recycle has nulled the handle.
     */
    public synchronized boolean isReleased() {
        GifInfo gifInfo;
        gifInfo = (GifInfo) this.handle;
        return gifInfo == null;
    }

    public synchronized int getWidth() {
        return ((GifInfo) this.handle).width;
    }

    public synchronized int getHeight() {
        return ((GifInfo) this.handle).height;
    }

    public synchronized int getFrameIndex() {
        return ((GifInfo) this.handle).frameIndex;
    }

    public synchronized boolean isFinished() {
        // The decode counts as done when the GifInfo's remaining count reaches zero.
        return ((GifInfo) this.handle).remaining == 0;
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 2:
                try {
                    recycle();
                    return;
                } finally {
                    super.finalize();
                }
            default:
                super.finalize();
                return;
        }
    }

    /**
     * Resets the buffer's position and limit and empties the frame list, then nulls the handle so
     * isReleased reports true. A second call finds no GifInfo to work on.
     */
    public synchronized void recycle() {
        GifInfo gifInfo = (GifInfo) this.handle;
        ((Buffer) gifInfo.buffer).clear();
        ArrayList<GifInfo.Frame> frames = gifInfo.frames;
        if (frames != null) {
            frames.clear();
        }
        this.handle = null;
    }

    /**
     * Opens the path and passes the stream to GifInfo.load with the file length narrowed to int. A
     * missing file throws HttpStatusException code 1, and a load result of 2 throws code 2 with
     * "open error".
     */
    public DecoderHandle(String str) throws HttpStatusException {
        this.kind = 2;
        this.handle = new GifInfo();
        File file = new File(str);
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            long length = file.length();
            if (((GifInfo) this.handle).load(fileInputStream, (int) length) != 2) {
                return;
            }
            throw new HttpStatusException(2, "open error");
        } catch (FileNotFoundException e) {
            throw new HttpStatusException(1, e.getMessage());
        }
    }
}
