package app.request;

/**
 * Coordinates several requests that load into one target and decides which of them may report.
 */
public interface RequestCoordinator {
  boolean canNotifyPrimary(Request request);

  boolean canNotifyFailure(Request request);

  boolean canNotifyStatusChanged(Request request);

  boolean isAnyComplete();

  void onRequestSuccess(Request request);

  void onRequestFailed(Request request);

  RequestCoordinator getRoot();
}
