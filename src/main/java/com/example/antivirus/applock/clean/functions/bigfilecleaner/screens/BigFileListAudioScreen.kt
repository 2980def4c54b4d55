/*
 * Shows the audio part of a large-file cleaner as a list backed by a ListBigFileViewModel built
 * for the audio repository type. onCreateView inflates the binding and attaches an adapter that
 * reports item events back to this fragment. onActivityCreated then subscribes observers to the
 * view model's LiveData and sets the click listeners, so it relies on the binding and adapter made
 * earlier. Clicks and adapter callbacks pass selection, sorting and deletion requests to the view
 * model. The binding is set to null in onDestroyView, so every binding!! call holds only between
 * view creation and destruction.
 */
package com.example.antivirus.applock.clean.functions.bigfilecleaner.screens

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseDialogFragment
import app.bigfile2.BigfileMediaItem
import app.bigfile.observers.BigFileAudioObserver
import app.bigfile.observers.BigFileCleanerFragmentBase
import app.diff.callback.SelectionCallback
import com.example.antivirus.applock.clean.functions.bigfilecleaner.adapter.BigfileAudioListAdapter
import com.example.bigfile.BigFileRepository
import app.databinding2.CleanerListBaseBinding
import app.bigfile.dialog.BigFileVideoDialog
import app.bigfile.dialog.DialogHost
import app.ui.listeners.ClickDispatcher
import ads.interstitial.AdsUtils.bindAdapterLifecycle
import ads.interstitial.showInterstitialAd
import app.bigfile.ListBigFileViewModel
import app.bigfile.ListBigFileViewModelFactory
import java.text.DecimalFormat

class BigFileListAudioScreen : BigFileCleanerFragmentBase(), SelectionCallback, DialogHost, View.OnClickListener {

    /**
     * The view model lives in this fragment's own store. Its factory reads mainViewModel and the
     * activity's application, so the first access has to come after the fragment is attached;
     * listViewModel() is the only reader.
     */
    private val listViewModelLazy = createViewModelLazy(ListBigFileViewModel::class, { viewModelStore }) {
        ListBigFileViewModelFactory(requireActivity().application, mainViewModel.storageReader, BigFileRepository.AUDIO)
    }

    /**
     * Nullable so the view hierarchy can be released in onDestroyView; it is assigned in
     * onCreateView.
     */
    var binding: CleanerListBaseBinding? = null
    /**
     * Assigned in onCreateView and read by onActivityCreated and onDestroyView, which therefore
     * depend on that call order.
     */
    lateinit var adapter: BigfileAudioListAdapter
    /**
     * Taken from the loading image's drawable; the cast in onActivityCreated throws if that
     * drawable does not implement Animatable.
     */
    var animatable: Animatable? = null
    /**
     * Keeps at most two decimals and drops trailing zeros, so 3.14159 formats as "3.14" and 2.0 as
     * "2".
     */
    val sizeFormat = DecimalFormat("#.##")

