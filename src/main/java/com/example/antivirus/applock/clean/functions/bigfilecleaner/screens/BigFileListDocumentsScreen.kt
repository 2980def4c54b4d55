/*
 * Shows the document category of large files as a list and lets the user select, sort and delete
 * entries. A view model built for the DOCUMENT category holds the files, selection, sizes and sort
 * state as LiveData, and each stream feeds a BigFileDocumentsObserver tied to the view lifecycle.
 * Taps on the list reach the view model or open a detail dialog through the RemovalCallback
 * methods. A deletion runs when a dialog is dismissed, and an interstitial ad is shown only if
 * something was removed. The binding exists only between onCreateView and onDestroyView.
 */
package com.example.antivirus.applock.clean.functions.bigfilecleaner.screens

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.interstitial.bindAdapterLifecycle as bindAdLifecycle
import ads.interstitial.showInterstitialAd
import app.base.BaseDialogFragment
import app.bigfile.ListBigFileViewModel
import app.bigfile.ListBigFileViewModelFactory
import app.diff.callback.RemovalCallback
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.appmanager.viewmodels.SortOrder
import com.example.antivirus.applock.clean.functions.bigfilecleaner.adapter.BigfileDocumentListAdapter
import com.example.bigfile.BigFileRepository
import app.databinding2.FileListBaseBinding
import app.bigfile.dialog.BigFileVideoDialog
import app.bigfile.dialog.DialogHost
import app.ui.listeners.ClickDispatcher
import app.bigfile2.BigfileMediaItem
import app.bigfile.observers.BigFileCleanerFragmentBase
import app.bigfile.observers.BigFileDocumentsObserver
import java.text.DecimalFormat

