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

/**
 * Collects a title and link, passes them to the listener when valid, then dismisses.
 */
class AddBookmarkDialog : BaseDialogFragment(), View.OnClickListener {
    lateinit var binding: EditTextPairBaseBinding
    /**
     * If no listener is set, a valid save still dismisses without reporting anything.
     */
    var listener: BookmarkAddedListener? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.DialogAddMoreBookmarkStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog attaches the view itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.private_browser_add_bookmark_dialog,
            container,
            false
        )

        binding.firstText.setOnClickListener(this)
        binding.secondText.setOnClickListener(this)
        binding.firstEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        // The int argument tells the shared listener which field raised the action: 0 here, 1 for
        // firstEditText.
        binding.secondEditText.setOnEditorActionListener(
            AddBookmarkEditorActionListener(
                this,
                DEFAULT_VALUE
            )
        )
        binding.firstEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.firstEditText.setOnEditorActionListener(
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
        // Taps on any other view are ignored.
        when (v) {
            binding.firstText -> dismiss()
            binding.secondText -> saveBookmark()
        }
    }

    fun saveBookmark() {
        val link = binding.secondEditText.text.toString()
        val title = binding.firstEditText.text.toString()
        // Both fields must be non-empty. Text made only of spaces still counts as non-empty.
        if (link.isNotEmpty() && title.isNotEmpty()) {
            if (Patterns.WEB_URL.matcher(title).matches()) {
                listener?.onBookmarkAdded(link, title)
                dismiss()
            } else {
                // On either error toast the dialog stays open so the input can be corrected.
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

    override fun clearViewCache() {

    }

    interface BookmarkAddedListener {
        /**
         * The link comes first and the title second, matching the order in saveBookmark.
         */
        fun onBookmarkAdded(link: String, title: String)
    }
}
