/*
 * Converts each upstream list with the owning flow's repository.toInfoList and emits the result
 * downstream, suspending until the downstream collector has handled it.
 */
package antivirus.repository

import entity.AntiAppInfo
import kotlinx.coroutines.flow.FlowCollector
import app.antivirus.model.AntiVirusInfo

internal class VirusInfoFlowCollector(
    private val collector: FlowCollector<List<AntiVirusInfo>>,
    private val flow: VirusInfoFlow
) : FlowCollector<List<AntiAppInfo>> {
    override suspend fun emit(value: List<AntiAppInfo>) {
        collector.emit(flow.repository.toInfoList(value))
    }
}
