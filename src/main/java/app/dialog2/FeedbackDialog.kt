/*
 * Shows a feedback dialog whose text field counts its characters out of 300, with clickable views
 * that feed text into that field. onCreate inflates the layout through data binding, wires each
 * clickable view to a listener and attaches textWatcher, which calls updateCounter after every
 * edit. appendText joins new text onto the field only when the result stays within 300 characters.
 * sendEmail hands a subject and body to a mail app. binding is assigned in onCreate, so
 * updateCounter, appendText and textWatcher can only run after onCreate.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.databinding2.EditTextBinding
import app.ui.listeners.ClickDispatcher
import com.antivirusmaster.oneboostcleaner.R

class FeedbackDialog(context: Context) : Dialog(context) {

    lateinit var binding: EditTextBinding

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Without a window there is nothing to size, so the dialog keeps its default layout.
        val window = this.window ?: return

        val displayMetrics = context.resources.displayMetrics
        // The width is a share of the screen width: 50% in landscape, 90% otherwise, so a 1080 px
        // portrait screen gives 972 px and a 2340 px landscape screen gives 1170 px.
        val width = when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> (displayMetrics.widthPixels * 0.50).toInt()
            else -> (displayMetrics.widthPixels * 0.90).toInt()
        }

        // The transparent background stops the default dialog background from being drawn behind
        // the layout, and the height wraps the content.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must come before setContentView, or the framework throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Inflate the layout using DataBinding
        val inflater = LayoutInflater.from(context)
        // The view is inflated with no parent and attachToRoot false, so setContentView is what
        // attaches it.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.send_us_feedback_dialog,
            null,
            false
        )

        // Apply the view
        setContentView(binding.root)
        binding.iconView.setOnClickListener(ClickDispatcher(this))
        // countText uses a different FeedbackClickListener constructor from the five views below,
        // which each pass their own index from 1 to 5.
        binding.countText.setOnClickListener(FeedbackClickListener(binding, this))
        binding.sizeText.setOnClickListener(FeedbackClickListener(this,binding,1))
        binding.infoText.setOnClickListener(FeedbackClickListener(this,binding,2))
        binding.titleText.setOnClickListener(FeedbackClickListener(this,binding,3))
        binding.valueText.setOnClickListener(FeedbackClickListener(this,binding,4))
        binding.subtitleText.setOnClickListener(FeedbackClickListener(this,binding,5))
        binding.inputField.addTextChangedListener(textWatcher)
        // The watcher only reacts to later edits, so the counter is filled once here from the
        // field's starting text.
        updateCounter(binding.inputField.text.toString())
    }
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            s?.let { updateCounter(it.toString()) }
        }
    }

    /**
     * The count is not capped, so 12 characters show "12/300" and typed text beyond 300 shows a
     * higher number.
     */
    fun updateCounter(text: String) {
        val charCount = text.length
        binding.unitText.text = "$charCount/300"
    }
    /**
     * The separator is added only when the field already has non-blank text, so "Slow" plus "Ads"
     * gives "Slow, Ads" (9 characters), while a field holding only spaces is replaced by the new
     * text. If the result would exceed 300 characters, the field is left unchanged.
     */
    fun appendText( newText: String) {
        val currentText =binding.inputField.text.toString()

        val separator = ", "

        // Combine existing text with new text
        val combinedText = if (!currentText.isBlank()) {
            "$currentText$separator$newText"
        } else {
            newText
        }

        // Check length before overriding EditText content
        if (combinedText.length <= 300) {
            with(binding.inputField) {
                // setText fires textWatcher, which updates the counter, and setSelection then
                // moves the cursor to the end of the combined text.
                setText(combinedText)
                setSelection(combinedText.length)
            }
        }
    }


    /**
     * The message/rfc822 type asks for an email app, and setPackage limits the intent to one mail
     * app's package. If no activity in that package handles the intent, startActivity throws
     * ActivityNotFoundException, and this method does not catch it.
     */
    fun sendEmail(subject: String, body: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "message/rfc822"
            putExtra(Intent.EXTRA_EMAIL, arrayOf("support@feedback.example")) // Email address
            putExtra(Intent.EXTRA_SUBJECT, subject) // Subject
            putExtra(Intent.EXTRA_TEXT, body) // Body text

            setPackage("com.google.android.gm")
        }

        // Start the email intent
        context.startActivity(intent)
    }



    companion object {
        const val DEFAULT_VALUE = 0

    }
}
