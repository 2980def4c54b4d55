package app.ignorelist

/** Access to the antivirus-sdk table ignore_risk (implemented by IgnoreRiskDaoImpl). */
interface IgnoreRiskDao {
    suspend fun getIgnoreRiskInfo(): List<String>
}
