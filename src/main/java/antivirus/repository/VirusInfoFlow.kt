/*
 * A flow that collects source once per collection. Each emitted AntiAppInfo list is converted
 * through repository.toInfoList by a VirusInfoFlowCollector.
 */
package antivirus.repository

import entity.AntiAppInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.antivirus.model.AntiVirusInfo

internal class VirusInfoFlow(
    private val source: Flow<List<AntiAppInfo>>,
    val repository: AntiAppRepository
) : Flow<List<AntiVirusInfo>> {
    override suspend fun collect(collector: FlowCollector<List<AntiVirusInfo>>) {
        source.collect(VirusInfoFlowCollector(collector, this))
    }
}
