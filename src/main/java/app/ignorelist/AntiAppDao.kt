package app.ignorelist

import entity.AntiAppInfo

/** Access to the antivirus-sdk table app_info (implemented by AppInfoDaoImpl). */
interface AntiAppDao {
    suspend fun getAppInfo(packageName: String): AntiAppInfo?
    suspend fun getAllAppInfo(): List<AntiAppInfo>
    suspend fun insert(appInfo: AntiAppInfo)
    suspend fun updateVirus(virusName: String, serverVersion: Int, packageName: String)
}
