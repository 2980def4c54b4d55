/*
 * Displays one clipboard entry's time and content and offers delete, back and a settings popup.
 * onSetup builds the view model and starts ClipboardDataLoader once the fragment is resumed, while
 * bindItem copies clipboardItem into the views. The binding is only valid from onCreateView to
 * onDestroyView, and the click handler dereferences it.
 */
package com.example.antivirus.applock.clean.functions.clipboardmanager.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import app.clipboard.ClipboardDataLoader
import app.clipboard.ClipboardDetailArgs
import androidx.lifecycle.viewModelScope
import app.databinding2.ClipboardDetailBaseBinding
import app.imagecache.FileFormatter
import app.model.ClipboardItem
import app.navigation.ClipboardSettingNavigator
import app.ui.layout.SettingMoreDialog
import clipboard.viewmodels.ClipboardDetailViewModel
import com.antivirusmaster.oneboostcleaner.R
import kotlinx.coroutines.launch

class ClipboardDetailScreen : BaseFragment(), View.OnClickListener {
    var binding: ClipboardDetailBaseBinding? = null
    lateinit var viewModel: ClipboardDetailViewModel
    val navArgs: ClipboardDetailArgs by navArgs()
    var clipboardItem: ClipboardItem? = null

    private var popupMenu: SettingMoreDialog? = null
    private val menuListener = object : SettingMoreDialog.SettingMoreListener {
        override fun onSettingSelected() {
            this@ClipboardDetailScreen.debounce(ClipboardSettingNavigator(this@ClipboardDetailScreen))
        }
    }

    override fun onClick(v: View) {
        // Clicks only arrive while the view exists, so binding is non-null here.
        val b = binding!!
        when (v) {
            b.deleteBtn -> {
                //delete current data.
                clipboardItem?.let {
                    // Deletion runs in viewModelScope, and the screen closes at once without
                    // waiting for it to finish.
                    viewModel.viewModelScope.launch {
                        viewModel.deleteClipboard(it)
                    }
                }
                // Back is pressed even when clipboardItem is null and nothing was deleted.
                requireActivity().onBackPressed()
            }

            b.backBtn -> {
                // close the current screen
                requireActivity().onBackPressed()
            }

            b.settingsBtn -> {
                // run returns show's Unit result, which is non-null, so an existing popup is
                // dismissed and shown again; only a null popupMenu reaches the creation branch.
                if (popupMenu?.run {
                        dismiss()
                        show(requireActivity().supportFragmentManager,SettingMoreDialog::class.java.simpleName)
                    } == null) {
                    val title = getString(R.string.settings)
                    // The popup is positioned from the button's left, its top plus the root's top
                    // padding, and its size, all passed as arguments.
                    val x = binding!!.settingsBtn.left
                    val y = binding!!.settingsBtn.top + binding!!.root.paddingTop
                    val h = binding!!.settingsBtn.height
                    val w = binding!!.settingsBtn.width
                    popupMenu = SettingMoreDialog().apply {
                        arguments = bundleOf(
                            "bundle_key_title" to title,
                            "LocationX" to x
                        ).apply {
                            putInt("LocationY", y)
                            putInt("height", h)
                            putInt("width", w)
                        }
                    }.apply {
                        // Choosing settings goes through debounce with ClipboardSettingNavigator.
                        setSettingMoreListener(menuListener)
                        show(requireActivity().supportFragmentManager,SettingMoreDialog::class.java.simpleName)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // bindItem runs straight after inflation; while clipboardItem is still null it leaves the
        // texts as inflated.
        binding = DataBindingUtil.inflate(inflater, R.layout.clipboardmanager_detail_screen, container, false)
        bindItem()
        val b = binding!!
        b.deleteBtn.setOnClickListener(this)
        b.backBtn.setOnClickListener(this)
        b.settingsBtn.setOnClickListener(this)
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops the view references; binding!! after this point throws.
        binding = null
    }

    override fun onSetup(savedInstanceState: Bundle?) {
        // Reflection needs a public no-arg constructor, and the instance is not kept in a
        // ViewModelStore, so each onSetup makes a new one.
        viewModel = ClipboardDetailViewModel::class.java.getConstructor().newInstance()
        // launchWhenResumed suspends the loader whenever the fragment is below the resumed state.
        lifecycleScope.launchWhenResumed { ClipboardDataLoader(this@ClipboardDetailScreen).load() }
    }

    fun bindItem() {
        clipboardItem?.let {
            binding!!.timeTxt.text = FileFormatter.format(requireContext(), it.time)
            binding!!.contentTxt.text = it.content
        }
    }
}
