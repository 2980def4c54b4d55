/*
 * Shows a list of large photo files in a fragment and lets the user select, sort, inspect and
 * delete them. A ListBigFileViewModel built with BigFileRepository.PHOTO exposes LiveData streams.
 * Seven BigFilePhotosObserver instances watch those streams for as long as the view exists, and
 * each is given a different integer from 0 to 6. Button clicks go through onClick to view-model
 * actions, and adapter callbacks either toggle a selection or open a detail dialog. The binding
 * exists only between onCreateView and onDestroyView, so every binding!! access must happen inside
 * that span.
 */
package com.example.antivirus.applock.clean.functions.bigfilecleaner.screens

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.antivirusmaster.oneboostcleaner.R
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.interstitial.AdsUtils
import ads.interstitial.showInterstitialAd
import app.base.BaseActivity
import app.base.BaseDialogFragment
import app.bigfile.observers.BigFileCleanerFragmentBase
import app.bigfile.observers.BigFilePhotosObserver
import app.diff.callback.ItemActionCallback
import app.bigfile.dialog.BigFileVideoDialog
import app.bigfile.dialog.DialogHost
import app.bigfile2.BigfileMediaItem
import app.bigfile.ListBigFileViewModel
import app.bigfile.ListBigFileViewModelFactory
import app.databinding2.BigFilePhotosBinding
import app.ui.listeners.ClickDispatcher
import com.example.bigfile.BigFileRepository
import com.example.antivirus.applock.clean.functions.appmanager.viewmodels.SortOrder
import com.example.antivirus.applock.clean.functions.bigfilecleaner.adapter.BigfilePhotoListAdapter
import java.text.DecimalFormat

