/*
 * Holds either a slot with its banner view factory, where code is -1 and data null, or a code with
 * typed data, where header and source are null.
 */
package ads;

import app.ads.api.BannerViewFactory;

public class Result<T> {
    public final Slot header;
    public final BannerViewFactory source;
    public final int code;
    public final T data;

    public Result(Slot header, BannerViewFactory data) {
        this.header = header;
        this.source = data;
        this.code = -1;
        this.data = null;
    }

    public Result(int code, T data) {
        this.header = null;
        this.source = null;
        this.code = code;
        this.data = data;
    }
}
