package app.dialog

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The two app-lock setting dialogs: "chances allowed" and the intruder-selfie prompt. */
@RunWith(RobolectricTestRunner::class)
class AppLockDialogsTest {
    private val hostActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun showChances(retryTime: Int, chosen: MutableList<Int>): ChancesAllowedDialog {
        val dialog = ChancesAllowedDialog().apply {
            listener = object : ChancesAllowedDialog.RetryListener {
                override fun onRetrySelected(index: Int) { chosen += index }
            }
            arguments = Bundle().apply { putInt("BUNDLE_RETRY_TIME", retryTime) }
        }
        dialog.show(hostActivity.supportFragmentManager, "ChancesAllowedDialog")
        idle()
        return dialog
    }

    /** Opens on the saved count, a tap moves the mark, OK hands the new count back. */
    @Test
    fun chancesDialogMarksTheSavedCountAndReturnsTheChosenOne() {
        val chosen = mutableListOf<Int>()
        val dialog = showChances(3, chosen)
        val b = dialog.binding
        assertTrue(b.chanceImage3.isSelected)
        assertFalse(b.chanceImage1.isSelected)

        b.optionView4.performClick()
        assertTrue(b.chanceImage5.isSelected)
        assertFalse(b.chanceImage3.isSelected)
        b.optionView6.performClick()
        idle()
        assertEquals(listOf(5), chosen)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun chancesDialogCancelKeepsTheCount() {
        val chosen = mutableListOf<Int>()
        val dialog = showChances(1, chosen)
        dialog.binding.optionView1.performClick()
        dialog.binding.optionView5.performClick()
        idle()
        assertTrue(chosen.isEmpty())
        assertFalse(dialog.isAdded)
    }

    /** "Turn on" accepts the selfie prompt; a tap beside the button only closes it. */
    @Test
    fun selfieDialogTurnOnAcceptsAndOutsideCloses() {
        val calls = mutableListOf<String>()
        fun show() = SelfieIntruderDialog().apply {
            listener = object : SelfieIntruderDialog.SelfieIntruderDialogListener {
                override fun onRetry() { calls += "on" }
                override fun onClose() { calls += "close" }
            }
            show(hostActivity.supportFragmentManager, "SelfieIntruderDialog")
            idle()
        }
        show().binding.label.performClick()
        show().binding.container.performClick()
        idle()
        assertEquals(listOf("on", "close"), calls)
    }
}