    // Jump back to the top of the list when items are moved (e.g. after re-sorting).
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            // Only moves trigger this; insertions and changes leave the scroll position alone.
            binding!!.recyclerView.scrollToPosition(0)
        }
    }

    /**
     * Each stream gets its own instance of the same observer class, told apart by the integer; the
     * sortOrder and sortType observers below take 5 and 6.
     */
    private val loadingObserver: Observer<Any?> = BigFileAudioObserver(this, 0)
    private val selectedSizeObserver: Observer<Any?> = BigFileAudioObserver(this, 1)
    private val noneSelectedObserver: Observer<Any?> = BigFileAudioObserver(this, 2)
    private val filesObserver: Observer<Any?> = BigFileAudioObserver(this, 3)
    private val emptyObserver: Observer<Any?> = BigFileAudioObserver(this, 4)

    /**
     * The adapter's add callback is routed to toggleSelection rather than to a plain add.
     */
    override fun onItemAdded(item: BigfileMediaItem) {
        listViewModel().toggleSelection(item)
    }

    /**
     * Deletion starts when a dialog reports dismissal; nothing happens when there is no base
     * activity. launchWhenCreated suspends the block while the lifecycle is below CREATED.
     */
    override fun onDismiss() {
        val baseActivity = getBaseActivity()
        if (baseActivity != null) {
            lifecycleScope.launchWhenCreated {
                val intValue = listViewModel().deleteFile(baseActivity)

                // Only a positive count leads to the interstitial and then onDialogShown with the
                // count under "TOTAL_ITEMS_DELETED"; zero ends without either.
                if (intValue > 0) {
                    val bundle = Bundle()
                    bundle.putInt("TOTAL_ITEMS_DELETED", intValue)

                    baseActivity.showInterstitialAd {
                        // The qualified this passes the fragment rather than the coroutine scope.
                        onDialogShown(this@BigFileListAudioScreen, null, bundle)
                    }
                }
            }
        }
    }

    /**
     * The remove callback opens a detail dialog carrying the item as a Parcelable under
     * "BUNDLE_KEY_DETAIL_FILE" and leaves the selection unchanged.
     */
    override fun onItemRemoved(item: BigfileMediaItem) {
        val dialog = BigFileVideoDialog()
        val bundle = Bundle()
        bundle.putParcelable("BUNDLE_KEY_DETAIL_FILE", item)
        dialog.arguments = bundle
        showDialog(dialog)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tying observers to viewLifecycleOwner stops them when the view is destroyed, so
        // registering again after the view is recreated leaves only one live observer per stream.
        listViewModel().files.observe(viewLifecycleOwner, filesObserver)
        listViewModel().empty.observe(viewLifecycleOwner, emptyObserver)
        listViewModel().loading.observe(viewLifecycleOwner, loadingObserver)
        listViewModel().allSelected.observe(viewLifecycleOwner, noneSelectedObserver)
        listViewModel().selectedSize.observe(viewLifecycleOwner, selectedSizeObserver)
        // The adapter must already exist here, because it is a lateinit set in onCreateView.
        bindAdapterLifecycle(adapter, viewLifecycleOwner)
        listViewModel().sortOrder.observe(viewLifecycleOwner, BigFileAudioObserver(this, 5))
        listViewModel().sortType.observe(viewLifecycleOwner, BigFileAudioObserver(this, 6))
        val drawable = binding!!.imgLoading.drawable
        animatable = drawable as Animatable
        binding!!.btnSelectAll.setOnClickListener(this)
        binding!!.btnBack.setOnClickListener(this)
        // The clean button goes through a ClickDispatcher wrapping this fragment instead of
        // straight to onClick.
        binding!!.btnClean.setOnClickListener(ClickDispatcher(this))
        binding!!.btnSortSize.setOnClickListener(this)
        binding!!.btnSortDate.setOnClickListener(this)
        binding!!.btnSortName.setOnClickListener(this)
        binding!!.btnSortOrder.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // Views are matched against the binding's buttons one by one; any other view falls through
        // to the final return.
        if (view == binding!!.btnSelectAll) {
            listViewModel().toggleSelectAll()
            return
        } else if (view == binding!!.btnBack) {
            requireActivity().onBackPressed()
            return
        } else if (view == binding!!.btnSortSize) {
            // A selected sort button marks the active sort type, so pressing it again does not
            // re-sort.
            if (view.isSelected) {
                return
            }
            listViewModel().setSortType(com.example.antivirus.applock.clean.functions.appmanager.viewmodels.SortOrder.SIZE)
            return
        } else if (view == binding!!.btnSortName) {
            if (view.isSelected) {
                return
            }
            listViewModel().setSortType(com.example.antivirus.applock.clean.functions.appmanager.viewmodels.SortOrder.NAME)
            return
        } else if (view == binding!!.btnSortDate) {
            if (view.isSelected) {
                return
            }
            listViewModel().setSortType(com.example.antivirus.applock.clean.functions.appmanager.viewmodels.SortOrder.DATE)
            return
        } else if (view == binding!!.btnSortOrder) {
            // Unlike the type buttons, the order button has no isSelected check, so every press
            // calls toggleSortOrder.
            listViewModel().toggleSortOrder()
            return
        } else {
            return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate: CleanerListBaseBinding = CleanerListBaseBinding.inflate(inflater, container, false)
        binding = inflate
        inflate.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = BigfileAudioListAdapter(this)
        binding!!.recyclerView.adapter = adapter
        adapter.registerAdapterDataObserver(adapterDataObserver)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observer is removed before the binding is cleared so that a later move cannot reach
        // binding!! while it is null.
        adapter.unregisterAdapterDataObserver(adapterDataObserver)
        if (animatable != null) {
            animatable!!.stop()
        }
        binding = null
    }

    /**
     * Clears the highlight on all three sort-type buttons; until one is selected again, the
     * isSelected guard in onClick lets every type button through.
     */
    fun resetSortSelection() {
        binding!!.btnSortName.isSelected = false
        binding!!.btnSortSize.isSelected = false
        binding!!.btnSortDate.isSelected = false
    }

    fun listViewModel(): ListBigFileViewModel {
        return listViewModelLazy.value
    }

    // Dismisses an already shown dialog of the same class before showing the new one.
    fun showDialog(dialog: BaseDialogFragment) {
        // The lookup uses the Java simple class name and show uses the Kotlin simpleName, which
        // are the same string for named classes, so a dialog of the same class is found.
        var fragment: Fragment? =
            requireActivity().supportFragmentManager.findFragmentByTag(dialog.javaClass.simpleName)
        if (fragment != null) {
            (fragment as BaseDialogFragment).dismiss()
        }
        dialog.show(
            requireActivity().supportFragmentManager,
            dialog.javaClass.kotlin.simpleName
        )
    }
}
