/*
 * Pairs a scanning state with cache-holding apps; unlike the other scan infos, the list is
 * required.
 */
package app.repositories

import app.model.AppEntity

public data class CacheMemoryScanningInfo(
      val scanningState: ScanningState,
      val listCacheApps: List<AppEntity>
  )
