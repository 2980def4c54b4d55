/*
 * Turns a flow of stored app records into a flow of package and virus name pairs, passing each
 * emitted list through the repository's toInfoList as it arrives.
 */
package antivirus.repository

import entity.AntiAppInfo
import app.antivirus.model.AntiVirusInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedAppInfoFlow(
    private val upstream: Flow<List<AntiAppInfo>>,
    private val repository: AntiAppRepository
) : Flow<List<AntiVirusInfo>> {

    override suspend fun collect(collector: FlowCollector<List<AntiVirusInfo>>) {
        upstream.collect(object : FlowCollector<List<AntiAppInfo>> {
            override suspend fun emit(value: List<AntiAppInfo>) {
                // Emitting suspends until downstream has handled each list, so the upstream waits
                // for it.
                collector.emit(repository.toInfoList(value))
            }
        })
    }

}
