/*
 * Fragment that lists app entries from AppListViewModel in a RecyclerView and lets the user toggle
 * entries, sort by name or size, and remove the selected ones. onCreateView inflates the binding.
 * onActivityCreated then builds the adapter, wires the buttons and subscribes the separate
 * observer classes, which write straight into the public binding, adapter and loadingAnimation
 * fields. Item taps return through onAppSelected, and button taps go through onClick.
 * onDestroyView unregisters the adapter observer and clears the binding.
 */
package app.appmanager.screens

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.apklist.AppListAdapter
import app.apklist.AppSelectionCallback
import app.base.BaseFragment
import app.cleanitems.AppEntityItem
import app.databinding2.BaseAppListBinding
import app.manager.viewmodels.AppListViewModel
import app.manager.viewmodels.uninstallSelected
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.appmanager.viewmodels.SortOrder
import java.util.ArrayList
import kotlinx.coroutines.launch

class AppListScreen : BaseFragment(), View.OnClickListener, AppSelectionCallback {

    val viewModel by viewModels<AppListViewModel>()
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! here and in the
     * observers assumes that window.
     */
    var binding: BaseAppListBinding? = null
    lateinit var adapter: AppListAdapter
    var loadingAnimation: Animatable? = null

    /**
     * Scrolls back to the top whenever the adapter reports moved items, such as a reorder after a
     * sort change.
     */
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            binding!!.appList.scrollToPosition(0)
        }
    }

    /**
     * Xử lý sự kiện khi một item trong danh sách được chọn.
     * @param item Mục được chọn.
     */
    override fun onAppSelected(item: AppEntityItem) {
        val items = viewModel.appItemsSource.value
        if (items != null) {
            // Relies on AppEntityItem equality; an item not found in the current list is ignored.
            val index = items.indexOf(item)
            if (index != -1) {
                // Replace the item with a copy whose selection is flipped
                val toggled = AppEntityItem(item.appEntity, item.checked)
                toggled.checked = !toggled.checked
                // A fresh list is assigned rather than the old one edited, so the new value is a
                // different reference from the previous one.
                val list = ArrayList(items)
                list[index] = toggled
                viewModel.appItemsSource.value = list
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A new adapter is built each time the view is created, which is why onDestroyView
        // unregisters the data observer from it.
        adapter = AppListAdapter(this)
        adapter.registerAdapterDataObserver(adapterDataObserver)

        // The loading image's drawable must implement Animatable, or this cast throws.
        loadingAnimation = binding!!.loadingImage.drawable as Animatable

        binding!!.deleteButton.setOnClickListener(this)
        binding!!.sortByName.setOnClickListener(this)
        binding!!.sortBySize.setOnClickListener(this)

        binding!!.appList.setHasFixedSize(true)
        binding!!.appList.layoutManager = LinearLayoutManager(activity)
        // With no item animator, checked-state toggles redraw without change animations.
        binding!!.appList.itemAnimator = null
        binding!!.appList.adapter = adapter


        // Bound to viewLifecycleOwner, so these observers stop with the view rather than the
        // fragment.
        viewModel.mIsScanningLive.observe(viewLifecycleOwner, LoadingObserver(this))
        viewModel.isEmptyLive.observe(viewLifecycleOwner, EmptyStateObserver(this))
        viewModel.appItemsLive.observe(viewLifecycleOwner, AppListObserver(this))
        viewModel.sortModeLive.observe(viewLifecycleOwner, SortTabObserver(this))
        viewModel.mSummaryLive.observe(viewLifecycleOwner, SizeLabelObserver(this))
        viewModel.selectedVolumeLive.observe(viewLifecycleOwner, DeleteButtonObserver(this))
    }

    /**
     * Xử lý sự kiện khi người dùng nhấn vào một nút.
     * @param view View được nhấn.
     */
    override fun onClick(view: View) {
        when (view) {
            /**
            *  Xóa các mục đã chọn.
             */
            binding!!.deleteButton -> {
                // Waits until the fragment is resumed; without a base activity the tap does
                // nothing.
                lifecycleScope.launchWhenResumed {
                    val activity = getBaseActivity() ?: return@launchWhenResumed
                    // Cancel a running removal before starting a new one
                    viewModel.lastToCollect?.cancel()
                    // Runs in viewModelScope, so the removal is not tied to this view's lifetime;
                    // the job is kept so the next tap can cancel it.
                    viewModel.lastToCollect = viewModel.viewModelScope.launch {
                        uninstallSelected(viewModel, activity)
                    }
                }
            }

            /**
             *      [Sắp xếp theo tên]
             */
            binding!!.sortByName -> {
                viewModel.setSortMode(SortOrder.NAME)
            }

            /**
             * Sắp xếp theo kích thước.
             */
            binding!!.sortBySize -> {
                viewModel.setSortMode(SortOrder.SIZE)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.appmanager_app_list_screen, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared after this, so any later binding!! access throws.
        adapter.unregisterAdapterDataObserver(adapterDataObserver)
        binding = null
    }
}
