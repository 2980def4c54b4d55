package app.appmanager.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.apklist.CacheAppAdapter
import app.ads.formatFileSize
import app.base.BaseFragment
import app.cleanitems.CacheAppItem
import app.databinding2.CacheMemoryBinding
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.appmanager.viewmodels.CacheAppViewModel
import com.example.antivirus.applock.clean.functions.belrilio.CheckState
import java.util.Locale

/**
 * The app cache tab: the apps with their cache sizes, largest first. The checked ones are handed
 * to CacheMemoryCleaningScreen through the graph-scoped view model.
 */
class CacheAppListScreen : BaseFragment(), View.OnClickListener {

    val viewModel: CacheAppViewModel by navGraphViewModels(R.id.app_manager_navigation)
    var binding: CacheMemoryBinding? = null
    private val adapter = CacheAppAdapter { item ->
        viewModel.cacheApps.value = viewModel.cacheApps.value?.map {
            if (it.cacheMemory.pkgName == item.cacheMemory.pkgName) it.copy(checked = !it.checked) else it
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.appmanager_cache_memory_screen, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding!!.recyclerView.itemAnimator = null
        binding!!.recyclerView.adapter = adapter
        binding!!.selectAllLayout.setOnClickListener(this)
        binding!!.releaseButton.setOnClickListener(this)

        viewModel.busy.observe(viewLifecycleOwner) {
            binding!!.progressLayout.visibility = if (it) View.VISIBLE else View.INVISIBLE
        }
        viewModel.cacheApps.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            binding!!.emptyLayout.visibility = if (it.isEmpty()) View.VISIBLE else View.INVISIBLE
        }
        viewModel.totalSize.observe(viewLifecycleOwner) {
            val size = formatFileSize(it)
            binding!!.totalSizeText.text = String.format(Locale.ENGLISH, "%.1f", size.value)
            binding!!.unitText.text = size.unit.name
        }
        viewModel.checkState.observe(viewLifecycleOwner) {
            binding!!.selectAllCheck.setImageResource(
                when (it) {
                    CheckState.ALL_CHECK -> R.drawable.checkbox_checked_icon
                    CheckState.SOME -> R.drawable.checkbox_some_checked_icon
                    else -> R.drawable.checkbox_unchecked_icon
                }
            )
        }
        viewModel.checkedSize.observe(viewLifecycleOwner) {
            binding!!.selectedSizeText.text = CacheAppAdapter.sizeText(it)
            binding!!.releaseButton.isEnabled = it > 0
            binding!!.releaseButton.text =
                if (it > 0) getString(R.string.appmanager_clean_selected, CacheAppAdapter.sizeText(it))
                else getString(R.string.appmanager_clean)
        }
    }

    override fun onClick(view: View) {
        when (view) {
            // checks every app unless all are checked already, then unchecks them
            binding!!.selectAllLayout -> {
                val check = viewModel.checkState.value != CheckState.ALL_CHECK
                viewModel.cacheApps.value = viewModel.cacheApps.value?.map { it.copy(checked = check) }
            }

            binding!!.releaseButton -> findNavController().navigate(
                R.id.cacheMemoryCleaningScreen,
                bundleOf("total_file_size_clean" to (viewModel.checkedSize.value ?: 0L))
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
