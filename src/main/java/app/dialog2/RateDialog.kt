/*
 * Shows the rating dialog, sized like the feedback dialog: 50% of the screen width in landscape
 * and 90% otherwise, on a transparent background with a height that wraps its content. onCreate
 * inflates the rate_dialog layout through data binding and gives three bound views each a
 * RateDialogClickListener with its own index (0, 1 or 2), so a single listener class can tell
 * those clicks apart.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.databinding2.ToolbarBaseBinding
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.activities.MainActivity
import java.lang.ref.WeakReference

class RateDialog(context: Context) : Dialog(context) {

    companion object{
        /**
         * The companion's reference is shared by every RateDialog in the process, and because it
         * is weak it does not keep the MainActivity from being garbage collected.
         */
        var activityRef: WeakReference<MainActivity>?=null
    }
    lateinit var binding: ToolbarBaseBinding
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val window = this.window ?: return

        val displayMetrics = context.resources.displayMetrics
        val width = when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> (displayMetrics.widthPixels * 0.50).toInt()
            else -> (displayMetrics.widthPixels * 0.90).toInt()
        }

        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Inflate the layout using DataBinding
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.rate_dialog,
           null,
            false
        )

        // Apply the view
        setContentView(binding.root)
        binding.topDivider.setOnClickListener(RateDialogClickListener(this, 0))
        binding.bottomDivider.setOnClickListener(RateDialogClickListener(this, 1))
        binding.toolbarBackIcon.setOnClickListener(RateDialogClickListener(this, 2))

    }
}