class BigFileListPhotosScreen : BigFileCleanerFragmentBase(),
    ItemActionCallback, DialogHost, View.OnClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so each binding!! below throws if it is
     * reached outside that span.
     */
    var binding: BigFilePhotosBinding? = null

    lateinit var adapter: BigfilePhotoListAdapter
    var loadingAnimation: Animatable? = null

    /**
     * Created lazily on first access, so it needs an attached activity and the base class's
     * mainViewModel. The factory gets the storage reader together with BigFileRepository.PHOTO.
     */
    val viewModel1: ListBigFileViewModel by viewModels<ListBigFileViewModel>(
        factoryProducer = {
            ListBigFileViewModelFactory(
                requireActivity().application,
                mainViewModel.storageReader,
                BigFileRepository.PHOTO
            )
        }
    )

    /**
     * Formats with at most two decimals and no trailing zeros: 1.256 gives "1.26" and 3.0 gives
     * "3".
     */
    val sizeFormat = DecimalFormat("#.##")

    // Scrolls back to the top whenever items are reordered.
    val scrollObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            // The !! depends on onDestroyView unregistering this observer before it clears
            // binding.
            binding!!.recyclerView.scrollToPosition(initialPosition)
        }
    }

    /**
     * These five fields are instances of one class that differ only by the integer passed in.
     * onActivityCreated attaches them to their LiveData sources.
     */
    val loadingObserver: Observer<Any?> = BigFilePhotosObserver(this, 0)
    val totalSizeObserver: Observer<Any?> = BigFilePhotosObserver(this, 1)
    val emptyObserver: Observer<Any?> = BigFilePhotosObserver(this, 2)
    val itemsObserver: Observer<Any?> = BigFilePhotosObserver(this, 3)
    val selectionObserver: Observer<Any?> = BigFilePhotosObserver(this, 4)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate = DataBindingUtil.inflate<BigFilePhotosBinding>(inflater, R.layout.bigfile_list_photo_screen, container, false)
        binding = inflate
        inflate.recyclerView.setHasFixedSize(true)
        inflate.recyclerView.layoutManager = LinearLayoutManager(activity)
        // A new adapter is built for each view, so scrollObserver is registered on it here and
        // unregistered in onDestroyView.
        adapter = BigfilePhotoListAdapter(requireContext(), this)
        inflate.recyclerView.adapter = adapter
        adapter.registerAdapterDataObserver(scrollObserver)
        return inflate.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Integers passed per source: files 3, empty 4, loading 0, allSelected 2, selectedSize 1,
        // sortOrder 5, sortType 6. Because the owner is viewLifecycleOwner, all of these observers
        // are removed when the view is destroyed.
        viewModel1.files.observe(viewLifecycleOwner, itemsObserver)
        viewModel1.empty.observe(viewLifecycleOwner, selectionObserver)
        viewModel1.loading.observe(viewLifecycleOwner, loadingObserver)
        viewModel1.allSelected.observe(viewLifecycleOwner, emptyObserver)
        viewModel1.selectedSize.observe(viewLifecycleOwner, totalSizeObserver)
        viewModel1.sortOrder.observe(viewLifecycleOwner, BigFilePhotosObserver(this, 5))
        viewModel1.sortType.observe(viewLifecycleOwner, BigFilePhotosObserver(this, 6))
        val binding = binding!!
        // The cast throws if the loading view's drawable is null or is not Animatable.
        loadingAnimation = binding.loadingView.drawable as Animatable
        binding.selectAllButton.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)
        binding.deleteButton.setOnClickListener(ClickDispatcher(this))
        binding.sortBySizeButton.setOnClickListener(this)
        binding.sortByDateButton.setOnClickListener(this)
        binding.sortByNameButton.setOnClickListener(this)
        binding.sortOrderButton.setOnClickListener(this)
        AdsUtils.bindAdapterLifecycle(adapter, viewLifecycleOwner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter.unregisterAdapterDataObserver(scrollObserver)
        // Stops the loading animation so it does not keep running once the view is gone.
        loadingAnimation?.stop()
        binding = null
    }

    override fun onClick(view: View) {
        val binding = binding!!
        if (view == binding.selectAllButton) {
            viewModel1.toggleSelectAll()
        } else if (view == binding.backButton) {
            requireActivity().onBackPressed()
        } else if (view == binding.sortBySizeButton) {
            // A click on the sort type that is already marked selected does nothing. Only
            // sortOrderButton acts on repeated clicks.
            if (view.isSelected) {
                return
            }
            viewModel1.setSortType(SortOrder.SIZE)
        } else if (view == binding.sortByNameButton) {
            if (view.isSelected) {
                return
            }
            viewModel1.setSortType(SortOrder.NAME)
        } else if (view == binding.sortByDateButton) {
            if (view.isSelected) {
                return
            }
            viewModel1.setSortType(SortOrder.DATE)
        } else if (view == binding.sortOrderButton) {
            viewModel1.toggleSortOrder()
        }
    }

    /**
     * Clears the selected flag on all three sort buttons, which lets onClick respond to any of
     * them again.
     */
    fun resetSortIndicators() {
        val binding = binding!!
        binding.sortByNameButton.isSelected = false
        binding.sortBySizeButton.isSelected = false
        binding.sortByDateButton.isSelected = false
    }

    fun showDialog(dialog: BaseDialogFragment) {
        // Looks up an existing dialog whose tag is this dialog's class simple name and dismisses
        // it first. Repeated calls therefore replace a dialog of the same class instead of
        // stacking another one.
        val fragment =
            requireActivity().supportFragmentManager.findFragmentByTag(
                dialog.javaClass.simpleName
            )
        if (fragment != null) {
            (fragment as BaseDialogFragment).dismiss()
        }
        dialog.show(
            requireActivity().supportFragmentManager,
            dialog::class.simpleName
        )
    }

    override fun onItemAdded(item: BigfileMediaItem) {
        // Adapter callback that flips this item's selection in the view model.
        viewModel1.toggleSelection(item)
    }

    override fun onItemRemoved(item: BigfileMediaItem) {
        // Opens the detail dialog for the item and passes the item as a parcelable under
        // BUNDLE_KEY_DETAIL_FILE.
        val dialog: BaseDialogFragment = BigFileVideoDialog()
        val bundle = Bundle()
        bundle.putParcelable("BUNDLE_KEY_DETAIL_FILE", item)
        dialog.setArguments(bundle)
        showDialog(dialog)
    }

    // Deletes the selected files and, if any were removed, reports the count.
    override fun onDismiss() {
        // If there is no BaseActivity, nothing is deleted and nothing is shown.
        val activity: BaseActivity? = getBaseActivity()
        if (activity != null) {
            // The block waits until the lifecycle is at least CREATED, and lifecycleScope cancels
            // it when the fragment is destroyed.
            lifecycleScope.launchWhenCreated {
                val totalItemsDeleted = viewModel1.deleteFile(activity)
                if (totalItemsDeleted > 0) {
                    val bundle = Bundle()
                    bundle.putInt(
                        "TOTAL_ITEMS_DELETED",
                        totalItemsDeleted
                    )

                    // onDialogShown runs only from the ad callback and receives the count under
                    // TOTAL_ITEMS_DELETED. For example, 3 deleted files produce a bundle holding
                    // 3.
                    activity.showInterstitialAd {
                        onDialogShown(this@BigFileListPhotosScreen, null, bundle)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The row scrollObserver scrolls to after items move, which is the first row.
         */
        private const val initialPosition = 0
    }
}
