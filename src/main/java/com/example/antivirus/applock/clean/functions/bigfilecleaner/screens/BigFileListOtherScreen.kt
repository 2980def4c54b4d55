/*
 * Shows the big files of the OTHER category in a list where the user can select, sort and delete
 * them. onCreateView inflates the binding and creates the adapter. onActivityCreated then
 * subscribes BigFileOtherObserver instances to the view model's LiveData and attaches the click
 * listeners, so it depends on both already existing. Clicks feed view model calls such as
 * toggleSelectAll, setSortType and toggleSortOrder, and the LiveData updates flow back through the
 * observers. onDestroyView removes the scroll observer and drops the binding, so binding-dependent
 * code must not run after it.
 */
package com.example.antivirus.applock.clean.functions.bigfilecleaner.screens

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.interstitial.AdsUtils
import ads.interstitial.showInterstitialAd
import app.base.BaseDialogFragment
import app.bigfile.ListBigFileViewModel
import app.bigfile.ListBigFileViewModelFactory
import app.bigfile.dialog.BigFileVideoDialog
import app.bigfile.dialog.DialogHost
import app.bigfile.observers.BigFileCleanerFragmentBase
import app.bigfile.observers.BigFileOtherObserver
import app.bigfile2.BigfileMediaItem
import app.databinding2.LargeFileListBindingBase
import app.diff.callback.ItemChangeCallback
import app.ui.listeners.ClickDispatcher
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.appmanager.viewmodels.SortOrder
import com.example.antivirus.applock.clean.functions.bigfilecleaner.adapter.BigfileOtherListAdapter
import com.example.bigfile.BigFileRepository
import java.text.DecimalFormat

