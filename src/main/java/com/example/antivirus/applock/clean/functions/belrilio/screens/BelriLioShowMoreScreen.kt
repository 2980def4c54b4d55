/*
 * Lists the risky apps held in the shared view model's mutableRiskViewItems, with a header row
 * that carries a three-state check for the whole list. Each check change builds a new list and
 * writes it back to the LiveData; the observer then submits that list to the adapter, so the view
 * model's list is the only source of the rows. Tapping an item opens a detail dialog, the subtitle
 * skips the listed items, and an action request is sent to the repository. Setup is split:
 * observers are registered in onViewCreated, while the adapter and click listeners are created in
 * onActivityCreated, before any LiveData value is delivered.
 */
package com.example.antivirus.applock.clean.functions.belrilio.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.antivirus.risk.RiskViewItem
import app.databinding2.TallaRixBinding
import app.model.RiskItem
import app.scan.ui.RiskActionListener
import app.scan.ui.RiskItemAdapter
import app.belrilio.screen.BaseBelriLioFragment
import app.belrilio.screen.ShowMoreBackgroundObserver
import app.belrilio.screen.ShowMoreScrollListener
import app.belrilio.screen.ShowMoreSkipAppsObserver
import app.belrilio.viewmodels.SkipRiskItemsAction
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.functions.belrilio.CheckState as CheckType
import scanner.dialog.RiskDetailDialog
import scanner.dialog.RiskDetailListener
import kotlinx.coroutines.launch

