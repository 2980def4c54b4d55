package app.nativead;

import app.ads.DecoderHandle;

public class AdSourceWrapper implements AdSourceCallback {
    public final DecoderHandle decoder;

    public AdSourceWrapper(DecoderHandle decoder) {
        this.decoder = decoder;
    }
}