class BigFileListOtherScreen  : BigFileCleanerFragmentBase(), ItemChangeCallback,
    DialogHost, View.OnClickListener {

    /**
     * Created lazily on first access and scoped to this fragment, so one instance survives view
     * recreation; the factory fixes the file category to BigFileRepository.OTHER and takes the
     * storage reader from mainViewModel.
     */
    val viewModel: ListBigFileViewModel by viewModels {
        ListBigFileViewModelFactory(
            requireActivity().application,
            mainViewModel.storageReader,
            BigFileRepository.OTHER
        )
    }
    lateinit var adapter: BigfileOtherListAdapter
    var binding: LargeFileListBindingBase? = null
    /**
     * Keeps at most two decimals and drops trailing zeros; for example 1.256 formats as "1.26" and
     * 2.0 as "2".
     */
    val sizeFormat = DecimalFormat("#.##")

    var loadingAnimation: Animatable? = null

    override fun onItemAdded(item: BigfileMediaItem) {
        // Passing an item here only flips its selection state in the view model and does not add
        // it to any list.
        viewModel.toggleSelection(item)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onDismiss() {
        val activity = getBaseActivity() ?: return

        // launchWhenCreated suspends the block until the fragment's lifecycle reaches CREATED.
        lifecycleScope.launchWhenCreated {
            val deleteFile = viewModel.deleteFile(activity)
            // deleteFile returns a count. Only a positive count leads to the ad and the follow-up;
            // for example 3 deleted files puts 3 under TOTAL_ITEMS_DELETED, while 0 does nothing.
            if (deleteFile > 0) {
                val args = Bundle()
                args.putInt("TOTAL_ITEMS_DELETED", deleteFile)
                activity.showInterstitialAd {
                    onDialogShown(this@BigFileListOtherScreen, null, args)
                }
            }
        }
    }

    override fun onItemRemoved(item: BigfileMediaItem) {
        // Opens the detail dialog for the item, passed as a parcelable argument, and does not
        // remove anything.
        val dialog = BigFileVideoDialog()
        val args = Bundle()
        args.putParcelable("BUNDLE_KEY_DETAIL_FILE", item)
        dialog.arguments = args
        showDialog(dialog)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        with(viewModel) {
            files.observe(viewLifecycleOwner, listObserver)
            empty.observe(viewLifecycleOwner, deleteStateObserver)
            loading.observe(viewLifecycleOwner, loadingObserver)
            allSelected.observe(viewLifecycleOwner, selectionObserver)
            selectedSize.observe(viewLifecycleOwner, totalSizeObserver)
            // The sort observers are built inline with codes 5 and 6, while codes 0 to 4 come from
            // the fields declared below.
            sortOrder.observe(viewLifecycleOwner, BigFileOtherObserver(this@BigFileListOtherScreen, 5))
            sortType.observe(viewLifecycleOwner, BigFileOtherObserver(this@BigFileListOtherScreen, 6))
        }

        // The cast requires the loading image's drawable to implement Animatable; it is kept so
        // onDestroyView can stop it.
        loadingAnimation = binding!!.loadingImage.drawable as Animatable

        binding!!.selectAllView.setOnClickListener(this)
        binding!!.backButton.setOnClickListener(this)
        // Only the delete button goes through ClickDispatcher, and all other views call onClick
        // directly.
        binding!!.deleteButton.setOnClickListener(ClickDispatcher(this))

        binding!!.sortSize.setOnClickListener(this)
        binding!!.sortDate.setOnClickListener(this)
        binding!!.sortName.setOnClickListener(this)
        binding!!.sortOrder.setOnClickListener(this)

        AdsUtils.bindAdapterLifecycle(adapter, viewLifecycleOwner)
    }

    override fun onClick(v: View) {
        when(v) {
            binding!!.selectAllView -> viewModel.toggleSelectAll()

            binding!!.backButton -> requireActivity().onBackPressed()

            binding!!.sortSize -> {
                // A sort button that is already selected ignores repeat taps, so the view model's
                // sort type is not set again.
                if (v.isSelected) return
                viewModel.setSortType(SortOrder.SIZE)
            }

            binding!!.sortName -> {
                if (v.isSelected) return
                viewModel.setSortType(SortOrder.NAME)
            }

            binding!!.sortDate -> {
                if (v.isSelected) return
                viewModel.setSortType(SortOrder.DATE)
            }

            binding!!.sortOrder -> viewModel.toggleSortOrder()

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<LargeFileListBindingBase>(
            inflater,
            R.layout.bigfile_list_other_screen,
            container,
            false
        )

        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.setLayoutManager(LinearLayoutManager(activity))

        adapter = BigfileOtherListAdapter(this@BigFileListOtherScreen)
        binding!!.recyclerView.setAdapter(adapter)
        // Registered here and unregistered in onDestroyView, so each view creation adds exactly
        // one registration.
        adapter.registerAdapterDataObserver(scrollToTopObserver)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering before binding is set to null prevents the observer's binding!! from
        // running against a destroyed view.
        adapter.unregisterAdapterDataObserver(scrollToTopObserver)
        loadingAnimation?.stop()
        binding = null
    }


    // Jumps back to the top of the list whenever items are moved (e.g. after re-sorting).
    private val scrollToTopObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            binding!!.recyclerView.scrollToPosition(0)
        }
    }

    /**
     * Created once per fragment instance, so the same observer objects are reused each time the
     * view is recreated.
     */
    private val loadingObserver: Observer<Any?> = BigFileOtherObserver(this, 0)
    private val totalSizeObserver: Observer<Any?> = BigFileOtherObserver(this, 1)
    private val selectionObserver: Observer<Any?> = BigFileOtherObserver(this, 2)
    private val listObserver: Observer<Any?> = BigFileOtherObserver(this, 3)
    private val deleteStateObserver: Observer<Any?> = BigFileOtherObserver(this, 4)

    fun clearSelection() {
        // Resets the selected state on all three sort buttons, after which the skip-on-selected
        // check in onClick no longer blocks any of them.
        binding!!.sortName.isSelected = false
        binding!!.sortSize.isSelected = false
        binding!!.sortDate.isSelected = false
    }

    fun showDialog(dialog: BaseDialogFragment) {
        // The dialog's simple class name is the tag, so only one dialog of each class is shown at
        // a time; an existing one is dismissed before the new one is shown.
        val existing = requireActivity().supportFragmentManager
            .findFragmentByTag(dialog.javaClass.simpleName)
        existing?.let { (it as BaseDialogFragment).dismiss() }
        dialog.show(requireActivity().supportFragmentManager, dialog.javaClass.kotlin.simpleName)
    }
}