class BigFileListDocumentsScreen : BigFileCleanerFragmentBase(), RemovalCallback,
    DialogHost, View.OnClickListener {

    /**
     * Created lazily on first access, so mainViewModel must be usable by then; the factory ties
     * this instance to the storage reader and the DOCUMENT repository category.
     */
    val listViewModel: ListBigFileViewModel by viewModels {
        ListBigFileViewModelFactory(
            requireActivity().application, mainViewModel.storageReader, BigFileRepository.DOCUMENT
        )
    }
    /**
     * Null outside the view's lifetime; every binding!! below throws if it runs before
     * onCreateView or after onDestroyView.
     */
    var binding: FileListBaseBinding? = null
    var loadingAnim: Animatable? = null
    /**
     * Assigned in onCreateView, which runs before onActivityCreated reads it.
     */
    lateinit var adapter: BigfileDocumentListAdapter
    val sizeFormat = DecimalFormat("#.##")


    /**
     * Adding an item only toggles its selection, so a second call for the same item deselects it.
     */
    override fun onItemAdded(item: BigfileMediaItem) {
        listViewModel.toggleSelection(item)
    }

    override fun onDismiss() {
        getBaseActivity()?.let { activity ->
            lifecycleScope.launchWhenCreated {
                // Runs inside launchWhenCreated, so the deletion waits while the lifecycle is
                // below CREATED. It does nothing when getBaseActivity() is null.
                val totalRemoved = listViewModel.deleteFile(activity)
                // A zero result skips both the ad and the dialog callback.
                if (totalRemoved > 0) {
                    val params = Bundle().also { params ->
                        params.putInt("TOTAL_ITEMS_DELETED", totalRemoved)
                    }
                    // onDialogShown runs from the ad callback, so the deleted count reaches it
                    // only after the ad step.
                    activity.showInterstitialAd({
                        onDialogShown(this@BigFileListDocumentsScreen, null, params)
                    })
                }
            }
        }
    }

    override fun onItemRemoved(item: BigfileMediaItem) {
        // The item is passed as a Parcelable argument, so the dialog can rebuild it after
        // recreation.
        val videoDialog = BigFileVideoDialog().also {
            it.arguments = Bundle().also { arg ->
                arg.putParcelable("BUNDLE_KEY_DETAIL_FILE", item)
            }
        }
        showDialog(videoDialog)
    }


    // Jump back to the top of the list when items are moved (e.g. after re-sorting)
    val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            binding!!.recyclerView.scrollToPosition(0)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they are dropped with the view and added
        // again for a new one.
        listViewModel.let {
            it.files.observe(viewLifecycleOwner, filesObserver)
            it.empty.observe(viewLifecycleOwner, emptyObserver)
            it.loading.observe(viewLifecycleOwner, loadingObserver)
            it.allSelected.observe(viewLifecycleOwner, noneSelectedObserver)
            it.selectedSize.observe(viewLifecycleOwner, selectedSizeObserver)
            it.sortOrder.observe(viewLifecycleOwner, BigFileDocumentsObserver(this, 5))
            it.sortType.observe(viewLifecycleOwner, BigFileDocumentsObserver(this, 6))
        }
        // The loading image's drawable must implement Animatable, or this cast throws.
        loadingAnim = binding!!.loadingImage.drawable as Animatable
        binding!!.btnSelectAll.setOnClickListener(this)
        binding!!.btnBack.setOnClickListener(this)
        // The delete button goes through ClickDispatcher, while the other buttons call onClick
        // directly.
        binding!!.deleteButton.setOnClickListener(ClickDispatcher(this))
        binding!!.let { binding ->
            binding.btnSortSize.setOnClickListener(this)
            binding.btnSortDate.setOnClickListener(this)
            binding.btnSortName.setOnClickListener(this)
            binding.btnSortOrder.setOnClickListener(this)
        }
        adapter.bindAdLifecycle(viewLifecycleOwner)
    }

    override fun onClick(v: View?) {
        // Matches the clicked view by equality against the current binding's views; a view not
        // listed does nothing.
        when (v) {
            binding!!.btnSelectAll -> listViewModel.toggleSelectAll()
            binding!!.btnBack -> requireActivity().onBackPressed()
            binding!!.btnSortSize -> {
                // Tapping the sort type already in use is ignored; clearSelectionState must clear
                // the flag before the same button can set that type again.
                if (v!!.isSelected) return
                listViewModel.setSortType(SortOrder.SIZE)
            }
            binding!!.btnSortName -> {
                if (v!!.isSelected) return
                listViewModel.setSortType(SortOrder.NAME)
            }
            binding!!.btnSortDate -> {
                if (v!!.isSelected) return
                listViewModel.setSortType(SortOrder.DATE)
            }
            // Unlike the type buttons, the order button has no guard, so each tap toggles the
            // direction.
            binding!!.btnSortOrder -> listViewModel.toggleSortOrder()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false, because the fragment framework adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.bigfile_list_document_screen, container, false,
            DataBindingUtil.getDefaultComponent()
        )
        binding!!.recyclerView.let {
            it.setHasFixedSize(true)
            it.layoutManager = LinearLayoutManager(activity)
        }
        adapter = BigfileDocumentListAdapter(this).also {
            binding!!.recyclerView.adapter = it
            // Registered here and unregistered in onDestroyView, so each view instance adds
            // exactly one observer.
            it.registerAdapterDataObserver(adapterDataObserver)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter.unregisterAdapterDataObserver(adapterDataObserver)
        // Stops the spinner before the binding that owns its view is dropped.
        loadingAnim?.stop()
        binding = null
    }

    /**
     * These initializers run at construction, so the observers exist before onActivityCreated uses
     * them; each gets its own integer code.
     */
    val filesObserver = BigFileDocumentsObserver(this, 3)
    val loadingObserver = BigFileDocumentsObserver(this, 0)
    val emptyObserver = BigFileDocumentsObserver(this, 4)
    val noneSelectedObserver = BigFileDocumentsObserver(this, 2)
    val selectedSizeObserver = BigFileDocumentsObserver(this, 1)


    /**
     * Resets all three sort-type buttons to unselected, which reopens the guards in onClick.
     */
    fun clearSelectionState() {
        binding!!.btnSortName.isSelected = false
        binding!!.btnSortSize.isSelected = false
        binding!!.btnSortDate.isSelected = false
    }


    // Dismisses a previous instance of the same dialog before showing the new one
    fun showDialog(dialog: BaseDialogFragment) {
        val fm = requireActivity().supportFragmentManager
        // The tag is the dialog's simple class name, the same value passed to show below, so a
        // dialog of the same class is found and dismissed first.
        val oldFragment = fm.findFragmentByTag(dialog::class.java.simpleName)
        if (oldFragment != null) {
            (oldFragment as BaseDialogFragment).dismiss()
        }
        dialog.show(requireActivity().supportFragmentManager, dialog::class.simpleName)
    }

}
