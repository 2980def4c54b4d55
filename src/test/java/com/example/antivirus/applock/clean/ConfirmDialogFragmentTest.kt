package com.example.antivirus.applock.clean

import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.base.ConfirmDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConfirmDialogFragmentTest {
    private val calls = mutableListOf<String>()
    private val callback = object : ConfirmDialogFragment.DialogCallback {
        override fun onConfirm() { calls += "confirm" }
        override fun onCancel() { calls += "cancel" }
    }

    private fun show(dialog: ConfirmDialogFragment): AlertDialog {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        dialog.setCallback(callback)
        dialog.show(activity.supportFragmentManager, "ConfirmDialog")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog.dialog as AlertDialog
    }

    @Test
    fun newInstanceAsksBothAndReportsTheChoice() {
        val alert = show(ConfirmDialogFragment.newInstance(title = "Lock", message = "Hide notifications?"))
        assertTrue(alert.getButton(DialogInterface.BUTTON_NEGATIVE).isShown)
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("confirm"), calls)
    }

    @Test
    fun cancelButtonReportsCancel() {
        val alert = show(ConfirmDialogFragment.newInstance(title = "Lock", message = "Hide notifications?"))
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("cancel"), calls)
    }

    /** Without TYPE_KEY "BOTH" there is only the confirm button; given texts replace OK. */
    @Test
    fun singleButtonWithOwnText() {
        val dialog = ConfirmDialogFragment().apply {
            arguments = android.os.Bundle().apply {
                putString(ConfirmDialogFragment.CONTENT_KEY, "Done")
                putString(ConfirmDialogFragment.POSITIVE_BUTTON_TEXT_KEY, "DELETE")
            }
        }
        val alert: Dialog = show(dialog)
        alert as AlertDialog
        assertEquals("DELETE", alert.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        assertFalse(alert.getButton(DialogInterface.BUTTON_NEGATIVE).isShown)
    }
}
