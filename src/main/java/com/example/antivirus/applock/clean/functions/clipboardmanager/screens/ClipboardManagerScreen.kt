/*
 * Shows a scannable list of clipboard entries with a select-all action, a delete action, a
 * settings popup and a back button. onSetup builds the view model; onCreateView inflates the
 * layout, routes the four clickable views to onClick, and subscribes five observers to the view
 * model's LiveData. The IntruderCallbacks overrides handle list actions: onResult toggles one
 * item's checked flag by publishing a new list, onUpdate opens the item's detail screen, and
 * onCancel scrolls to the top. binding is set only between onCreateView and onDestroyView, and
 * onClick and onCancel expect it to be set.
 */
package com.example.antivirus.applock.clean.functions.clipboardmanager.screens

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.intruder.callbacks.IntruderCallbacks
import clipboard.ClipboardViewItem
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.clipboardmanager.adapter.ClipboardAdapter
import app.databinding2.ScanLayoutBindingBase
import ads.interstitial.bindAdapterLifecycle
import kotlinx.coroutines.launch
import app.ui.layout.SettingMoreDialog
import app.model.ClipboardItem
import app.navigation.ClipboardSettingNavigator
import androidx.navigation.fragment.findNavController
import app.clipboard.GoToClipboardDetailDirections
import app.navigation.navigateIfActionForDirections
import app.clipboard.AdVisibilityObserver
import app.clipboard.CheckboxStateObserver
import app.clipboard.ClipboardListObserver
import app.clipboard.ScanStateObserver
import app.clipboard.ToggleEnabledObserver
import clipboard.viewmodels.ClipboardManagerViewModel

