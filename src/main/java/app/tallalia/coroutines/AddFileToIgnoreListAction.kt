/*
 * Wraps one suspending call that has the view model's junk scanner delete the given file under the
 * item's group name.
 */
package app.tallalia.coroutines

import app.mireria.MireRiaItem
import com.example.antivirus.applock.clean.functions.tallalia.viewmodels.JunkFileCleanerViewModel
import java.io.File

class AddFileToIgnoreListAction(val viewModel: JunkFileCleanerViewModel, private val item: MireRiaItem, private val file: File) {
    suspend fun run() {
        viewModel.junkScanner.deleteJunkFile(item.groupName, file)
    }
}
