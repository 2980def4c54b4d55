/*
 * Gives a single on/off switch for clipboard tracking. The switch starts from
 * ClipboardState.isEnabled(), and its changes go to a CheckedChangeListener. Tapping the settings
 * row flips the switch, and the settings icon goes back.
 */
package com.example.antivirus.applock.clean.functions.clipboardmanager.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R
import app.databinding2.ClipboardBinding
import app.clipboard.CheckedChangeListener
import app.clipboard2.ClipboardState
import clipboard.viewmodels.ClipboardManagerDetailViewModel

class ClipboardSettingScreen : BaseFragment(),  View.OnClickListener {

    private val views = mutableMapOf<Int, View>()
    var binding: ClipboardBinding? = null
    private lateinit var viewModel: ClipboardManagerDetailViewModel


    override fun onSetup(savedInstanceState: Bundle?) {
        // Created by reflection with its no-argument constructor; onSetup must run before
        // getViewModel reads it.
        viewModel = ClipboardManagerDetailViewModel::class.java.getConstructor().newInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<ClipboardBinding>(inflater, R.layout.clipboardmanager_setting_screen, container, false)
        this.binding = binding
        // The initial state is set before the listener is attached, so loading the current value
        // does not count as a user change.
        binding.clipSwitch.setChecked(ClipboardState.isEnabled())
        binding.clipSwitch.setOnCheckedChangeListener(CheckedChangeListener(this@ClipboardSettingScreen))
        binding.settingIcon.setOnClickListener(this@ClipboardSettingScreen)
        binding.settingsLayout.setOnClickListener(this@ClipboardSettingScreen)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        clearViewCache()
    }

    override fun clearViewCache() {
        views.clear()
    }

    private fun getViewModel(): ClipboardManagerDetailViewModel {
        return viewModel
    }

    override fun onClick(v: View?) {
        // Force-unwrapped because clicks can only arrive while the view, and so the binding,
        // exists.
        val binding = binding!!

        when (v) {
            binding.settingIcon -> {
                activity?.onBackPressed()
            }
            binding.settingsLayout -> {
                // Flipping the switch through setChecked goes through the listener attached in
                // onCreateView, just as a direct tap would.
                binding.clipSwitch.setChecked(binding.clipSwitch.isChecked.not())
            }
        }
    }

    companion object{
        const val DEFAULT_FLAG = 0
    }
}
