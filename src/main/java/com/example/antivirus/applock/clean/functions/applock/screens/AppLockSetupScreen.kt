/*
 * Lets the user pick which installed apps to lock, shown in a RecyclerView whose first row is a
 * header holding the combined check state. Each row click builds a new list and pushes it into the
 * view model's itemsMediator, and AdapterListObserver renders what comes back through items. The
 * lock button checks overlay permission on some devices. It then either reloads the selected
 * items, or sets a pending refresh and asks for the permission dialog through lockEnabled. The
 * binding exists only between onCreateView and onDestroyView, and the observers set in
 * onViewCreated follow that view lifecycle.
 */
package com.example.antivirus.applock.clean.functions.applock.screens

import android.graphics.drawable.Animatable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.basefragment.BaseClearableFragment
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.belrilio.CheckState
import app.databinding2.AppLockSetupBaseBinding
import app.diff.AppItemClickListener
import app.diff.AppLockAdapter
import app.intruder.nav.AdapterListObserver
import app.intruder.nav.AppLockSetupScrollListener
import app.intruder.nav.EnableButtonDialogObserver
import app.intruder.nav.LockButtonTextObserver
import app.intruder.nav.SetupBaseFragmentObserver
import app.intruder.nav.SetupProgressObserver
import app.permission.AppStateHolder
import app.permission.AppPermissions
import app.permission.OverlayPermissionRequest
import app.viewitem.AppLockViewItem
import app.applock.viewmodel.AppLockSetupViewModel
import java.util.Locale

// Màn hình cho phép người dùng chọn ứng dụng cần khóa
class AppLockSetupScreen : BaseClearableFragment(), AppItemClickListener, View.OnClickListener {

    // ViewModel dùng để load danh sách app và xử lý trạng thái chọn
    val viewModel by viewModels<AppLockSetupViewModel>()

    // DataBinding của màn hình, bị xóa trong onDestroyView
    var binding: AppLockSetupBaseBinding? = null

    /**
     * Both are assigned in onViewCreated, and reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: AppLockAdapter
    lateinit var loadingAnimation: Animatable

    /**
     * Connects the shared overlay permission helper to this fragment: it exposes the hosting
     * activity and the fragment's lifecycle, and hands each permission change to
     * OverlayPermissionRequest.handleOverlayChanged.
     */
    val overlayPermissionListener =
        object : OverlayPermissionRequest {

            override val baseActivity: BaseActivity?
                get() = getBaseActivity()

            override val lifecycle: Lifecycle
                get() = this@AppLockSetupScreen.lifecycle

            override fun requestOverlayPermission(baseActivity: BaseActivity) =
                OverlayPermissionRequest.openOverlaySettings(baseActivity)

            override fun hasOverlayPermission() = OverlayPermissionRequest.isOverlayGranted()

            override fun onChanged(value: AppPermissions) =
                OverlayPermissionRequest.handleOverlayChanged(this, value)
        }

    // Khoảng đệm phía trên danh sách, tính theo chiều cao header
    var headerPadding: Float = 0f
    var headerAlphaDiff: Float = 0f

    /**
     * Runs once per fragment instance at construction, so it follows the fragment lifecycle and is
     * not repeated when the view is recreated.
     */
    init {
        // Đăng ký lắng nghe sự kiện overlay permission
        overlayPermissionListener.observeLifecycle()
    }

    // Khi người dùng bấm vào 1 mục trong danh sách (chọn / bỏ chọn)
    override fun onItemClick(item: AppLockViewItem) {
        // The view model's current list is the source; while it is null the click is ignored.
        val curList = viewModel.items.value
        val allCheck = CheckState.ALL_CHECK

        curList?.let {
            // A header click changes every row at once; any other click toggles one row and
            // recomputes the header.
            if (item.isHeader) {
                val newItems = ArrayList<AppLockViewItem>()

                // ALL_CHECK and NO_CHECK both hand the work to appendItems with ALL_CHECK, which
                // fills newItems from the current list.
                when (item.checkType) {
                    CheckState.ALL_CHECK -> {
                        viewModel.appendItems(newItems, it, allCheck)
                    }

                    CheckState.NO_CHECK -> {
                        viewModel.appendItems(newItems, it, allCheck)
                    }

                    // From a partial selection every checked app is unchecked and the header is
                    // reset to NO_CHECK; unchecked rows are reused unchanged.
                    CheckState.SOME -> {
                        it.forEach { i ->
                            if (i.isHeader) {
                                newItems.add(i.copy(checkType = CheckState.NO_CHECK))
                            } else {
                                if (i.checked) {
                                    newItems.add(i.copy(checked = false))
                                } else {
                                    newItems.add(i)
                                }
                            }
                        }
                    }
                }

                viewModel.itemsMediator.value = newItems
            } else {
                // The header is taken to be at index 0.
                val mItem = it[0]
                val t = item.copy(checked = !item.checked)
                val headerData = mItem.copy()
                // The clicked item must be in the list, because indexOf finds the first equal
                // entry and gives -1 when there is none, which set rejects. The header is removed
                // so that the state below comes from app rows only.
                val newItems = mutableListOf<AppLockViewItem>().apply {
                    addAll(it)
                    set(indexOf(item), t)
                    removeAt(0)
                }

                // Example: with a header, A checked and B unchecked, clicking B checks both and
                // gives ALL_CHECK; clicking A instead leaves none checked and gives NO_CHECK. With
                // no app rows, all is true on the empty list and gives ALL_CHECK.
                val newCheckedState = if (newItems.all { element -> element.checked }) {
                    CheckState.ALL_CHECK
                } else if (newItems.any { element -> element.checked }) {
                    CheckState.SOME
                } else {
                    CheckState.NO_CHECK
                }

                // The header goes back to index 0 and is then replaced by a fresh copy carrying
                // the new state.
                newItems.add(0, headerData)
                headerData.checkType = newCheckedState
                newItems[0] = headerData.copy()

                viewModel.itemsMediator.value = newItems
            }
        }
    }

