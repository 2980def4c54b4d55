/*
 * Shows the intruder mugshot list and lets the user delete every mugshot after confirming, open a
 * settings popup, or scroll to a selected entry. onSetup creates the view model, onCreateView
 * inflates the binding, and onViewCreated sets up the list, the click handlers and observers on
 * the view model's loading and items data for the view's lifetime. Clicks go through onClick to
 * dialogs whose callbacks return to this fragment. A confirm launches the mugshot clear, while a
 * settings choice or an item selection is passed to debounce as an action. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.example.antivirus.applock.clean.functions.applock.screens

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.applock.adapter.IntruderMugshotAdapter
import ads.interstitial.AdsUtils
import app.applock.viewmodel.ListIntruderViewModel
import app.base.ConfirmDialogFragment
import app.basefragment.BaseClearableFragment
import app.basefragment.ViewModelFactory
import app.databinding2.IntruderListBinding
import app.diff.AppSelectionListener
import intruder.IntruderObserver
import app.applock.viewmodel.clearIntrudersMugshotContinuation
import androidx.recyclerview.widget.RecyclerView
import torrarix.RecycleAdLoader
import app.intruder.nav.ListIntruderScrollListener
import navigation.OpenSettingsAction
import navigation.ScrollToItemAction
import app.ui.layout.SettingMoreDialog
import app.viewitem.IntruderViewItem
import kotlinx.coroutines.launch

class ListIntruderScreen :
    BaseClearableFragment(),
    View.OnClickListener,
    AppSelectionListener,
    SettingMoreDialog.SettingMoreListener,
    ConfirmDialogFragment.DialogCallback {
    companion object {
        const val INITIAL_POSITION = 0
    }

    /**
     * Also run by onDestroyView, so cached views never outlive the layout they came from.
     */
    override fun clearViewCache() {
        viewCache.clear()
    }

    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Null outside the view lifecycle, so every binding!! access throws if it runs after
     * onDestroyView.
     */
    var binding: IntruderListBinding? = null
    var loadingAnimation: Animatable? = null
    /**
     * onSetup must assign this before onViewCreated reads it, or the lateinit access throws.
     */
    lateinit var listIntruderViewModel: ListIntruderViewModel
    private var menuDialog: SettingMoreDialog? = null
    var headerPaddingTop: Float = 0f
    var scrollOffset: Float = 0f

    /**
     * Built once per fragment instance with this fragment as its selection listener, and
     * reattached to each new list view.
     */
    val mugshotAdapter: IntruderMugshotAdapter =
        IntruderMugshotAdapter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: IntruderListBinding =
            DataBindingUtil.inflate(inflater, R.layout.applock_list_intruder_screen, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.let {
            // The cast throws if the settings button's drawable is not Animatable.
            loadingAnimation = it.settingButton.drawable as Animatable
            it.deleteButton.setOnClickListener(this)
            it.imageInAppBar.setOnClickListener(this)
            it.backButton.setOnClickListener(this)

            it.snooperList.run {
                adapter = mugshotAdapter
                layoutManager = LinearLayoutManager(requireContext())

                // getIdentifier returns 0 when the name is unknown, which the check below turns
                // into a status bar height of 0.
                val resourceId = resources.getIdentifier(
                    "status_bar_height",
                    "dimen",
                    "android"
                )
                val statusBarHeight =
                    if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0

                val actionBarHeight =
                    resources.getDimension(R.dimen.action_bar_size)
                // For example, a 200 px header minus a 56 px action bar minus a 24 px status bar
                // gives 120 px; toInt below drops any fraction.
                headerPaddingTop =
                    resources.getDimension(R.dimen.header_bar_not_scrollable) - actionBarHeight - statusBarHeight
                setPadding(
                    paddingLeft,
                    headerPaddingTop.toInt(),
                    paddingRight,
                    paddingBottom
                )
                addOnScrollListener(ListIntruderScrollListener(this@ListIntruderScreen))
            }
            AdsUtils.bindAdapterLifecycle(mugshotAdapter, viewLifecycleOwner)

            // Both observers are bound to viewLifecycleOwner, so they stop when the view is
            // destroyed, even though the fragment and its view model live on.
            listIntruderViewModel.loading.observe(viewLifecycleOwner, IntruderObserver(this,0))

            listIntruderViewModel.items.observe(viewLifecycleOwner,IntruderObserver(this,1))

        }
    }

    override fun onSetup(savedInstanceState: Bundle?) {
        listIntruderViewModel = ViewModelProvider(
            this,
            ViewModelFactory
        ).get(ListIntruderViewModel::class.java)
    }

    /**
     * Reached from the delete confirmation dialog. viewModelScope keeps the clear running after
     * this fragment's view goes away, and cancels it only when the view model is cleared.
     */
    override fun onConfirm() {
        val viewModel = listIntruderViewModel
        viewModel.viewModelScope.launch {
            clearIntrudersMugshotContinuation(viewModel)
        }
    }

    override fun onSelectionChanged(item: IntruderViewItem) {
        @Suppress("UNCHECKED_CAST")
        val items = (mugshotAdapter.helper as RecycleAdLoader<IntruderViewItem, RecyclerView.ViewHolder>)
            .extractItems(mugshotAdapter.differ.currentList)
        // For example, an item at index 3 leads to ScrollToItemAction(2). indexOf gives -1 for an
        // absent item, which also passes the check and yields -2.
        val position = items.indexOf(item)

        // The first list entry is not a mugshot, so positions are shifted by one
        if (position != INITIAL_POSITION) {
            debounce(
                ScrollToItemAction(
                    position-1,
                    this
                )
            )
        }
    }

    override fun onSettingSelected() {
        debounce(OpenSettingsAction(this))
    }

    /**
     * The delete dialog's cancel needs no action, so nothing changes.
     */
    override fun onCancel() {
    }

    override fun onClick(view: View?) {
        binding!!.let {
            when (view) {
                it.imageInAppBar -> {

                    // An existing dialog is dismissed and shown again rather than rebuilt, so it
                    // keeps its first anchor position.
                    menuDialog?.run {
                        dismiss()
                        show(
                            this@ListIntruderScreen.requireActivity().supportFragmentManager,
                            SettingMoreDialog::class.java.simpleName
                        )
                    } ?: run {
                        val title = getString(R.string.settings)
                        menuDialog =
                            SettingMoreDialog().apply {
                                arguments =
                                    Bundle().apply {
                                        putString("bundle_key_title", title)
                                        putInt("LocationX", it.imageInAppBar.left)
                                        // The Y position is the icon's top plus the app bar's top
                                        // margin, or 0 when its layout params carry no margins.
                                        // For example, 8 + 24 gives 32.
                                        putInt(
                                            "LocationY",
                                            it.imageInAppBar.top + ((it.appBar.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                                                ?: 0)
                                        )
                                        putInt("height", it.imageInAppBar.height)
                                        putInt("width", it.imageInAppBar.width)
                                    }
                                setSettingMoreListener(this@ListIntruderScreen)
                            }
                        menuDialog?.show(
                            requireActivity().supportFragmentManager,
                            SettingMoreDialog::class.java.simpleName
                        )
                    }
                }
                it.deleteButton -> {
                    val title = getString(R.string.list_intruder_screen_txt_confirm_delete_dialog_title)
                    val content = getString(R.string.list_intruder_screen_txt_confirm_delete_dialog_content)
                    // Shown on childFragmentManager with this fragment as callback, so onConfirm
                    // or onCancel comes back here.
                    ConfirmDialogFragment()
                        .apply {
                            arguments = Bundle().apply {
                                putString(
                                    "TITLE_KEY",
                                    title
                                )
                                putString(
                                    "CONTENT_KEY",
                                    content
                                )
                                putString("TYPE_KEY", "BOTH")
                            }
                            setCallback(this@ListIntruderScreen)
                        }
                        .also { it.show(childFragmentManager, "ConfirmDialog") }
                }
                it.backButton -> {
                    // Does nothing when the fragment is not attached and activity is null.
                    activity?.onBackPressed()
                }
            }
        }
    }
}
