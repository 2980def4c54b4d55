/*
 * Full-screen dialog that shows one junk item, either an app's hidden cache or a file, with its
 * name, package or path, size and a checkbox. Confirming with the box ticked adds the item to the
 * ignore list through JunkFileCleanerViewModel, which is shared through the
 * junk_cleaner_navigation back stack entry. Cancelling, or confirming unticked, only dismisses.
 * detailItem must be set before the view is created, or the dialog closes itself.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import app.base.FullScreenDialog
import app.databinding2.JunkDetailBindingBase
import app.junk.JunkFileType
import app.mireria.MireRiaItem
import app.tallalia.model.ScoredLabel
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.tallalia.viewmodels.JunkFileCleanerViewModel
import java.text.DecimalFormat

class JunkDetailDialog : FullScreenDialog(), View.OnClickListener {

    lateinit var binding : JunkDetailBindingBase

    /**
     * Set by the caller before showing the dialog. It is read in onViewCreated and again on
     * confirm.
     */
    var detailItem: MireRiaItem? = null

    private val sizeFormat = DecimalFormat("#.##")

    /**
     * Plain field, so it starts false on every creation and is not restored after recreation.
     */
    private var checked = false

    /**
     * Lazy, so the nav controller is looked up only after the fragment is attached.
     * getBackStackEntry throws if junk_cleaner_navigation is not on the back stack.
     */
    private val navBackStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.junk_cleaner_navigation)
    }

    private val viewModel by createViewModelLazy(JunkFileCleanerViewModel::class,{
        navBackStackEntry.viewModelStore
    },{
        navBackStackEntry.defaultViewModelProviderFactory
    })

    override fun onClick(view: View?) {
        if (view == binding.checkBox) {
            // The drawable is the only visible sign of this flag, so it is redrawn on every
            // toggle.
            checked = !checked
            if (checked){
                binding.checkBox.setImageResource(R.drawable.checkbox_checked_icon)
            }
            else
                binding.checkBox.setImageResource(R.drawable.checkbox_unchecked_icon)
        }
        else if (view == binding.cancelButton) {
            dismiss()
        }
        else if (view == binding.confirmButton) {
            val item = detailItem
            if (item != null && checked) {
                val viewModel = viewModel
                // App cache entries are ignored by their app entity and every other group by its
                // file. An item that lacks the matching object is skipped silently.
                if (item.groupName == JunkFileType.HIDDEN_CACHE_APP) {
                    item.mireRiaObject.appEntity?.let {
                        viewModel.addItemToIgnoreList(it)
                    }
                }
                else {
                    item.mireRiaObject.file?.let {
                        viewModel.addFileToIgnoreList(item,it)
                    }
                }
            }
            // Dismisses whether or not anything was added.
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.junk_detail_dialog, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismiss does not return from this method, so the listeners below are still set and the
        // text stays empty.
        if(detailItem == null)
            dismiss()
        detailItem?.let {item->
            if(item.groupName == JunkFileType.HIDDEN_CACHE_APP) {
                item.mireRiaObject.appEntity?.let { pkg ->
                    val pair = getSizeWithUnit(pkg.cacheSize)
                    binding.nameText.text = pkg.name
                    binding.pkgText.text = pkg.pkgName
                    // The size is formatted with at most two decimals, for example 2.5 with " MB"
                    // shows as "2.5 MB".
                    binding.sizeText.text = "${sizeFormat.format(pair.value)} ${pair.label}"
                }
            }
            else {
                item.mireRiaObject.file?.let { file ->
                    val pair = getSizeWithUnit(file.length())
                    binding.nameText.text = file.name
                    binding.pkgText.text = file.absolutePath
                    binding.sizeText.text = "${sizeFormat.format(pair.value)} ${pair.label}"
                }
            }
            // The icon starts unchecked to match checked being false.
            binding.checkBox.setImageResource(R.drawable.checkbox_unchecked_icon)
        }
        binding.checkBox.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
        binding.confirmButton.setOnClickListener(this)
    }

    // Scales a byte count by steps of 1000 and picks the matching unit label
    private fun getSizeWithUnit(size: Long): ScoredLabel {
        // A size of -1 is passed through as -1.0 with " B". Because the label already starts with
        // a space, it shows as "-1  B".
        if (size == -1L) {
            return ScoredLabel(-1.0f, " B")
        }
        // Decimal steps: 2,500,000 bytes becomes 2500, then 2.5, which is over 1, so the result is
        // 2.5 with " MB". Up to 1000 bytes the value is the byte count itself.
        var value = size / 1000.0f
        // Exactly 1000 bytes gives 1.0, which is not over 1, so it stays 1000 B. 1001 bytes gives
        // 1.001 KB, which formats as "1 KB".
        var label = if (value > 1.0) " KB" else " B"
        if (value <= 1.0) value = size.toFloat()
        val megaBytes = value / 1000.0f
        // The test uses megaBytes, which is derived from the KB figure, so it does not depend on
        // the byte fallback above.
        if (megaBytes > 1.0) {
            value = megaBytes
            label = " MB"
        }
        // For example, 3,000,000,000 bytes gives 3,000,000 KB, then 3000 MB, then 3 GB, so the GB
        // step wins.
        val gigaBytes = megaBytes / 1000.0f
        if (gigaBytes > 1.0) {
            value = gigaBytes
            label = " GB"
        }
        return ScoredLabel(value, label)
    }
}
