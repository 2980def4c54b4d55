/*
 * Navigation action to the clipboard detail screen, packing the chosen item id into the arguments
 * Bundle.
 */
package app.clipboard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.antivirusmaster.oneboostcleaner.R

data class GoToClipboardDetailDirections(
    val clipboardId: Int
) : NavDirections {

    override fun getActionId(): Int = R.id.go_to_clipboard_detail_screen

    override fun getArguments(): Bundle = Bundle().apply {
            // The key must match the one ClipboardDetailArgs.fromBundle reads, or it throws on
            // arrival.
            putInt("clipboardId", clipboardId)
        }

    override fun toString(): String = "GoToClipboardDetailScreen(clipboardId=$clipboardId)"
}
