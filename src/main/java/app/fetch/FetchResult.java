/*
 * An abstract fetch result carrying a nullable status and message plus a validity period in
 * milliseconds, created only through the builder returned by builder().
 */
package app.fetch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FetchResult {

  @NonNull
  public static Builder builder() {
    Builder builder = new FetchResultImpl.BuilderImpl();
    // New builders default validMillis to 0, so a result built without setting it has a zero
    // validity period.
    builder.setValidMillis(0);
    return builder;
  }

  public enum Status {
    OK,
    BAD_CONFIG,
    AUTH_ERROR,
  }

  @Nullable
  public abstract Status status();

  @Nullable
  public abstract String message();

  @NonNull
  public abstract long validMillis();

  public abstract static class Builder {

    @NonNull
    public abstract Builder setValidMillis(long validMillis);

    /**
     * Called to build the FetchResult
     * @return The FetchResult
     */
    @NonNull
    public abstract FetchResult build();
  }
}
