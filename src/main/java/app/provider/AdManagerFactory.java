/*
 * A provider that builds a new AdManager on every get() call from nine injected providers and
 * caches nothing. It implements the raw Provider type, so get() returns Object and callers must
 * cast the result. Some field names differ from their types: trackerProvider supplies an AdConfig
 * and clockProvider supplies an AdTracker, and each is passed to AdManager in that position.
 */
package app.provider;

import android.app.Application;

import inject.Provider;

import db.DatabaseHelper2;

import adcore.AdConfig;
import adcore.AdRequestBuilder;
import adcore.AdTracker;
import adcore.AdapterFactory;
import adcore.NetworkClient;
import adcore.ThreadExecutor;

import java.util.Map;

public final class AdManagerFactory implements Provider {
  public final Provider<DatabaseHelper2> dbProvider;
  /**
   * Yields a map from string keys to AdapterFactory providers, which is passed to AdManager whole.
   */
  public final Provider<Map<String, Provider<AdapterFactory>>> adaptersProvider;
  public final Provider<AdRequestBuilder> settingsProvider;
  public final Provider<ThreadExecutor> mainExecutorProvider;
  public final Provider<ThreadExecutor> backgroundExecutorProvider;
  public final Provider<NetworkClient> networkProvider;
  public final Provider<Application> applicationProvider;
  public final Provider<AdConfig> trackerProvider;
  public final Provider<AdTracker> clockProvider;

  public AdManagerFactory(
      Provider<DatabaseHelper2> dbProvider, Provider<Map<String, Provider<AdapterFactory>>> adaptersProvider, Provider<AdRequestBuilder> settingsProvider, Provider<ThreadExecutor> mainExecutorProvider, Provider<ThreadExecutor> backgroundExecutorProvider, Provider<NetworkClient> networkProvider, Provider<Application> applicationProvider, Provider<AdConfig> trackerProvider, Provider<AdTracker> clockProvider) {
    this.dbProvider = dbProvider;
    this.adaptersProvider = adaptersProvider;
    this.settingsProvider = settingsProvider;
    this.mainExecutorProvider = mainExecutorProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.networkProvider = networkProvider;
    this.applicationProvider = applicationProvider;
    this.trackerProvider = trackerProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public Object get() {
    // Java evaluates the arguments left to right, so the providers are asked for their values in
    // this order on each call. Any provider that returns fresh objects gives each manager its own
    // dependency.
    return new AdManager(this.dbProvider.get(), this.adaptersProvider.get(), this.settingsProvider.get(), this.mainExecutorProvider.get(), this.backgroundExecutorProvider.get(), this.networkProvider.get(), this.applicationProvider.get(), this.trackerProvider.get(), this.clockProvider.get());
  }
}
