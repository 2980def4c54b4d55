/*
 * Hands an image load outcome to the ImageView and ResultCallback that the ImageRequest holds by
 * reference, skipping any whose reference is null or has been cleared.
 */
package app.ads;

import android.widget.ImageView;

import io.reactivex.functions.Consumer;

// Kind 0 delivers a loaded result, any other kind reports a failure.
public final class ResultDispatcher implements Consumer<Object> {
    public final int kind;

    public final ImageRequest holder;

    public ResultDispatcher(ImageRequest holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void accept(Object param) {
        switch (kind) {
            case 0:
                ImageRequest holder = this.holder;
                // The fetcher loads into the view before the callback's onResult is called.
                if (holder.targetView != null) {
                    ImageView view = (ImageView) holder.targetView.get();
                    if (view != null) {
                        holder.fetcher.loadInto(view, param);
                    }
                }
                if (holder.callback != null) {
                    ResultCallback cb = (ResultCallback) holder.callback.get();
                    if (cb != null) {
                        cb.onResult(param);
                    }
                }
                break;
            default:
                holder = this.holder;
                // On failure the stack trace is printed and only the callback learns of it; the
                // view is left untouched, and onError gets no error details.
                Throwable err = (Throwable) param;
                err.printStackTrace();
                if (holder.callback != null) {
                    ResultCallback cb = (ResultCallback) holder.callback.get();
                    if (cb != null) {
                        cb.onError();
                    }
                }
                break;
        }
    }
}
