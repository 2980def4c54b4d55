/*
 * Returns a one-element iterator over a new AndroidDispatcherFactory for kotlinx coroutines'
 * main-dispatcher lookup.
 */
package app.spi;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class ServiceProviders {
  public static Iterator<MainDispatcherFactory> providers() {
    try {
      return Arrays.<MainDispatcherFactory>asList(new AndroidDispatcherFactory()).iterator();
    } catch (Throwable e) {
      // Any Throwable raised while building the factory is rethrown as ServiceConfigurationError,
      // keeping its message and cause.
      throw new ServiceConfigurationError(e.getMessage(), e);
    }
  }
}
