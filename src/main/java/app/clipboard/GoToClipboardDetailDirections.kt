package app.clipboard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.antivirusmaster.oneboostcleaner.R

data class GoToClipboardDetailDirections(
    val clipboardId: Int
) : NavDirections {

    override val actionId: Int = R.id.go_to_clipboard_detail_screen

    override val arguments: Bundle
        get() = Bundle().apply {
            // The key must match the one ClipboardDetailArgs.fromBundle reads, or the detail
            // screen throws.
            putInt("clipboardId", clipboardId)
        }

    override fun toString(): String = "GoToClipboardDetailScreen(clipboardId=$clipboardId)"
}
