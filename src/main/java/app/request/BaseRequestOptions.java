package app.request;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.Target;

/**
 * Options of a request; each setter returns the options themselves.
 */
public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> {
  @Nullable
  public Target<?> target;

  @SuppressWarnings("unchecked")
  @CheckResult
  @NonNull
  public T target(@NonNull Target<?> target) {
    this.target = target;
    return (T) this;
  }
}
