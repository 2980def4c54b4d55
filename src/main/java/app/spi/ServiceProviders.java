package app.spi;

import app.provider.DefaultStorageUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class ServiceProviders {
  /**
   * Always yields exactly one provider. A failure while creating it is rethrown as
   * ServiceConfigurationError.
   */
  public static Iterator<StorageUtils> providers() {
    try {
      return Arrays.<StorageUtils>asList(new DefaultStorageUtils()).iterator();
    } catch (Throwable e) {
      throw new ServiceConfigurationError(e.getMessage(), e);
    }
  }
}
