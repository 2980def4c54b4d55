/*
 * Lets the user pick a time of day in a dialog and passes the chosen hour and minute to a
 * listener. The picker starts from the hour and minute of timeMillis in the device's default time
 * zone. onTimeChanged keeps the two AM/PM buttons in step with the picker, highlighting the
 * current half and disabling its button. Pressing the other half shifts the hour by twelve, OK
 * reports the time in 24-hour form and closes, and Cancel only closes. The shared
 * isCalendarShowing flag is reset to false on every close path, and nothing in this class sets it
 * to true.
 */
package app.ui.dialog

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TimePicker
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding2.TimePickerBinding
import com.antivirusmaster.oneboostcleaner.R
import java.util.Calendar

class CleanCalendarDialog(
    private val listener: OnTimeSelectedListener? = null,
    private val timeMillis: Long = 0L
) : DialogFragment(), View.OnClickListener, TimePicker.OnTimeChangedListener {

    interface OnTimeSelectedListener {
        fun onTimeSelected(hour: Int, minute: Int)
    }

    private val viewCache: MutableMap<Int, View> = LinkedHashMap<Int, View>()

    // CleanCalendarDialogBinding hands its views to TimePickerBinding in its slot order: container and
    // cancelButton are the AM row and text, confirmButton the Cancel text, hourContainer the AM/PM
    // group, hourText the OK text, minuteContainer and minuteText the PM row and text.
    private lateinit var binding: TimePickerBinding

    companion object {
        /**
         * Static, so it can be read without an instance; it is cleared on Cancel, OK, dismiss,
         * view teardown and destroy.
         */
        @JvmField
        var isCalendarShowing = false
    }

    // The fragment manager recreates the dialog (rotation, process restore) with the no-argument
    // constructor, which has no listener or start time, so that instance closes at once.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        isCalendarShowing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isCalendarShowing = false
        viewCache.clear()
    }

    /**
     * Every close through dismiss also clears the shared flag, including the OK path and the
     * restored-instance path in onCreate.
     */
    override fun dismiss() {
        super.dismiss()
        isCalendarShowing = false
    }

    override fun onClick(v: View) {
        when (v) {
            // Cancel text: closes without calling the listener.
            binding.confirmButton -> {
                isCalendarShowing = false
                dismiss()
            }

            binding.hourText -> {
                // OK text: with no listener the press does nothing and the dialog stays open.
                if (listener != null) {
                    val hour: Int
                    val minute: Int
                    // Both branches read the hour as 0 to 23, so 3 PM arrives as 15; below API 23
                    // only the older getters exist.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        hour = binding.timePicker.hour
                        minute = binding.timePicker.minute
                    } else {
                        hour = binding.timePicker.currentHour
                        minute = binding.timePicker.currentMinute
                    }
                    listener.onTimeSelected(hour, minute)
                    dismiss()
                    isCalendarShowing = false
                }
            }

            // AM or PM text: moves the hour twelve either way, e.g. 9 becomes 21 and 15 becomes 3,
            // keeping the minute; below API 23 nothing happens, and onViewCreated hides these
            // buttons there.
            binding.cancelButton, binding.minuteText -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val hour = binding.timePicker.hour
                    binding.timePicker.hour = if (hour >= 12) hour - 12 else hour + 12
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_reminder_clean_calendar,
            container,
            false
        )
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        val displayMetrics: DisplayMetrics =
            this.requireContext().resources.displayMetrics
        // The dialog is 90% of the screen width, e.g. 972 px on a 1080 px display, and as tall as
        // its content.
        val width = (displayMetrics.widthPixels * 0.9).toInt()
        dialog!!.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        return binding.root
    }

    override fun onTimeChanged(timePicker: TimePicker, hourOfDay: Int, minute: Int) {
        // Hours 0 to 11 count as AM and 12 to 23 as PM, so 12 (noon) selects PM and 0 (midnight)
        // selects AM.
        updateAmPmSelection(hourOfDay < 12)
    }

    /**
     * The selected half gets the highlight background and text colour and stops taking clicks, so
     * pressing it again cannot flip the time into the other half; only the unselected half stays
     * clickable.
     */
    private fun updateAmPmSelection(isAm: Boolean) {
        binding.cancelButton.background =
            ResourcesCompat.getDrawable(
                resources,
                if (isAm) R.drawable.reminder_add_item_bg else R.drawable.calendar_unselect_bg,
                null
            )
        binding.cancelButton.setTextColor(
            ResourcesCompat.getColor(
                resources,
                if (isAm) R.color.colorCalendarTextSelect else R.color.colorCalendarTextUnSelect,
                null
            )
        )
        binding.cancelButton.isClickable = !isAm

        binding.minuteText.isClickable = isAm
        binding.minuteText.background = ResourcesCompat.getDrawable(
            resources,
            if (isAm) R.drawable.calendar_unselect_bg else R.drawable.reminder_add_item_bg,
            null
        )
        binding.minuteText.setTextColor(
            ResourcesCompat.getColor(
                resources,
                if (isAm) R.color.colorCalendarTextUnSelect else R.color.colorCalendarTextSelect,
                null
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.cancelButton.setOnClickListener(this)
        binding.minuteText.setOnClickListener(this)

        // These two texts are registered by id; onClick then matches the clicked view against the
        // binding's fields.
        view.findViewById<View>(R.id.dialog_clean_calendar_cancel_tv).setOnClickListener(this)
        view.findViewById<View>(R.id.dialog_clean_calendar_ok_tv).setOnClickListener(this)
        binding.timePicker.setOnTimeChangedListener(this)
        // Calendar.getInstance uses the default time zone, so the same timeMillis can show
        // different hours on devices in different zones.
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.timePicker.hour = calendar[Calendar.HOUR_OF_DAY]
            binding.timePicker.minute = calendar[Calendar.MINUTE]
        } else {
            binding.timePicker.currentHour = calendar[Calendar.HOUR_OF_DAY]
            binding.timePicker.currentMinute = calendar[Calendar.MINUTE]
        }
        // AM_PM comes from the same calendar as the hour, so the initial highlight matches the
        // picker.
        updateAmPmSelection(calendar[Calendar.AM_PM] == Calendar.AM)
        // The AM/PM group is shown only where onClick can actually shift the hour.
        val showAmPmButtons = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        binding.hourContainer.visibility = if (showAmPmButtons) View.VISIBLE else View.GONE
        val orientation: Int = this.requireContext().resources.configuration.orientation
        val isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT
        // Hides a child of the TimePicker's internal layout; its position depends on orientation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The child indexes differ between layouts; any cast or index failure is caught and
            // logged, leaving that child visible and the dialog still usable.
            try {
                if (isPortrait) {
                    val linearLayout1 = binding.timePicker.getChildAt(0) as LinearLayout
                    val linearLayout2 = linearLayout1.getChildAt(4) as LinearLayout
                    linearLayout2.getChildAt(0).visibility = View.GONE
                } else {
                    val linearLayout0 = binding.timePicker.getChildAt(0) as LinearLayout
                    val hourPrentContainer = linearLayout0.getChildAt(2) as LinearLayout
                    val minutePickerContainer = hourPrentContainer.getChildAt(2) as LinearLayout
                    minutePickerContainer.getChildAt(0).visibility = View.GONE
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }
}
