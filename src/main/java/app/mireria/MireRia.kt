/*
 * Converts scanned junk files into MireRiaObject values, groups them into ParentJunkItem sections
 * with derived totals and check state, and maps stored ignore entities into IgnoreFileCleanObject
 * rows. createParentJunkItem builds a single section from already converted objects by filtering
 * on one group type. Selection lives in each MireRiaItem's mutable flag; updateSelectionStates
 * overwrites those flags from a path-keyed map, and getSelectedJunkItems reads them back across
 * sections.
 */
package app.mireria

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.database.IgnoreFileCleanEntity
import app.junk.MireRiaObject
import app.junk.JunkFile
import app.junk.JunkFileType
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.belrilio.CheckState
import java.io.File

/**
 * Maps each file one-to-one and in order; the suggestion flag depends only on the file's type, and
 * the size comes from File.length(), which is 0 for a file that no longer exists.
 */
internal fun List<JunkFile>.toMireRiaObjects(iconDefaultMap: Map<Int, Drawable?>) = this.map {
    val file = it.file
    val icon = when (it.junkFileType) {
        JunkFileType.HIDDEN_CACHE_APP -> null
        JunkFileType.OTHER_FILE -> iconDefaultMap[R.drawable.junk_default_download_file_icon]
        JunkFileType.EMPTY_FOLDER -> iconDefaultMap[R.drawable.junk_folder_file_icon]
        JunkFileType.DOWNLOAD -> iconDefaultMap[R.drawable.junk_default_download_file_icon]
        JunkFileType.DOCUMENT -> iconDefaultMap[R.drawable.junk_default_other_file_icon]
    }

    // Types in this list (log/tmp files, empty folders) are plain junk and start selected; every
    // other type is marked as a suggestion and starts unselected
    val ignoreList = listOf(JunkFileType.OTHER_FILE, JunkFileType.EMPTY_FOLDER)

    // A suggestion unless the type is in ignoreList, so suggestion types start unchecked.
    MireRiaObject(!ignoreList.contains(it.junkFileType), it.junkFileType, file, null, it.file.length())
}


/**
 * Returns null when no object in list has the parent type, so empty sections are never built.
 * Example: three matching items with two selected give checkType SOME, isSelectAll false and
 * isSuggest false; with none selected they give NO_CHECK and isSuggest true.
 */
internal fun createParentJunkItem(list: List<MireRiaObject>, parent: JunkFileType): ParentJunkItem? {
    val parentMireRiaObjects = list.filter { it.groupType == parent }

    val itemList = parentMireRiaObjects.map {
        // The true passed here is replaced at once by the apply block, so each child's initial
        // selection is simply the negation of its suggestion flag.
        MireRiaItem(it.groupType, it, true)
                .apply {
                    selected = !it.isSuggestion
                }
    }

    if (itemList.isEmpty()) {
        return null
    } else {
        // Section size is the plain sum of its children's sizes.
        val parentSize = itemList.map { it.mireRiaObject.size }.sum()

        val parentCheckType = when {
            itemList.all { it.selected } -> CheckState.ALL_CHECK
            itemList.any { it.selected } -> CheckState.SOME
            else -> CheckState.NO_CHECK
        }

        return ParentJunkItem(name = parent,
                junkList = itemList,
                totalSize = parentSize,
                isSuggest = !itemList.any { it.selected },
                isSelectAll = itemList.all { it.selected },
                isExpanded = false,
                checkType = parentCheckType)
    }
}


/**
 * Adds every file size in every list; an empty map or empty lists give 0.
 */
internal fun HashMap<JunkFileType, List<JunkFile>>.totalSize(): Long =
        this.values.sumOf {
            it.sumOf {
                it.size
            }
        }


/**
 * Keeps section order and then child order, so selected rows come out grouped section by section.
 */
internal fun List<ParentJunkItem>.getSelectedJunkItems(): List<MireRiaItem> {
    return flatMap { it.junkList }.filter { it.selected }
}

/**
 * Map values override selection only for children whose file path is a key; children without an
 * entry keep their current flag, and isSelectAll is then derived again from the merged flags.
 */
internal fun ParentJunkItem.updateSelectionStates(ignoreItemSet: Map<String, Boolean>) {
    val parentItem = this
    parentItem.junkList.forEach {
        if (ignoreItemSet.containsKey(it.mireRiaObject.filePath)) {
            it.selected = ignoreItemSet[it.mireRiaObject.filePath]!!
        }
    }
    parentItem.isSelectAll = parentItem.junkList.all { it.selected }
}

internal fun IgnoreFileCleanEntity.toMireRiaObject(context: Context, iconDefaultMap: Map<Int, Drawable?>): IgnoreFileCleanObject {
    // The key prefers the file path and falls back to the package name.
    val key = this.filePath ?: this.pkgName ?: ""
    // File name for files, otherwise the package name after its first dot
    val name = filePath?.let {
        File(it).name
    } ?: run {
        pkgName?.run {
            // Example: a package named com.foo.bar is shown as foo.bar.
            if (pkgName!!.indexOf(".") != -1) {
                pkgName.substring(pkgName.indexOf(".") + 1)
            } else {
                ""
            }
        } ?: ""
    }

    val pm = context.packageManager
    var icon = when (groupStyle) {
        JunkFileType.HIDDEN_CACHE_APP -> {
            // Only app-cache entries use the installed app's own icon; any lookup failure, such as
            // a package that is not installed, becomes null and leads to the fallback below.
            try {
                pm.getApplicationIcon(pkgName ?: "")
            } catch (e: Exception) {
                null
            }
        }
        JunkFileType.OTHER_FILE -> iconDefaultMap[R.drawable.junk_default_download_file_icon]
        JunkFileType.EMPTY_FOLDER -> iconDefaultMap[R.drawable.junk_folder_file_icon]
        JunkFileType.DOWNLOAD -> iconDefaultMap[R.drawable.junk_default_download_file_icon]
        JunkFileType.DOCUMENT -> iconDefaultMap[R.drawable.junk_default_other_file_icon]
    }
    // A group whose map entry is missing or null falls back to the generic file icon from
    // resources, so the constructor gets a non-null icon or the !! throws.
    if (icon == null) {
        icon = ContextCompat.getDrawable(context, R.drawable.junk_default_other_file_icon)!!
    }
    // New rows always start unselected, whatever their stored state.
    return IgnoreFileCleanObject(
            groupStyle,
            key,
            name,
            size,
            icon!!,
            false
    )
}
