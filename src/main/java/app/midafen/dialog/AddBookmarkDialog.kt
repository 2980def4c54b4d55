/*
 * Dialog fragment that collects a bookmark title and link and hands them to a listener. Tapping
 * type dismisses the dialog and tapping typeLabel saves. The editor actions of both fields go to
 * AddBookmarkEditorActionListener, together with this dialog and a field index. saveBookmark
 * accepts only non-empty fields whose link matches Patterns.WEB_URL. Otherwise it shows a toast
 * and keeps the dialog open.
 */
package app.midafen.dialog

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import app.base.BaseDialogFragment
import app.databinding2.EditTextPairBaseBinding
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.MyApplication

class AddBookmarkDialog : BaseDialogFragment(), View.OnClickListener {
    /**
     * This is set in onCreateView. onClick and saveBookmark both read it, so neither must run
     * before the view exists.
     */
    lateinit var binding: EditTextPairBaseBinding
    /**
     * Receives the saved title and link. When it is null, a valid save still dismisses the dialog.
     */
    var listener: BookmarkAddedListener? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogAddMoreBookmarkStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.private_browser_add_bookmark_dialog,
            container,
            false
        )

        binding.type.setOnClickListener(this)
        binding.typeLabel.setOnClickListener(this)
        // number holds the title and imageline holds the link, which is how saveBookmark reads
        // them.
        binding.number.imeOptions = EditorInfo.IME_ACTION_NEXT
        // The int argument tells the shared listener which field raised the action: 0 here (the
        // title), 1 for the link.
        binding.number.setOnEditorActionListener(
            AddBookmarkEditorActionListener(
                this,
                DEFAULT_VALUE
            )
        )
        binding.imageline.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.imageline.setOnEditorActionListener(
            AddBookmarkEditorActionListener(
                this,
                1
            )
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View) {
        // The clicked view is compared against the two bound views, and a click from any other
        // view is ignored.
        when (v) {
            binding.type -> dismiss()
            binding.typeLabel -> saveBookmark()
        }
    }

    fun saveBookmark() {
        val link = binding.imageline.text.toString()
        val title = binding.number.text.toString()
        // Empty fields are reported before the URL format is checked, so a blank link never
        // produces the invalid-URL toast.
        if (link.isNotEmpty() && title.isNotEmpty()) {
            if (Patterns.WEB_URL.matcher(link).matches()) {
                listener?.onBookmarkAdded(title, link)
                dismiss()
            } else {
                Toast.makeText(
                    MyApplication.getAppContext(),
                    R.string.private_browser_toast_url_invalidate,
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(
                MyApplication.getAppContext(),
                R.string.private_browser_toast_title_or_link_cannot_be_empty,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    interface BookmarkAddedListener {
        fun onBookmarkAdded(title: String, link: String)
    }
}
