package app.dialog

import android.view.View

/**
 * Click on an option of [ChancesAllowedDialog]: 0-4 select 1-5 chances, 5 cancels, 6 confirms the
 * selected count to the listener.
 */
class RetryClickListener(private val dialog: ChancesAllowedDialog, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            5 -> dialog.dismiss()
            6 -> {
                val images = with(dialog.binding) { listOf(chanceImage1, chanceImage2, chanceImage3, chanceImage4, chanceImage5) }
                val selected = images.indexOfFirst { it.isSelected }
                if (selected >= 0) dialog.listener?.onRetrySelected(selected + 1)
                dialog.dismiss()
            }
            else -> dialog.highlightSelected(index)
        }
    }
}
