/*
 * Pairs one AppInfo with a list of AppInfo as a single list entry.
 */
package app.lock.manager

import item.ListItem

class AppInfoList(val appInfo: AppInfo, val appInfos: ArrayList<AppInfo>) : ListItem.Entry()
