/*
 * Feeds a RecyclerView of scan results that mixes two kinds of card with the native ad slots
 * handled by the ListAdAdapter base. An item whose type is ThreatType.RISK gets a grouped card
 * showing up to three risky apps. Any other item gets a single-app card with its name, threat
 * name, modified date and icon. Both view holders pass taps on to the Listener given at
 * construction, so the host decides what each button does.
 */
package com.example.antivirus.applock.clean.functions.belrilio.adapter

import ad.video.AdError2
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.antivirusmaster.oneboostcleaner.R
import com.bumptech.glide.Glide
import com.example.antivirus.applock.clean.ThreatType
import com.garterix.ads.mediation.inhouse.templates.recycler.ListAdAdapter
import app.databinding2.BaseAppCardsBinding
import app.databinding2.BaseAppInfoCardBinding as VirusItemBinding
import app.diff.callback.ItemDiffCallback
import app.apklist.GlideLoader
import ads.Slot as NativeAdSlot
import ads.interstitial.AdsUtils
import ads.views.NativeAdViews
import app.antivirus.risk.MaliciousAppItem
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The unchecked cast narrows ItemDiffCallback(3) to MaliciousAppItem; the suppression silences
 * that warning.
 */
@Suppress("UNCHECKED_CAST")
class VirusResultScannerAdapter(
                         var context: Context,
                         var listener: Listener
) : ListAdAdapter<MaliciousAppItem, RecyclerView.ViewHolder>(
    ItemDiffCallback(3) as DiffUtil.ItemCallback<MaliciousAppItem>
) {

    /**
     * View type id for grouped risk cards; every other item row uses 0.
     */
    val riskViewType = 101

    /**
     * Only item rows are classified here, by ThreatType; ad rows are typed by the base class.
     */
    override fun getNonAdViewType(position: Int): Int {
        val item = getItem(position)
        return if (item.type == ThreatType.RISK) {
            riskViewType
        } else 0
    }

    override fun createHelper() = AdError2("YOUR_AD_UNIT_ID")

    // Native ad placements shown inside the result list
    override fun convertToAdItems(list: List<MaliciousAppItem>?): List<NativeAdSlot> {
        // Exactly one slot is returned, with index set to 1, whatever list holds.
        val slot = NativeAdSlot(
            R.layout.native_scan_result_big_holder,
            AdsUtils.configureNativeBuilder(NativeAdViews.Builder(context, R.layout.native_scan_result_big_item)),
            Int.MAX_VALUE
        )
        slot.index = 1
        return listOf(slot)
    }

    /**
     * Callbacks to the host; the adapter itself takes no action when a card is tapped.
     */
    interface Listener {
        fun onUninstallAppClicked(item: MaliciousAppItem)
        fun onItemMoreClicked(item: MaliciousAppItem, x: Int, y: Int)

        fun onShowMoreClicked()
        fun onSkipAllClicked()
    }


    /**
     * Acts as its own click listener for the card body and the more button. item is set during
     * binding, so onClick knows which result was tapped.
     */
    inner class VirusViewHolder(val binding: VirusItemBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        var item: MaliciousAppItem? = null

        override fun onClick(v: View?) {
            if (v == binding.layoutItem) {
                // A holder whose item was never bound ignores the tap.
                val item = this.item ?: return
                listener.onUninstallAppClicked(item)
            } else if (v == binding.btnMore) {
                val item = this.item ?: return

                // getLocationInWindow fills index 0 with the button's x and index 1 with its y in
                // window coordinates, and both are handed to the listener.
                val position = intArrayOf(-1, -1)
                binding.btnMore.getLocationInWindow(position)

                val x = position[0]
                val y = position[1]

                listener.onItemMoreClicked(item, x, y)
            }
        }
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Risk items get the multi-app card. Everything else, view type 0, gets the single-app
        // card.
        return if(viewType == riskViewType){
            val mBinding: BaseAppCardsBinding = BaseAppCardsBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            RiskViewHolder(mBinding)
        }else{
            val mBinding: VirusItemBinding = VirusItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            VirusViewHolder(mBinding)
        }
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VirusViewHolder) {
            val item = getItem(position)
            // Assigned before the virusItem check, so the holder always tracks the item at its
            // current position.
            holder.item = item
            // An item without virusItem leaves the card's views and click listeners as they were.
            val virusItem = item.virusItem ?: return

            holder.binding.layoutItem.setOnClickListener(holder)
            holder.binding.btnMore.setOnClickListener(holder)

            holder.binding.tvAppName.text = virusItem.appEntity.name
            holder.binding.tvVirusName.text = virusItem.name
            // dateModifier goes to Date as milliseconds since the epoch and is shown day first, in
            // the device's default locale and time zone.
            holder.binding.tvDate.text = SimpleDateFormat("dd/MM/yyyy")
                .format(Date(virusItem.appEntity.dateModifier))

            // Glide is tied to the application context rather than to a view or activity
            // lifecycle.
            GlideLoader.loadWithPlaceholder(
                virusItem.appEntity.pkgName,
                Glide.with(context.applicationContext),
                R.drawable.junk_default_icon_app
            ).into(holder.binding.ivIcon)
        }
        if (holder is RiskViewHolder) {
            val item = getItem(position)
            // The grouped card needs listRiskItem; without it nothing is bound.
            val listRiskItem = item.listRiskItem ?: return
            holder.binding.btnRemove.setOnClickListener(holder)
            holder.binding.btnIgnore.setOnClickListener(holder)

            // All three slots are hidden first because holders are recycled. Each slot is shown
            // again only if the list reaches its index, so two apps show slots 1 and 2 and leave
            // slot 3 hidden.
            holder.binding.ivIcon1.visibility = View.GONE
            holder.binding.tvName1.visibility = View.GONE
            holder.binding.ivIcon2.visibility = View.GONE
            holder.binding.tvName2.visibility = View.GONE
            holder.binding.ivIcon3.visibility = View.GONE
            holder.binding.tvName3.visibility = View.GONE

            // Indexes 0 to 2 fill slots one to three. At index 3 the method returns, so any later
            // apps are not shown.
            for(i in listRiskItem.indices) {
                when (i) {
                    0 -> {
                        GlideLoader.loadWithPlaceholder(
                            listRiskItem[i].appEntity.pkgName,
                            Glide.with(context.applicationContext),
                            R.drawable.junk_default_icon_app
                        ).into(holder.binding.ivIcon1)
                        holder.binding.tvName1.text = (listRiskItem[i]).appEntity.name

                        holder.binding.ivIcon1.visibility = View.VISIBLE
                        holder.binding.tvName1.visibility = View.VISIBLE
                    }
                    1 -> {
                        GlideLoader.loadWithPlaceholder(
                            listRiskItem[i].appEntity.pkgName,
                            Glide.with(context.applicationContext),
                            R.drawable.junk_default_icon_app
                        ).into(holder.binding.ivIcon2)
                        holder.binding.tvName2.text = (listRiskItem[i]).appEntity.name
                        holder.binding.ivIcon2.visibility = View.VISIBLE
                        holder.binding.tvName2.visibility = View.VISIBLE
                    }
                    2 -> {
                        GlideLoader.loadWithPlaceholder(
                            listRiskItem[i].appEntity.pkgName,
                            Glide.with(context.applicationContext),
                            R.drawable.junk_default_icon_app
                        ).into(holder.binding.ivIcon3)
                        holder.binding.tvName3.text = (listRiskItem[i]).appEntity.name
                        holder.binding.ivIcon3.visibility = View.VISIBLE
                        holder.binding.tvName3.visibility = View.VISIBLE
                    }
                    else -> {
                        // Only the first three risky apps are shown
                        return
                    }
                }
            }
        }
    }


    /**
     * Keeps no item, because both buttons report group-level actions that take no arguments.
     */
    inner class RiskViewHolder(val binding: BaseAppCardsBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {


        override fun onClick(v: View?) {
            if(v == binding.btnRemove){
                listener.onShowMoreClicked()
            }else if(v == binding.btnIgnore){
                listener.onSkipAllClicked()
            }
        }
    }

    /**
     * Passes a copy, so later changes to the caller's list do not alter what the base class holds;
     * null stays null.
     */
    override fun submitList(list: List<MaliciousAppItem>?) {
        super.submitList(list?.let { ArrayList(it) })
    }
}
