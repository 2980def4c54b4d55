/*
 * A full-screen dialog that lists apps from AddIgnoreBatterySaverViewModel in a RecyclerView and
 * lets the user tick them. Tapping a row never edits the list in place: a copy with that one entry
 * replaced, its check flag flipped, is pushed into the view model's mutableApps. Tapping the title
 * sends the package names from filteredApps to addToIgnoreList, while the icon closes the dialog.
 * The apps, filteredApps and loading streams each get their own AddIgnoreScreenObserver.
 * onCreateView must run before onViewCreated and onClick, because those read binding with non-null
 * assertions.
 */
package com.example.antivirus.applock.clean.functions.batterysaver.screeens

import app.boost.ui.MemoryBoostAdapter
import app.boost.ui.MemoryBoostItemListener
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.FullScreenAnimDialog
import androidx.databinding.DataBindingUtil
import app.databinding2.RecyclerListBaseBinding as DialogAddIgnoreBoostBinding
import com.antivirusmaster.oneboostcleaner.R
import kotlinx.coroutines.launch
import app.evronia.model.AddIgnoreBatterySaverModel
import app.batterysaver.AddIgnoreScreenObserver
import app.batterysaver.viewmodel.AddIgnoreBatterySaverViewModel

class AddIgnoreBatterySaverScreen : FullScreenAnimDialog(), MemoryBoostItemListener,
    View.OnClickListener {

    @JvmField
    var binding: DialogAddIgnoreBoostBinding? = null
    @JvmField
    var loadingAnimation: Animatable? = null
    @JvmField
    val adapter = MemoryBoostAdapter(this)

    val viewModel by viewModels<AddIgnoreBatterySaverViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_add_ignore_boost, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if arrowImage holds a drawable that is not Animatable; the reference is
        // kept in loadingAnimation.
        val animationDrawable = binding!!.arrowImage.drawable as Animatable
        loadingAnimation = animationDrawable
        binding!!.imageIcon.setOnClickListener(this@AddIgnoreBatterySaverScreen)
        binding!!.titleTxt.setOnClickListener(this@AddIgnoreBatterySaverScreen)
        with(binding!!.recyclerList) {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified this is needed because an unqualified adapter inside
            // with(recyclerList) would resolve to the RecyclerView's own adapter property.
            adapter = this@AddIgnoreBatterySaverScreen.adapter
        }
        with(viewModel) {
            // Each stream gets an observer built with this screen and a distinct index: 0 for
            // apps, 1 for filteredApps, 2 for loading.
            apps.observe(viewLifecycleOwner, AddIgnoreScreenObserver(this@AddIgnoreBatterySaverScreen, 0))
            filteredApps.observe(viewLifecycleOwner, AddIgnoreScreenObserver(this@AddIgnoreBatterySaverScreen, 1))
            loading.observe(viewLifecycleOwner, AddIgnoreScreenObserver(this@AddIgnoreBatterySaverScreen, 2))
        }
    }


    /**
     * Nothing happens when apps has no value yet or when indexOf, which compares with equals,
     * finds no match. For example, a tapped item at index 2 with isCheck false yields a copy whose
     * index 2 holds a new model with isCheck true, and that copy becomes the new mutableApps
     * value.
     */
    override fun onAppSelected(item: AddIgnoreBatterySaverModel) {
        val state = viewModel.apps.value ?: return
        // The toggle is written to this copy, so the list held as the current value is not
        // mutated.
        val items = ArrayList(state)
        val model =
            AddIgnoreBatterySaverModel(item.appEntity, !item.isCheck)
        val index = state.indexOf(item)
        if (index != -1) {
            items[index] = model
            viewModel.mutableApps.value = items
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            binding!!.imageIcon -> {
                dismiss()
            }

            binding!!.titleTxt -> {
                // The package names come from filteredApps, not apps; if filteredApps has no
                // value, no coroutine is launched.
                viewModel.filteredApps.value?.map { it.appEntity.pkgName }?.let { packages ->
                    viewModel.viewModelScope.launch {
                        viewModel.addToIgnoreList(packages)
                    }
                }
            }

            else -> {}
        }
    }

}
