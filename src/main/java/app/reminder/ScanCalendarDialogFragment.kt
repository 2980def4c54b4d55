/*
 * Dialog that shows a TimePicker preset from timeMillis and hands the chosen hour and minute to
 * TimeSetListener.onTimeSet. titleText and minuteText work as an AM/PM pair: updateSelection
 * highlights the one that matches the current hour, and clicking the other flips the hour by 12.
 * The flip fires onTimeChanged, which runs updateSelection again. binding exists only between
 * onCreateView and onDestroyView, and the companion flag isShowing is only ever cleared here, in
 * the close and teardown callbacks.
 */
package app.reminder

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TimePicker
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding2.TimePickerBinding2
import com.antivirusmaster.oneboostcleaner.R
import java.util.Calendar

/**
 * The default timeMillis of 0 presets the picker to the epoch in the device time zone, for example
 * 00:00 under UTC.
 */
class ScanCalendarDialogFragment(
    private val listener: TimeSetListener? = null,
    private val timeMillis: Long = 0L
) : DialogFragment(), View.OnClickListener, TimePicker.OnTimeChangedListener {

    /**
     * Null outside the view's lifetime; every binding!! here assumes the view exists, so calls
     * after onDestroyView throw.
     */
    private var binding: TimePickerBinding2? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_reminder_scan_calendar, container, false)

        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // 90% of the screen width; a 1080 px wide screen gives 972 px.
        val w = (requireContext().resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog!!.window!!.setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding!!.apply {
            titleText.setOnClickListener(this@ScanCalendarDialogFragment)
            minuteText.setOnClickListener(this@ScanCalendarDialogFragment)
            view.findViewById<View>(R.id.dialog_scan_calendar_cancel_tv).setOnClickListener(this@ScanCalendarDialogFragment)
            view.findViewById<View>(R.id.dialog_scan_calendar_ok_tv).setOnClickListener(this@ScanCalendarDialogFragment)

            timePicker.setOnTimeChangedListener(this@ScanCalendarDialogFragment)
        }

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis

        // API 23+ uses hour and minute and shows hourLayout. Older devices use currentHour and
        // currentMinute and hide it, which matches onClick, whose AM/PM flip only acts on 23+.
        binding!!.hourLayout.visibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding!!.timePicker.hour = calendar.get(Calendar.HOUR_OF_DAY)
            binding!!.timePicker.minute = calendar.get(Calendar.MINUTE)
            View.VISIBLE
        } else {
            binding!!.timePicker.currentHour = calendar.get(Calendar.HOUR_OF_DAY)
            binding!!.timePicker.currentMinute = calendar.get(Calendar.MINUTE)
            View.GONE
        }

        // Calendar.AM_PM is 0 for AM, so a 09:30 preset highlights titleText.
        updateSelection(calendar.get(Calendar.AM_PM) == 0)

        val orientation = requireContext().resources.configuration.orientation
        val timePicker = binding!!.timePicker
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Hide a child of the TimePicker's internal layout; its position depends on the orientation
            try {
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    val pickerRoot = timePicker.getChildAt(0) as LinearLayout
                    (pickerRoot.getChildAt(4) as LinearLayout).getChildAt(0).visibility = View.GONE
                } else {
                    val pickerRoot = timePicker.getChildAt(0) as LinearLayout
                    val row = pickerRoot.getChildAt(2) as LinearLayout
                    (row.getChildAt(2) as LinearLayout).getChildAt(0).visibility = View.GONE
                }
            } catch (e: Exception) {
                // A layout that doesn't match these positions throws a cast or null error, which
                // is printed and leaves the picker unchanged.
                e.printStackTrace()
            }
        }

        super.onViewCreated(view, savedInstanceState)
    }


    /**
     * isAm selects titleText and greys minuteText, or the reverse. Only the unselected one stays
     * clickable, so tapping the already selected option does nothing.
     */
    fun updateSelection(isAm: Boolean) {
        binding!!.let {
            val titleTextBackgroundDrawableId = if (isAm) R.drawable.reminder_add_item_bg else R.drawable.calendar_unselect_bg
            val minuteTextBackgroundDrawableId = if (isAm) R.drawable.calendar_unselect_bg else R.drawable.reminder_add_item_bg
            val titleTextColorId = if (isAm) R.color.colorCalendarTextSelect else R.color.colorCalendarTextUnSelect
            val minuteTextColorId = if (isAm) R.color.colorCalendarTextUnSelect else R.color.colorCalendarTextSelect

            it.titleText.background = ResourcesCompat.getDrawable(resources, titleTextBackgroundDrawableId, null)
            it.titleText.setTextColor(ResourcesCompat.getColor(resources, titleTextColorId, null))
            it.titleText.isClickable = !isAm

            it.minuteText.isClickable = isAm
            it.minuteText.background = ResourcesCompat.getDrawable(resources, minuteTextBackgroundDrawableId, null)
            it.minuteText.setTextColor(ResourcesCompat.getColor(resources, minuteTextColorId, null))
        }
    }

    override fun onClick(v: View) {
        when {
            // Closes without calling the listener.
            v == binding!!.cancelText -> {
                isShowing = false
                dismiss()
            }
            // Reports the picker time in 24-hour form and closes; with no listener the click is
            // ignored and the dialog stays open.
            v == binding!!.hourText -> {
                listener?.let {
                    val hour: Int
                    val minute: Int
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        hour = binding!!.timePicker.hour
                        minute = binding!!.timePicker.minute
                    } else {
                        hour = binding!!.timePicker.currentHour
                        minute = binding!!.timePicker.currentMinute
                    }
                    listener.onTimeSet(hour, minute)
                    dismiss()
                    isShowing = false
                }
            }
            v == binding!!.titleText ||
                    v == binding!!.minuteText -> {
                // Swaps AM and PM at the same minute: 9 becomes 21 and 12 becomes 0. The picker
                // then calls onTimeChanged, which moves the highlight.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val hour = binding!!.timePicker.hour
                    binding!!.timePicker.hour = if (hour >= 12) hour - 12 else hour + 12
                }
            }
        }
    }

    /**
     * Clears isShowing after the normal dismissal, so direct callers reset it as the cancel and
     * confirm paths do.
     */
    override fun dismiss() {
        super.dismiss()
        isShowing = false
    }

    /**
     * Keeps the AM/PM highlight in step with any change, whether from the wheels or the 12-hour
     * flip; hours 0 to 11 count as AM.
     */
    override fun onTimeChanged(view: TimePicker, hourOfDay: Int, minute: Int) {
        updateSelection(hourOfDay < 12)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isShowing = false
        binding = null
    }

    // The fragment manager recreates the dialog (rotation, process restore) with the no-argument
    // constructor, which has no listener or start time, so that instance closes at once.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        isShowing = false
    }

    interface TimeSetListener {
        fun onTimeSet(hour: Int, minute: Int)
    }

    companion object {
        /**
         * Shared by all instances; this class only resets it to false.
         */
        var isShowing = false
    }
}
