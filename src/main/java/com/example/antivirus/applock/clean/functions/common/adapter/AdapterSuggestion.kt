package com.example.antivirus.applock.clean.functions.common.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ad.video.AdError2
import ads.Slot
import ads.interstitial.AdsUtils
import app.model.SuggestionUiModel
import com.antivirusmaster.oneboostcleaner.R
import com.garterix.ads.mediation.inhouse.templates.recycler.ListAdAdapter

/**
 * The done screen's suggestion cards (with the list's native-ad slots); a tap on a card or its
 * action button hands the card to the listener.
 */
class AdapterSuggestion(private val activity: Activity, private val listener: ItemClickListener) :
    ListAdAdapter<SuggestionUiModel, AdapterSuggestion.SuggestionViewHolder>(object : DiffUtil.ItemCallback<SuggestionUiModel>() {
        override fun areItemsTheSame(oldItem: SuggestionUiModel, newItem: SuggestionUiModel) = oldItem.classId == newItem.classId
        override fun areContentsTheSame(oldItem: SuggestionUiModel, newItem: SuggestionUiModel) = oldItem == newItem
    }) {

    interface ItemClickListener {
        fun onItemClick(item: SuggestionUiModel)
    }

    override fun createHelper(): AdError2 = AdsUtils.createNativeAdRequest()

    override fun convertToAdItems(items: List<SuggestionUiModel>): List<Slot> = AdsUtils.createNativeAdItems(activity)

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int) =
        SuggestionViewHolder(LayoutInflater.from(activity).inflate(R.layout.suggestion_item_layout, parent, false))

    override fun bindItemViewHolder(holder: SuggestionViewHolder, idx: Int) {
        val item = getItem(idx)
        holder.icon.setImageResource(item.iconRes)
        holder.title.text = item.className
        holder.description.text = item.actionDes
        holder.action.text = item.actionName
        val click = View.OnClickListener { listener.onItemClick(item) }
        holder.itemView.setOnClickListener(click)
        holder.action.setOnClickListener(click)
    }

    class SuggestionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.suggestion_item_icon)
        val title: TextView = view.findViewById(R.id.suggestion_item_title)
        val description: TextView = view.findViewById(R.id.suggestion_item_description)
        val action: TextView = view.findViewById(R.id.suggestion_item_action)
    }
}
