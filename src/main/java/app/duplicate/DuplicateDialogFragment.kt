/*
 * Shows a dialog with the details of one PriveLio item passed in the fragment arguments: a rounded
 * thumbnail, the title, the path, the modified date and the size. The open button hands the item's
 * URI to an external image viewer. The calls run in lifecycle order. onCreate sets the style,
 * onCreateView inflates the binding, and onActivityCreated reads the argument, fills the views and
 * attaches the click handlers. imageUri is written in onActivityCreated and read later in
 * onButtonClick.
 */
package app.duplicate

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.databinding.DataBindingUtil
import app.databinding2.FileDetailBinding
import app.imagecache.FileFormatter
import app.tallalia.model.ScoredLabel
import app.model.PriveLio
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import java.text.DecimalFormat

class DuplicateDialogFragment : DialogFragment() {
    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FileDetailBinding
    var clickItem: PriveLio? = null
    /**
     * Stays null when the arguments hold no item, and then the open button only dismisses.
     */
    var imageUri: Uri? = null

    /**
     * Keeps at most two decimals and drops trailing zeros. For example, 1.5 prints "1.5" and 2.0
     * prints "2".
     */
    private val decimalFormat = DecimalFormat("#.##")

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A missing key yields null and no details are filled. A value of another type throws
        // ClassCastException.
        clickItem =
            arguments?.get("KEY_BUNDLE_ITEM_CLICK_DIALOG_DUPLICATE") as PriveLio?
        if (activity != null) {
            val options: RequestOptions = RequestOptions()
                .transform(CenterCrop(), RoundedCorners(FileFormatter.dpToPx(8f, requireActivity()).toInt()))
            clickItem?.let {
                // Loading with the application context ties the request to the application
                // lifecycle rather than the fragment's.
                Glide.with(requireActivity().applicationContext).load(it.priveLioItem.mediaFile.path)
                    .apply(options).error(com.antivirusmaster.oneboostcleaner.R.drawable.no_duplicate_icon).into(
                        binding.photoImage
                    )
                imageUri = Uri.parse(it.priveLioItem.mediaFile.uri)
                binding.titleText.text = it.priveLioItem.mediaFile.title
                binding.subtitleText.text = it.priveLioItem.mediaFile.path

                binding.infoText.text = FileFormatter.formatDate(it.priveLioItem.mediaFile.modified)

                // The size is split into a number and a unit label by FileFormatter.
                val scoredLabel: ScoredLabel = FileFormatter.toScoredLabel(it.priveLioItem.mediaFile.size)

                // The number and label are joined with no space. A value of 1.234 becomes "1.23"
                // followed directly by the label.
                binding.valueText.text = decimalFormat.format(scoredLabel.value) + scoredLabel.label
            }
        }

        // All three buttons share onButtonClick, which dispatches on the view id.
        binding.closeButton.setOnClickListener(this::onButtonClick)
        binding.cancelButton.setOnClickListener(this::onButtonClick)
        binding.openButton.setOnClickListener(this::onButtonClick)
    }

    /**
     * Close and cancel behave the same. Open dismisses first, then launches the viewer if a URI
     * was set.
     */
    fun onButtonClick(view: View) {
        when (view.id) {
            binding.closeButton.id -> {
                dismiss()
            }

            binding.cancelButton.id -> {
                dismiss()
            }

            binding.openButton.id -> {
                dismiss()
                imageUri?.let {
                    requireActivity().startActivity(
                        Intent().apply {
                            action = Intent.ACTION_VIEW
                            setDataAndType(it, "image/*")
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_GRANT_READ_URI_PERMISSION
                        }
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, com.antivirusmaster.oneboostcleaner.R.style.DialogGray)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes false so the view is not attached to the container. The dialog attaches the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, com.antivirusmaster.oneboostcleaner.R.layout.duplicate_dialog_layout, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
