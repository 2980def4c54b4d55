/*
 * Builds the suggestion list for SuggestionViewModel by removing every entry of the given class,
 * saving each removed entry with the current time as its usage time, and publishing the remaining
 * entries through suggestions. The list work runs on Dispatchers.Default inside viewModelScope,
 * and only the final assignment switches to Dispatchers.Main, where LiveData.value must be set.
 */
package suggestion

import androidx.lifecycle.viewModelScope
import app.clean.memory.SuggestionFunctions
import app.data.SuggestionEntity
import app.model.SuggestionUiModel
import com.example.antivirus.applock.clean.database.DatabaseHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun SuggestionViewModel.getListSuggestion(classId: Int) {
    viewModelScope.launch {
        withContext(Dispatchers.Default) {
            // Drops the used suggestion from the list and stores its new usage time
            val listTmp = ArrayList<SuggestionUiModel>()
            val listObj = SuggestionFunctions.getListObjectSuggestion()
            listObj.forEach { entity ->
                listTmp.add(
                    SuggestionUiModel(
                    entity.classId,
                    entity.className,
                    entity.actionName,
                    entity.actionDes,
                    entity.timeUsed,
                    entity.resIcon)
                )
            }
            // Over a copy, so removing an item neither skips the next one nor misses the last.
            for (item in listTmp.toList()) {
                // Every entry with a matching classId is handled, not just the first. If none
                // matches, nothing is written and the full list is published.
                if (item.classId == classId) {
                    listTmp.remove(item)
                    item.timeUsed = System.currentTimeMillis()
                    val newEntity = SuggestionEntity(item.classId,item.className,item.actionName,item.actionDes,item.timeUsed,item.iconRes)
                    DatabaseHelper.instance!!.getSuggestionDao().insert(newEntity)

                }

            }

            withContext(Dispatchers.Main) {
                suggestions.value = listTmp
            }
        }
    }
}
