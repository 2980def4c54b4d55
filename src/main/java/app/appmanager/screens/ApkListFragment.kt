/*
 * Runs the APK list screen: a RecyclerView of ApkEntityItem rows split into an installed and a
 * not-installed group, each led by a header row, plus delete and install buttons. Taps on rows or
 * headers build a new list with changed checked flags and publish it through
 * viewModel.appListLive. The four observer classes then update the adapter, buttons and loading
 * views from the view model's LiveData. The adapter must be created in onSetup before onCreateView
 * attaches it, and binding is only valid between onCreateView and onDestroyView.
 */
package app.appmanager.screens

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.apklist.ApkListAdapter
import app.apklist.AppItemClickListener
import app.base.BaseFragment
import app.cleanitems.ApkEntityItem
import app.databinding2.ApkListBindingBase
import app.manager.viewmodels.APKInstallerViewModel
import appmanager.DeleteApkDialog
import appmanager.DeleteListener
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.belrilio.CheckState
import androidx.lifecycle.viewModelScope
import app.manager.viewmodels.installApp
import app.manager.viewmodels.onClickDelete
import kotlinx.coroutines.launch

class ApkListFragment : BaseFragment(), View.OnClickListener, AppItemClickListener, DeleteListener {
    private val viewModel by viewModels<APKInstallerViewModel>()
    /**
     * Null outside the view's lifetime; the observers dereference it with !!, which holds because
     * they are registered on viewLifecycleOwner.
     */
    var binding: ApkListBindingBase? = null
    lateinit var adapter: ApkListAdapter
    var loadingIndicator: Animatable? = null

    override fun onSetup(savedInstanceState: Bundle?) {
        adapter = ApkListAdapter(this, requireContext())
    }

    /**
     * Handles a tap on a header or an item row by building a new list, never by editing
     * viewModel.currentItems() in place.
     */
    override fun onItemClick(data: ApkEntityItem) {
        // A shallow copy: the items are still the objects the view model holds, so any changed
        // item is replaced by a copy rather than mutated.
        val list = ArrayList(viewModel.currentItems())

        when (data) {
            // Header tap: the other group passes through unchanged, header rows and rows without
            // an apkEntity are dropped, and the tapped group's items all change together; e.g. 3
            // installed items with 1 checked give state SOME, so all 3 become checked.
            viewModel.installedItemHeader -> {
                val newList = ArrayList<ApkEntityItem>()
                val state = viewModel.installedItemHeader.checkType
                list.filter { it.apkEntity != null && !it.installed && !it.header }.forEach {
                    newList.add(it)
                }
                list.filter { it.apkEntity != null && it.installed && !it.header }
                    .forEach {
                        val item = when (state) {
                            // A fully checked group is cleared; otherwise every item is checked.
                            CheckState.ALL_CHECK -> it.copy(checked = false)
                            CheckState.SOME, CheckState.NO_CHECK -> it.copy(checked = true)
                        }
                        newList.add(item)
                    }
                // The flat list goes through groupItems before it is published.
                viewModel.appListLive.value = viewModel.groupItems(newList)
            }
            // Same steps as the installed branch, applied to the not-installed group.
            viewModel.notInstalledItemHeader -> {
                val newList = ArrayList<ApkEntityItem>()
                val state = viewModel.notInstalledItemHeader.checkType
                list.filter { it.apkEntity != null && it.installed && !it.header }.forEach {
                    newList.add(it)
                }
                list.filter { it.apkEntity != null && !it.installed && !it.header }
                    .forEach {
                        val item = when (state) {
                            CheckState.ALL_CHECK -> it.copy(checked = false)
                            CheckState.SOME, CheckState.NO_CHECK -> it.copy(checked = true)
                        }
                        newList.add(item)
                    }
                viewModel.appListLive.value = viewModel.groupItems(newList)
            }
            else -> {
                // Row tap: indexOf matches by equals, and -1 (the item is no longer in the list)
                // ignores the tap.
                val index = list.indexOf(data)
                if (index != -1) {
                    // The copy goes into the list before the flag flips, so the object shared with
                    // the previous list keeps its old checked value.
                    val item = list[index].copy()
                    list[index] = item
                    item.checked = !data.checked

                    if (item.installed) {
                        val headerIndex = list.indexOf(viewModel.installedItemHeader)
                        if (headerIndex != -1) {
                            // The header state is recomputed from every non-header item of the
                            // same group, including the one just flipped.
                            val state = viewModel.determineScanState(list.filter { it.installed && !it.header })
                            if (state != viewModel.installedItemHeader.checkType) {
                                // setInstalledHeader must run before installedItemHeader is read
                                // back, so the list slot gets the value after the update.
                                viewModel.setInstalledHeader(state)
                                list[headerIndex] = viewModel.installedItemHeader
                            }
                        }
                    } else {
                        val headerIndex = list.indexOf(viewModel.notInstalledItemHeader)
                        if (headerIndex != -1) {
                            val state = viewModel.determineScanState(list.filter { !it.installed && !it.header })
                            if (state != viewModel.notInstalledItemHeader.checkType) {
                                viewModel.setNotInstalledHeader(state)
                                list[headerIndex] = viewModel.notInstalledItemHeader
                            }
                        }
                    }

                    // Published even when the header state did not change, so the flipped row
                    // always reaches the adapter.
                    viewModel.appListLive.value = list
                }
            }
        }
    }

