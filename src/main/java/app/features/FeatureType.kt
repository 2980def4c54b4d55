/*
 * Lists the features an entry can open; NONE is used on headers and entries that open nothing.
 */
package app.features

enum class FeatureType {
    NONE,
    VIRUS,
    APP_MANAGER,
    JUNK_CLEAN,
    BATTERY_SAVE,
    MEMORY_BOOTS,
    CPU_COOLER,
    WIFI_SECURITY,
    NOTIFICATION,
    CLEAN_BIGFILE,
    DUPLICATE_PHOTO,
    AUTO_CLEAN,
    AUTO_SCAN,
    APP_LOCK,
    PRIVATE_BROWSER,
    FILE_SCAN,
    MANAGER_CLIPBOARD,
    VPN_FREE
}
