package app.request;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.target.Target;

/**
 * Request options that can be created from a {@link Target}.
 */
public class RequestBuilder extends BaseRequestOptions<RequestBuilder> {

  /**
   * Returns new options with the given {@link Target} applied.
   *
   * @param target The target to use.
   * @return New options with the target applied.
   */
  @CheckResult
  @NonNull
  public static RequestBuilder of(@NonNull Target<?> target) {
    // Each call starts from a fresh default instance before the target is applied.
    return new RequestBuilder().target(target);
  }
}