    /**
     * Deletes the checked APKs; without a base activity nothing happens.
     */
    override fun onDelete() {
        getBaseActivity()?.let { baseActivity ->
            val context = requireContext()
            val list = viewModel.currentItems().filter { it.apkEntity != null && !it.header && it.checked }
                .map { it.apkEntity!! }
            // The launched job is kept in viewModel.selectionState; with nothing checked no job
            // starts, yet the loading views below are still shown.
            if (list.isNotEmpty()) {
                viewModel.selectionState = viewModel.viewModelScope.launch { viewModel.onClickDelete(context, list, baseActivity) }
            }
            binding!!.loadingContainer.visibility = View.VISIBLE
            loadingIndicator?.start()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Every observer is bound to viewLifecycleOwner, so it stops before onDestroyView clears
        // binding.
        viewModel.isScanning.observe(viewLifecycleOwner, LoadingIndicatorObserver(this))
        viewModel.isEmpty.observe(viewLifecycleOwner, ButtonVisibilityObserver(this))
        viewModel.appList.observe(viewLifecycleOwner, ApkListObserver(this))
        viewModel.selectedCount.observe(viewLifecycleOwner, ButtonEnableObserver(this))
    }

    override fun onClick(view: View) {
        when (view) {
            binding!!.deleteButton -> {
                // The count shown is the same set onDelete acts on: checked, non-header rows that
                // have an apkEntity.
                val dialog = DeleteApkDialog(
                    requireContext(),
                    viewModel.currentItems().filter { it.apkEntity != null && !it.header && it.checked }.count(),
                    this
                )
                dialog.show()
            }
            binding!!.installButton -> {
                // Without a base activity the install does not start; like deletion, the job is
                // stored in selectionState.
                getBaseActivity()?.let { baseActivity ->
                    viewModel.selectionState = viewModel.viewModelScope.launch { viewModel.installApp(baseActivity) }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.appmanager_apk_list_screen, container, false)
        // The spinner's drawable must implement Animatable, or this cast throws.
        loadingIndicator = binding!!.loadingSpinner.drawable as Animatable
        binding!!.deleteButton.setOnClickListener(this)
        binding!!.installButton.setOnClickListener(this)
        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(activity)
        // No item animator, so rows whose checked flag toggles are redrawn without a change
        // animation.
        binding!!.recyclerView.itemAnimator = null
        // adapter is set in onSetup, which has to run before this line.
        binding!!.recyclerView.adapter = adapter
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
