/*
 * Restarts a GIF: holding the decoder handle's lock, it rewinds the GifInfo to frame 0 and clears
 * its loop count, then starts the drawable again.
 */
package app.ads;

public class RestartableTask extends GifTask {
    public final GifDrawable thread;
    
    @Override
    public void restart() {
        DecoderHandle meta = thread.decoder;
        
        synchronized (meta) {
            GifInfo info = (GifInfo) meta.handle;
            info.currentFrame = 0;
            info.loopCount = 0;
        }
        
        thread.start();
    }
    
    public RestartableTask(GifDrawable thread, GifDrawable parent) {
        super(parent);
        this.thread = thread;
    }
}