    // Khi người dùng bấm BACK hoặc LOCK APP
    override fun onClick(v: View?) {
        // Views are matched against the bound buttons, and any other view does nothing.
        when (v) {
            binding!!.backButton -> {
                activity?.onBackPressed()
            }

            binding!!.lockButton -> {
                // Xiaomi devices at any API level, and other devices on API 28 or newer, need
                // overlay permission before locking. Without it, pendingRefresh is set and
                // lockEnabled emits true for EnableButtonDialogObserver.
                if ("xiaomi" == Build.MANUFACTURER.lowercase(Locale.ROOT)) {
                    if (OverlayPermissionRequest.isOverlayGranted()) {
                        viewModel.reloadSelectedItems()
                    } else {
                        viewModel.pendingRefresh = true
                        viewModel.lockEnabledMutable.setValue(true)
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= 28) {
                        if (OverlayPermissionRequest.isOverlayGranted()) {
                            viewModel.reloadSelectedItems()
                        } else {
                            viewModel.pendingRefresh = true
                            viewModel.lockEnabledMutable.setValue(true)
                        }
                    } else {
                        // Below API 28 on other makers the selection is applied at once.
                        viewModel.reloadSelectedItems()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.applock_setup_screen,
            container,
            false
        )

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mContext = requireContext()

        // Ánh xạ nút back, nút lock
        binding!!.backButton.setOnClickListener(this)
        binding!!.lockButton.setOnClickListener(this)

        // Lấy drawable animation cho loading View
        loadingAnimation = binding!!.loadingView.drawable as Animatable

        // Setup RecyclerView
        adapter = AppLockAdapter(this)
        binding!!.recyclerView.also {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(mContext)
            it.addOnScrollListener(AppLockSetupScrollListener(this))
        }

        // Tính chiều cao status bar
        val resources = binding!!.recyclerView.resources
        // Reads the platform status_bar_height dimen and uses 0 when the identifier is not found.
        val statusBarHeight =
            resources.getIdentifier("status_bar_height", "dimen", "android").takeIf { it > 0 }
                ?.let(resources::getDimensionPixelSize) ?: 0

        val actionBarSizeDimen = resources.getDimension(R.dimen.action_bar_size)

        // Example: a 200 px header, a 56 px action bar and a 24 px status bar give 120 px of top
        // padding.
        headerPadding = binding!!.recyclerView.resources
            .getDimension(R.dimen.header_bar_not_scrollable) - actionBarSizeDimen - statusBarHeight

        // Set khoảng cách phía trên list theo chiều cao header
        with(binding!!.recyclerView) {
            // Only the top padding changes, truncated to whole pixels by toInt; the other sides
            // keep their current values.
            setPadding(
                paddingLeft,
                headerPadding.toInt(),
                paddingRight,
                paddingBottom
            )
        }

        // Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // is added again for a new view.
        with(viewModel) {
            // Lắng nghe trạng thái loading
            loading.observe(viewLifecycleOwner, SetupProgressObserver(this@AppLockSetupScreen))

            // Lắng nghe thay đổi danh sách app
            items.observe(viewLifecycleOwner, AdapterListObserver(this@AppLockSetupScreen))

            // Lắng nghe thay đổi số app đã chọn
            selectedCount.observe(viewLifecycleOwner, LockButtonTextObserver(this@AppLockSetupScreen))

            // Lắng nghe yêu cầu bật khóa
            lockEnabled.observe(viewLifecycleOwner, EnableButtonDialogObserver(this@AppLockSetupScreen))

            // Lắng nghe trạng thái kiểm tra mật khẩu
            checkingPassword.observe(viewLifecycleOwner, SetupBaseFragmentObserver(this@AppLockSetupScreen))
        }
    }
}
