/*
 * Shows a two-button confirmation dialog for either a scheduled clean item or a scheduled scan
 * item. Each public constructor pairs one item type with its listener type and fixes a mode, which
 * onClick uses to cast the stored item and listener back before calling the matching callback. The
 * primary text only closes the dialog, while the secondary text reports the item and then closes
 * it. Layout and click handlers are set up in onCreate, so the binding exists only once the dialog
 * has been created.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import app.databinding2.TwoTextBindingBase
import app.reminder.ReminderListener
import app.schedule.ScheduleScanItem
import app.schedule2.ScheduleCleanItem
import com.antivirusmaster.oneboostcleaner.R

class ConfirmDeleteDialog
/**
 * The mode decides how the untyped item and listener are cast back in onClick; only the two
 * constructors below set it, so it is always CLEAN or SCAN.
 */
private constructor(
    context: Context,
    private val mode: Int,
    private val item: Any?,
    private val listener: Any?
) : Dialog(context), View.OnClickListener {
    // Scan variant: SCAN mode, so confirmation goes to ReminderListener.onItemSelected.
    constructor(context: Context, item: ScheduleScanItem, listener: ReminderListener) : this(
        context,
        1,
        item,
        listener
    )

    // Clean variant: CLEAN mode, so confirmation goes to
    // OnConfirmDeleteListener.onDeleteConfirmed.
    constructor(
        context: Context,
        item: ScheduleCleanItem?,
        listener: OnConfirmDeleteListener?
    ) : this(context, 0, item, listener)

    private var binding: TwoTextBindingBase? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(
                    context
                ),
                R.layout.auto_scan_dialog_confirm_delete,
                null,
                false
            )
        setContentView(binding!!.root)
        // A transparent window background lets the layout's own background show; the width is 90%
        // of the screen, e.g. 972 px of 1080 px.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val displayMetrics = context.resources.displayMetrics
        val width = (displayMetrics.widthPixels * 0.9).toInt()
        window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        bindListeners()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only scan mode releases the binding here; a clean-mode dialog keeps it.
        if (mode == ConfirmMode.SCAN) {
            binding = null
        }
    }

    private fun bindListeners() {
        // Both modes wire the same two texts; the mode matters only once a click arrives.
        when (mode) {
            ConfirmMode.CLEAN -> {
                binding!!.primaryText.setOnClickListener(this)
                binding!!.secondaryText.setOnClickListener(this)
            }

            ConfirmMode.SCAN -> {
                binding!!.primaryText.setOnClickListener(this)
                binding!!.secondaryText.setOnClickListener(this)
            }
        }
    }

    override fun onClick(view: View) {
        when (mode) {
            ConfirmMode.CLEAN -> {
                // The listener is called before dismiss, so it receives the item while the dialog
                // is still showing.
                if (view === binding!!.primaryText) {
                    dismiss()
                } else if (view === binding!!.secondaryText) {
                    (this.listener as OnConfirmDeleteListener).onDeleteConfirmed(item as ScheduleCleanItem)
                    dismiss()
                }
            }

            ConfirmMode.SCAN -> {
                if (view === binding!!.primaryText) {
                    dismiss()
                } else if (view === binding!!.secondaryText) {
                    (this.listener as ReminderListener).onItemSelected(item as ScheduleScanItem)
                    dismiss()
                }
            }
        }
    }

    private object ConfirmMode {
        const val CLEAN: Int = 0
        const val SCAN: Int = 1
    }
}