class BelriLioShowMoreScreen : BaseBelriLioFragment(),
    View.OnClickListener,
    RiskActionListener,
    RiskDetailListener {
    /**
     * Set in onCreateView; it is not reset in onDestroyView.
     */
    lateinit var binding: TallaRixBinding
    /**
     * Assigned in onActivityCreated. The submitList observer reads it only when LiveData delivers,
     * which happens once the view lifecycle starts, after that assignment.
     */
    lateinit var adapter: RiskItemAdapter
    var headerOffset = 0f
    var translationOffset = 0f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.belrilio_show_more, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.actionIcon.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
        adapter = RiskItemAdapter(listener = this)

        binding.itemList.apply {
            // Looks up the platform status bar height resource; getIdentifier returns 0 when it is
            // missing, and the height then falls back to 0.
            val statusbarResourceId =
                resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusbarHeight = when {
                statusbarResourceId > 0 -> resources.getDimensionPixelSize(
                    statusbarResourceId
                )
                else -> 0
            }
            // The space left under the action bar and status bar inside the fixed header; for
            // example, a 200px header, a 56px action bar and a 24px status bar give 120px, used as
            // the list's top padding.
            headerOffset =
                resources.getDimension(R.dimen.header_bar_not_scrollable) - resources.getDimension(
                    R.dimen.action_bar_size
                ) - statusbarHeight
            layoutManager = LinearLayoutManager(activity)
            adapter = this@BelriLioShowMoreScreen.adapter

            //set padding top of list
            setPadding(paddingLeft, headerOffset.toInt(), paddingRight, paddingBottom)

            //set divider start position
            binding.divider.translationY = translationOffset
            // The scroll listener receives the fragment so it can react to the list's scroll
            // position.
            addOnScrollListener(ShowMoreScrollListener(this@BelriLioShowMoreScreen))
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.buttonBackground.observe(
            viewLifecycleOwner,
            ShowMoreBackgroundObserver(this)
        )

        viewModel.mutableRiskViewItems.observe(viewLifecycleOwner) { adapter.submitList(it) }

        // The title shows the active count followed by the localized risk-app label.
        viewModel.activeRiskCount.observe(viewLifecycleOwner) { count ->
            binding.titleText.text = "$count " + getString(R.string.risk_app)
        }

        viewModel.selectedRiskCount.observe(
            viewLifecycleOwner,
            ShowMoreSkipAppsObserver(this)
        )
    }

    override fun onClick(v: View?) {
        // Compares by view identity, so only the two views registered in onActivityCreated are
        // handled.
        when (v) {
            binding.actionIcon -> requireActivity().onBackPressed()
            binding.subtitleText -> {
                val restrictedApps = viewModel.mutableRiskViewItems.value
                restrictedApps?.let {
                    // Runs in viewModelScope, so the skip goes on after this screen closes. It
                    // works on the list as it was when clicked, and nothing happens if the list is
                    // null.
                    viewModel.viewModelScope.launch { SkipRiskItemsAction(it, viewModel).invoke() }
                }
            }
        }
    }

    override fun onItemClicked(item: RiskViewItem) {
        val riskDetailDialog = RiskDetailDialog(item.riskItem!!, this)
        // Any open detail dialog found by its tag is dismissed first, so only one is shown at a
        // time.
        requireActivity().supportFragmentManager.apply {
            val dialogFragment =
                findFragmentByTag(RiskDetailDialog::class.java.simpleName) as DialogFragment?
            dialogFragment?.dismiss()
        }
        riskDetailDialog.show(
            requireActivity().supportFragmentManager,
            RiskDetailDialog::class.simpleName
        )
    }

    /**
     * Clicking the header sets or clears all items; clicking an item flips it and recomputes the
     * header state. Nothing happens while the list is null.
     */
    override fun onCheckChanged(item: RiskViewItem) {
        viewModel.mutableRiskViewItems.value?.let {
            if (item.isHeader) {
                //update header only
                val listUpdate = arrayListOf<RiskViewItem>()
                when (item.checkType) {
                    CheckType.NO_CHECK, null -> {
                        // NO_CHECK, null and SOME all request ALL_CHECK from updateRiskViewItems,
                        // which gets the empty listUpdate and the current list. Whatever
                        // listUpdate holds afterwards becomes the new list at the assignment
                        // below.
                        viewModel.updateRiskViewItems(listUpdate, it, CheckType.ALL_CHECK)
                    }
                    CheckType.SOME -> {
                        viewModel.updateRiskViewItems(listUpdate, it, CheckType.ALL_CHECK)
                    }
                    CheckType.ALL_CHECK -> {
                        // From ALL_CHECK, every item is unchecked and the header set to NO_CHECK;
                        // for example, [header ALL, A on, B on] becomes [header NO_CHECK, A off, B
                        // off].
                        it.forEach { riskViewItem ->
                            if (!riskViewItem.isHeader) {
                                if (riskViewItem.isCheck) {
                                    listUpdate.add(
                                        riskViewItem.copy(
                                            isCheck = false
                                        )
                                    )
                                } else {
                                    listUpdate.add(riskViewItem)
                                }
                            } else {
                                listUpdate.add(
                                    riskViewItem.copy(
                                        checkType = CheckType.NO_CHECK
                                    )
                                )
                            }
                        }
                    }
                }
                // A new list instance is published, so observers receive it and the adapter is
                // given the new list.
                viewModel.mutableRiskViewItems.value = listUpdate
            } else {
                //if change list => update position header
                val itemUpdate = item.copy(
                    isCheck = !item.isCheck
                )
                // Treats index 0 as the header row.
                val headerRiskDetailItem = it[0].copy()
                val listUpdate = ArrayList(it)
                // indexOf finds the first element equal to the clicked item and puts the flipped
                // copy in its place.
                listUpdate[it.indexOf(item)] = itemUpdate
                // Headers count as checked, so only items decide the result. With 3 items, all
                // checked gives ALL_CHECK, one or two gives SOME, and none gives NO_CHECK; a list
                // with no items gives ALL_CHECK.
                val isAllCheck = listUpdate.all { riskViewItem ->
                    riskViewItem.isHeader || riskViewItem.isCheck
                }
                headerRiskDetailItem.checkType = if (isAllCheck) {
                    CheckType.ALL_CHECK
                } else {
                    val containSome =
                        listUpdate.any { riskViewItem -> !riskViewItem.isHeader && riskViewItem.isCheck }
                    if (containSome) {
                        CheckType.SOME
                    } else {
                        CheckType.NO_CHECK
                    }
                }
                listUpdate[0] = headerRiskDetailItem.copy()
                viewModel.mutableRiskViewItems.value = listUpdate
            }
        }
    }

    override fun onRiskActionRequested(riskItem: RiskItem) {
        getBaseActivity()?.apply {
            this@BelriLioShowMoreScreen.lifecycleScope.launchWhenStarted {
                // Runs once this fragment is at least started and only when getBaseActivity
                // returns an activity; the activity and the risk item are passed to checkActivity.
                viewModel.getRepository().checkActivity(this@apply, riskItem)
            }
        }
    }
}