class ClipboardManagerScreen :
    BaseFragment(), IntruderCallbacks, View.OnClickListener {

    private val views = mutableMapOf<Int, View>()
    val adapter = ClipboardAdapter(this)
    /**
     * Null before onCreateView and after onDestroyView; onClick and onCancel force-unwrap it, so
     * they must only run while the view exists.
     */
    var binding: ScanLayoutBindingBase? = null
    private lateinit var viewModel: ClipboardManagerViewModel
    var loadingAnimation: Animatable? = null
    private var settingsDialog: SettingMoreDialog? = null

    override fun onSetup(savedInstanceState: Bundle?) {
        // Built with its no-argument constructor through reflection; onSetup must run before
        // onCreateView, because reading the lateinit field earlier throws.
        viewModel = ClipboardManagerViewModel::class.java.getConstructor().newInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<ScanLayoutBindingBase>(
            inflater, R.layout.clipboardmanager_clipboard_manager_screen, container, false
        )
        this.binding = binding
        // The cast expects closeImage to hold an Animatable drawable; any other drawable throws
        // ClassCastException here.
        loadingAnimation = binding.closeImage.drawable as Animatable
        binding.run {
            resultLayout.setOnClickListener(this@ClipboardManagerScreen)
            titleText.setOnClickListener(this@ClipboardManagerScreen)
            iconImage.setOnClickListener(this@ClipboardManagerScreen)
            imageBg.setOnClickListener(this@ClipboardManagerScreen)
            taskList.layoutManager =
                LinearLayoutManager(activity)
            taskList.adapter = adapter
            // Each observer is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed, and a recreated view does not stack duplicate observers.
            val vm = getViewModel()
            vm.scanState.observe(viewLifecycleOwner, ScanStateObserver(this@ClipboardManagerScreen))
            vm.hasItems.observe(viewLifecycleOwner, AdVisibilityObserver(this@ClipboardManagerScreen))
            vm.hasChecked.observe(viewLifecycleOwner, ToggleEnabledObserver(this@ClipboardManagerScreen))
            vm.checkState.observe(viewLifecycleOwner, CheckboxStateObserver(this@ClipboardManagerScreen))
            vm.itemsLiveData.observe(viewLifecycleOwner, ClipboardListObserver(this@ClipboardManagerScreen))
        }

        adapter.bindAdapterLifecycle(viewLifecycleOwner)
        return binding.root
    }

    override fun onCancel() {
        binding!!.taskList.scrollToPosition(0)
    }

    override fun onResult(clipboardAppInfo: ClipboardViewItem) {
        val viewModel = getViewModel()
        // Does nothing until the list has been loaded.
        val currentList = viewModel.itemsLiveData.value ?: return
        // indexOf matches by equals; an item not in the current list gives -1 and is ignored.
        val index = currentList.indexOf(clipboardAppInfo)
        if (index == -1) {
            return
        }

        // The copy is flipped instead of the stored element, and a new list is published, so
        // observers get a fresh list. Example: [A, B(unchecked)] and a tap on B give index 1 and
        // publish [A, B(checked)].
        val updatedItem: ClipboardViewItem = clipboardAppInfo.copy()
        updatedItem.checked = !updatedItem.checked
        val updatedList = ArrayList(currentList)
        updatedList[index] = updatedItem

        // setValue is LiveData's main-thread setter, so this callback must arrive on the main
        // thread.
        viewModel.itemsLiveData.setValue(updatedList)
    }

    override fun onUpdate(clipboardItem: ClipboardItem) {
        val itemId: Int = clipboardItem.id
        // The id is read first and only the navigation to the detail screen is passed to debounce.
        debounce { findNavController().navigateIfActionForDirections(GoToClipboardDetailDirections(itemId)) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment does not hold destroyed views.
        binding = null
        clearViewCache()
    }

    override fun clearViewCache() {
        views.clear()
    }

    private fun getViewModel(): ClipboardManagerViewModel {
        return viewModel
    }

    override fun onClick(v: View?) {
        val binding = binding!!

        when (v) {
            binding.resultLayout -> {
                val vm = getViewModel()
                // Cancels any select-all job still running before starting another, so at most one
                // checkAllItem runs at a time.
                vm.deleteJob?.cancel()
                vm.deleteJob = vm.viewModelScope.launch { vm.checkAllItem() }
            }

            binding.titleText -> {
                val baseActivity = getBaseActivity()
                if (baseActivity != null) {
                    // launchWhenCreated waits until the lifecycle is at least CREATED; the
                    // activity captured above is passed to startSuggestion after the delete
                    // finishes.
                    lifecycleScope.launchWhenCreated {
                        getViewModel().onClickedDelete()
                        startSuggestion(baseActivity)
                    }
                }
            }

            binding.iconImage -> {
                // A dialog created earlier is reused: it is dismissed and then shown again.
                if (settingsDialog != null) {
                    settingsDialog!!.dismiss()
                    settingsDialog!!.show(
                        requireActivity().supportFragmentManager,
                        SettingMoreDialog::class.java.simpleName
                    )
                } else {
                    val title = getString(R.string.settings)
                    val locationX = binding.iconImage.left
                    val locationY = binding.iconImage.top
                    val height = binding.iconImage.height
                    val width = binding.iconImage.width
                    val settingMoreDialog = SettingMoreDialog()
                    val bundle = Bundle()
                    // The title and the icon's position and size go into the dialog's arguments.
                    bundle.putString("bundle_key_title", title)
                    bundle.putInt("LocationX", locationX)
                    bundle.putInt("LocationY", locationY)
                    bundle.putInt("height", height)
                    bundle.putInt("width", width)
                    settingMoreDialog.arguments = bundle
                    settingsDialog = settingMoreDialog
                    settingsDialog!!.setSettingMoreListener(dismissListener)

                    // Places the dialog window relative to the settings icon.
                    val windowAttributes: WindowManager.LayoutParams? =
                        settingsDialog?.dialog?.window?.attributes
                    if (windowAttributes != null) {
                        // Worked example: icon left 900, icon width 90, window width 300 gives x =
                        // 900 - 300 + 30 = 630; icon top 40, window height 150 gives y = 40 + 50 =
                        // 90.
                        windowAttributes.x =
                            (binding.iconImage.left - windowAttributes.width) + (binding.iconImage.width / 3.0f).toInt()
                        windowAttributes.y =
                            binding.iconImage.top + (windowAttributes.height / 3.0f).toInt()
                    }
                    // Both the offset and the write-back take effect only when the dialog already
                    // has a window with attributes.
                    settingsDialog?.dialog?.window?.attributes = windowAttributes
                    settingsDialog?.show(
                        requireActivity().supportFragmentManager,
                        SettingMoreDialog::class.java.simpleName
                    )
                }
            }

            binding.imageBg -> {
                activity?.onBackPressed()
            }
        }
    }



    /**
     * Opens the clipboard settings screen when the settings dialog calls back.
     */
    private val dismissListener: SettingMoreDialog.SettingMoreListener =
        object : SettingMoreDialog.SettingMoreListener {
            // When the settings dialog reports a selection, the settings screen is opened through
            // ClipboardSettingNavigator, passed to debounce.
            override fun onSettingSelected() {
                val command = ClipboardSettingNavigator(this@ClipboardManagerScreen)
                debounce(command)
            }
        }
}
