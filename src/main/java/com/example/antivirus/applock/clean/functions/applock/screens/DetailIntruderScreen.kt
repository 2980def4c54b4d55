/*
 * Shows captured intruder photos in a ViewPager2, along with the name, capture time and icon of
 * the app for the page in view. The view model is created in onSetup and must exist before the
 * page callback or onViewCreated use it. Its intruderItems list feeds both the adapter and the
 * page details. The delete button opens a confirm dialog that calls back into this fragment, and
 * onConfirm launches the deletion of the current page in the view model's scope. An empty list
 * sends the user back.
 */
package com.example.antivirus.applock.clean.functions.applock.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.base.ConfirmDialogFragment
import app.basefragment.BaseClearableFragment
import app.basefragment.ViewModelFactory
import com.antivirusmaster.oneboostcleaner.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.databinding2.IntruderDetailBinding
import app.diff.IntruderAdapter
import app.applock.viewmodel.deleteIntruderItemContinuation
import kotlinx.coroutines.launch
import app.intruder.nav.DetailIntruderScreenArgs
import app.applock.viewmodel.DetailIntruderViewModel
import java.text.SimpleDateFormat
import java.util.Date

// Màn hình hiển thị chi tiết hình ảnh intruder – kẻ xâm nhập
class DetailIntruderScreen : BaseClearableFragment(), ConfirmDialogFragment.DialogCallback, View.OnClickListener {

    /**
     * Assigned in onSetup.
     */
    lateinit var detailIntruderViewModel: DetailIntruderViewModel
    /**
     * Reassigned on each onCreateView and never cleared, so after the view is destroyed it still
     * points to the last inflated views.
     */
    lateinit var binding: IntruderDetailBinding

    val args: DetailIntruderScreenArgs by navArgs()

    // Adapter dùng cho ViewPager để hiển thị ảnh intruder
    val adapter: IntruderAdapter = IntruderAdapter()

    // Xử lý khi người dùng lướt qua các ảnh intruder
    val pageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            // One circle-crop option set is built once and reused for every page.
            private val circleCrop = RequestOptions().optionalCircleCrop()

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // getOrNull leaves the details unchanged when the position is outside the current
                // list, for example after a deletion shrinks it.
                val item = detailIntruderViewModel.intruderItems.value?.getOrNull(position)

                item?.let {
                    // Hiển thị tên app, thời gian và icon app của lần intruder bị chụp
                    binding.appName.text = it.appEntity.name
                    // The time is shown on a 12-hour clock with an AM/PM marker, then day, month
                    // and year, in the device's default locale.
                    binding.time.text = SimpleDateFormat("hh:mm a dd/MM/yyyy")
                        .format(Date(it.time))

                    // The load model is the package name behind a "pkgproto:" prefix, and the
                    // launcher background drawable is shown if loading fails.
                    Glide.with(requireContext())
                        .load("pkgproto:" + it.appEntity.pkgName)
                        .apply(circleCrop)
                        .error(R.drawable.ic_launcher_background)
                        .into(binding.appIcon)
                }
            }
        }

    // Xử lý các nút bấm (Delete – Back)
    override fun onClick(v: View?) {
        when (v) {
            binding.deleteButton -> {
                val title =
                    getString(R.string.detail_intruder_screen_txt_confirm_delete_dialog_title)
                val content =
                    getString(R.string.detail_intruder_screen_txt_confirm_delete_dialog_content)
                val cancelText = getString(R.string.common_txt_cancel_upcase)
                val deleteText = getString(R.string.delete_upcase)

                // The dialog takes its title, content, type and button texts from these argument
                // keys, with "BOTH" as its type. Because the callback is this fragment, confirming
                // calls onConfirm and cancelling calls onCancel here.
                ConfirmDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString(
                            "TITLE_KEY",
                            title
                        )
                        putString(
                            "CONTENT_KEY",
                            content
                        )
                        putString(
                            "TYPE_KEY",
                            "BOTH"
                        )
                        putBoolean(
                            "NO_TITLE_KEY",
                            false
                        )
                        putString(
                            "POSITIVE_BUTTON_TEXT_KEY",
                            deleteText
                        )
                        putString(
                            "NEGATIVE_BUTTON_TEXT_KEY",
                            cancelText
                        )
                    }

                    setCallback(this@DetailIntruderScreen)
                }.show(childFragmentManager, "ConfirmDialog")
            }

            binding.backButton -> {
                activity?.onBackPressed()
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
            R.layout.applock_detail_intruder_screen,
            container,
            false
        )

        // Tiêu đề trong màn
        binding.title.text = getString(R.string.app_name)

        // Sự kiện click
        binding.deleteButton.setOnClickListener(this)
        binding.backButton.setOnClickListener(this)

        // Gắn adapter cho danh sách ảnh
        binding.viewPager.adapter = adapter

        // Tạo khoảng cách 10dp giữa các trang ViewPager
        val pixels = (requireContext().resources.displayMetrics.densityDpi.toFloat() / 160 * 10f).toInt()
        binding.viewPager.setPageTransformer(MarginPageTransformer(pixels))

        // The callback object lives as long as the fragment, so it is removed before being added,
        // which keeps it from being registered twice on the same pager.
        binding.viewPager.let {
            it.unregisterOnPageChangeCallback(pageChangeCallback)
            it.registerOnPageChangeCallback(pageChangeCallback)
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Removed from the pager of the last inflated view.
        binding.run {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lắng nghe danh sách intruder
        var initialPageSet = false
        // initialPageSet is local to each onViewCreated call, so a recreated view jumps to the
        // argument position again.
        detailIntruderViewModel.intruderItems.observe(viewLifecycleOwner) { intruders ->
            // With no photo left the screen goes back; the pager still gets the (empty) list.
            if (intruders.isEmpty()) activity?.onBackPressed()
            adapter.submitList(intruders)
            // The first page comes from the navigation argument; later updates keep the pager's
            // position.
            if (!initialPageSet) {
                initialPageSet = true
                binding.viewPager.setCurrentItem(args.itemPosition, false)
            }
        }
    }

    override fun onSetup(savedInstanceState: Bundle?) {
        // Khởi tạo ViewModel cho màn hình
        detailIntruderViewModel =
            ViewModelProvider(this, ViewModelFactory)[DetailIntruderViewModel::class.java]
    }

    // Xử lý khi user bấm CONFIRM ở dialog Delete
    override fun onConfirm() {
        // The page and the list are read when the user confirms; if the list is null, nothing is
        // deleted.
        val viewModel = detailIntruderViewModel
        val currentPage = binding.viewPager.currentItem
        val items = viewModel.intruderItems.value

        items?.let {
            // Runs in viewModelScope, so the deletion is tied to the view model rather than to
            // this view.
            viewModel.viewModelScope.launch {
                deleteIntruderItemContinuation(currentPage, items, viewModel)
            }
        }
    }

    /**
     * Dismissing the dialog without confirming changes nothing.
     */
    override fun onCancel() = Unit
}
