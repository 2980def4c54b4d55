/*
 * Shows a list of large video files with select, sort and delete controls, using a
 * ListBigFileViewModel built for BigFileRepository.VIDEO from the main view model's storage
 * reader. The view model's LiveData streams are bound to BigFileVideosObserver instances that
 * update the screen, while clicks and adapter callbacks feed actions back into the view model. The
 * binding and adapter are created in onCreateView and wired up in onActivityCreated, which relies
 * on that order. onDestroyView releases the binding. Deletion happens when the detail dialog
 * reports its dismissal, after which an interstitial ad runs before the result is passed on with
 * the number of deleted items.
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
import app.base.BaseDialogFragment
import app.bigfile2.BigfileMediaItem
import app.diff.callback.ItemUpdateCallback
import com.example.antivirus.applock.clean.functions.appmanager.viewmodels.SortOrder
import com.example.antivirus.applock.clean.functions.bigfilecleaner.adapter.BigfileVideoListAdapter
import com.example.bigfile.BigFileRepository
import app.databinding2.BigFileVideosBinding
import app.bigfile.dialog.BigFileVideoDialog
import app.bigfile.dialog.DialogHost
import ads.interstitial.bindAdapterLifecycle
import ads.interstitial.showInterstitialAd
import java.text.DecimalFormat
import app.ui.listeners.ClickDispatcher
import app.bigfile.observers.BigFileCleanerFragmentBase
import app.bigfile.observers.BigFileVideosObserver
import app.bigfile.ListBigFileViewModel
import app.bigfile.ListBigFileViewModelFactory

class BigFileListVideoScreen : BigFileCleanerFragmentBase(), ItemUpdateCallback, DialogHost,
    View.OnClickListener {
    var binding: BigFileVideosBinding? = null
    lateinit var adapter: BigfileVideoListAdapter

    var spinnerAnimation: Animatable? = null
    /**
     * The factory is created lazily on first access, so requireActivity() and mainViewModel must
     * be available by then.
     */
    val viewModel: ListBigFileViewModel by viewModels {
        ListBigFileViewModelFactory(
            requireActivity().application, mainViewModel.storageReader,
            BigFileRepository.VIDEO
        )
    }

    /**
     * Formats with at most two decimals and drops trailing zeros, for example 2.456 becomes "2.46"
     * and 1.0 becomes "1".
     */
    val sizeFormat = DecimalFormat("#.##")

    private val adapterDataObserver: RecyclerView.AdapterDataObserver =
        object : RecyclerView.AdapterDataObserver() {
            // When rows move, for example after the sort changes, the list jumps back to the top.
            // This observer only fires while it is registered, which is between onCreateView and
            // onDestroyView.
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                binding!!.recyclerView.scrollToPosition(0)
            }
        }

    // The second argument selects which screen update the observer performs.
    private val loadingObserver: Observer<Any?> = BigFileVideosObserver(this, 0)
    private val totalSizeObserver: Observer<Any?> = BigFileVideosObserver(this, 1)
    private val emptyObserver: Observer<Any?> = BigFileVideosObserver(this, 2)
    private val filesObserver: Observer<Any?> = BigFileVideosObserver(this, 3)
    private val deletingObserver: Observer<Any?> = BigFileVideosObserver(this, 4)

    /**
     * The adapter receives this fragment as its ItemUpdateCallback, so its item events come back
     * here.
     */
    override fun onItemAdded(item: BigfileMediaItem) {
        viewModel.toggleSelection(item)
    }

    override fun onItemRemoved(item: BigfileMediaItem) {
        // Instead of removing the item from the list, this opens a detail dialog for it, with the
        // item passed as a parcelable argument.
        val dialog = BigFileVideoDialog()
        val bundle = Bundle().apply {
            putParcelable("BUNDLE_KEY_DETAIL_FILE", item)
        }
        dialog.arguments = bundle
        this.showDialog(dialog)

    }

    override fun onDismiss() {
        getBaseActivity()?.let {
            // The coroutine waits until the lifecycle is at least CREATED. deleteFile returns how
            // many files were removed.
            lifecycleScope.launchWhenCreated {
                val deletedFiles = viewModel.deleteFile(it)
                // When nothing was deleted, no ad is shown and no result is passed on.
                if (deletedFiles > 0) {
                    val b = Bundle()
                    b.putInt("TOTAL_ITEMS_DELETED", deletedFiles)
                    it.showInterstitialAd {
                        onDialogShown(this@BigFileListVideoScreen, null, b)
                    }

                }
            }

        }
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.files.observe(viewLifecycleOwner, filesObserver)
        // The index passed, not the field name, decides the update: empty goes to index 4 and
        // allSelected goes to index 2.
        viewModel.empty.observe(viewLifecycleOwner, deletingObserver)
        viewModel.loading.observe(viewLifecycleOwner, loadingObserver)
        viewModel.allSelected.observe(viewLifecycleOwner, emptyObserver)
        viewModel.selectedSize.observe(viewLifecycleOwner, totalSizeObserver)
        viewModel.sortOrder.observe(
            viewLifecycleOwner,
            BigFileVideosObserver(this, 5)
        )
        viewModel.sortType.observe(
            viewLifecycleOwner,
            BigFileVideosObserver(this, 6)
        )
        // This cast throws if the spinner image's drawable is not Animatable.
        spinnerAnimation = binding!!.spinnerImage.drawable as Animatable
        binding!!.selectAllButton.setOnClickListener(this)
        binding!!.backButton.setOnClickListener(this)
        // Only the delete button goes through ClickDispatcher. The other buttons call onClick
        // directly.
        binding!!.deleteButton.setOnClickListener(ClickDispatcher(this))
        binding!!.sizeSortButton.setOnClickListener(this)
        binding!!.dateSortButton.setOnClickListener(this)
        binding!!.nameSortButton.setOnClickListener(this)
        binding!!.sortOrderButton.setOnClickListener(this)
        adapter!!.bindAdapterLifecycle(viewLifecycleOwner)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<BigFileVideosBinding>(inflater, R.layout.bigfile_list_video_screen, container, false)
        // Every access to binding!! throws once onDestroyView has set binding to null.
        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.setLayoutManager(LinearLayoutManager(getActivity()))
        adapter = BigfileVideoListAdapter(requireContext(), this)
        binding!!.recyclerView.adapter = adapter
        adapter?.registerAdapterDataObserver(adapterDataObserver)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the spinner and drops the binding so the destroyed view is not kept alive. A later
        // view recreation sets both up again.
        adapter?.unregisterAdapterDataObserver(adapterDataObserver)
        if (spinnerAnimation != null) {
            spinnerAnimation!!.stop()
        }
        binding = null
    }

    override fun onClick(v: View) {
        if (v == binding!!.selectAllButton) {
            viewModel.toggleSelectAll()
        } else if (v == binding!!.backButton) {
            requireActivity().onBackPressed()
        } else if (v == binding!!.sizeSortButton) {
            // Tapping the sort type that is already selected does nothing, so the list is not
            // sorted again to the same order.
            if (v.isSelected) return
            viewModel.setSortType(SortOrder.SIZE)
        } else if (v == binding!!.nameSortButton) {
            if (v.isSelected) return
            viewModel.setSortType(SortOrder.NAME)
        } else if (v == binding!!.dateSortButton) {
            if (v.isSelected) return
            viewModel.setSortType(SortOrder.DATE)
        } else if (v == binding!!.sortOrderButton) {
            // Unlike the type buttons, this button is never skipped, and each tap flips the
            // direction.
            viewModel.toggleSortOrder()
        }
    }

    /**
     * Resets the selected state of all three sort-type buttons, which the checks in onClick read.
     */
    fun clearSelection() {
        binding!!.nameSortButton.isSelected = false
        binding!!.sizeSortButton.isSelected = false
        binding!!.dateSortButton.isSelected = false
    }

    // Dismisses a dialog of the same kind that is still showing before showing the new one.
    fun showDialog(dialog: BaseDialogFragment) {
        // The lookup tag is the dialog's simple class name, the same tag used when showing it, so
        // only a dialog of the same class is found.
        val fragment = requireActivity().supportFragmentManager
            .findFragmentByTag(dialog.javaClass.simpleName)
        if (fragment != null) {
            (fragment as BaseDialogFragment).dismiss()
        }
        dialog.show(requireActivity().supportFragmentManager, dialog::class.simpleName)
    }

    companion object {
        const val DEFAULT_CHOICE = 0
    }
}
