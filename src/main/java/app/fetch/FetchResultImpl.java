package app.fetch;

import androidx.annotation.Nullable;

/**
 * The FetchResult that FetchResult.builder() builds.
 */
final class FetchResultImpl extends FetchResult {
  private final Status status;
  private final String message;
  private final long validMillis;

  private FetchResultImpl(@Nullable Status status, @Nullable String message, long validMillis) {
    this.status = status;
    this.message = message;
    this.validMillis = validMillis;
  }

  @Nullable
  @Override
  public Status status() {
    return status;
  }

  @Nullable
  @Override
  public String message() {
    return message;
  }

  @Override
  public long validMillis() {
    return validMillis;
  }

  static final class BuilderImpl extends FetchResult.Builder {
    private long validMillis;

    @Override
    public FetchResult.Builder setValidMillis(long validMillis) {
      this.validMillis = validMillis;
      return this;
    }

    @Override
    public FetchResult build() {
      return new FetchResultImpl(null, null, validMillis);
    }
  }
}
