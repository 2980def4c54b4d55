/*
 * Feeds a RecyclerView of feature tiles, built from ActionButtonMainModel rows, through the
 * ListAdAdapter base, which also places one native ad slot among them. getNonAdViewType sorts each
 * row into header, fan page, plain or clickable, using its type and name. createItemViewHolder
 * inflates the matching layout and holder for that view type. bindItemViewHolder then fills in
 * header text, or styles a tile with a corner-shaped background, a fixed height and elevation.
 * Only clickable tiles load an icon, show the red dot and pass taps, as a FeatureType, to the
 * FeatureClickListener given at construction.
 */
package com.example.antivirus.applock.clean.functions.main.adapter

import ad.video.AdError2
import ads.Slot
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ads.interstitial.AdsUtils
import com.bumptech.glide.Glide
import app.databinding2.AppCompatTextBinding
import app.databinding2.MainItemBinding2
import app.databinding2.TitleBaseBinding2
import app.features.ActionButtonMainModel
import app.features.FeatureType
import app.viewholder2.ActionViewHolder
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.MyApplication
import com.garterix.ads.mediation.inhouse.templates.recycler.ListAdAdapter
import ads.views.NativeAdViews

/**
 * itemHeight is the pixel height set on every clickable and plain tile when it is bound; listener
 * gets taps from clickable tiles only.
 */
class AdapterFeatures(
    val itemHeight: Int,
    val listener: FeatureClickListener
) : ListAdAdapter<ActionButtonMainModel, RecyclerView.ViewHolder>(DiffCallback()) {
    /**
     * Both bindings are reassigned each time createItemViewHolder inflates a layout, so they hold
     * only the most recent header and tile; every holder keeps its own binding.
     */
    lateinit var bindingHeader: TitleBaseBinding2
    lateinit var bindingNormal: MainItemBinding2
    override fun createHelper(): AdError2 = AdError2("YOUR_AD_UNIT_ID")

    /**
     * Returns one slot that pairs the holder layout with a native ad view builder configured by
     * AdsUtils, with its index set to 7. It needs the application context and throws a
     * NullPointerException if MyApplication has none yet; the incoming list is not read.
     */
    override fun convertToAdItems(list: List<ActionButtonMainModel>): List<Slot> {
        val context: Context = MyApplication.getAppContext()!!
        val slot = Slot(
            R.layout.native_feature_holder,
            AdsUtils.configureNativeBuilder(NativeAdViews.Builder(context, R.layout.native_feature_item)),
            Int.MAX_VALUE
        )
        slot.index = 7
        return listOf(slot)
    }

    // View types: 1 header, 2 fan page, -1 item without a name, UNSET any other item
    override fun getNonAdViewType(position: Int): Int {
        // Reference equality on enum constants works like ==. The empty-name test comes last, so a
        // header or fan-page row with an empty name still gets 1 or 2.
        return if (getItem(position).type === AdapterItemType.HEADER) {
            1
        } else if (getItem(position).type === AdapterItemType.FANPAGE) {
            2
        } else if (getItem(position).nameAction.length == 0) {
            -1
        } else UNSET
    }

    /**
     * Each holder class has its own branch. Holders of any other class, such as the fan-page
     * ActionViewHolder, are left as they were inflated.
     */
    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ClickableItemHolder) {
            val model = getItemAt(this, position)
            (holder as ClickableItemHolder).binding.root.layoutParams.height = holder.height
            val relativeLayout: RelativeLayout =
                (holder as ClickableItemHolder).binding.rootLayout
            // Converts 4 dp to pixels: densityDpi 480 gives 4 * 480 / 160 = 12 px of elevation.
            val scale = relativeLayout.context.resources.displayMetrics.densityDpi
            relativeLayout.elevation = 4 * scale.toFloat() / 160
            // Each corner variant picks the drawable that rounds the corners or side it names;
            // NORMAL and any other type, HEADER included, get a plain white fill.
            when (model!!.type) {
                AdapterItemType.NORMAL_TOP_LEFT -> relativeLayout.setBackgroundResource(R.drawable.features_item_rounded_corners_top_left)
                AdapterItemType.NORMAL_TOP_RIGHT -> relativeLayout.setBackgroundResource(R.drawable.features_item_rounded_corners_top_right)
                AdapterItemType.NORMAL_BOTTOM_LEFT -> relativeLayout.setBackgroundResource(R.drawable.features_item_rounded_corners_bottom_left)
                AdapterItemType.NORMAL_BOTTOM_RIGHT -> relativeLayout.setBackgroundResource(R.drawable.features_item_rounded_corners_bottom_right)
                AdapterItemType.NORMAL_LEFT -> relativeLayout.setBackgroundResource(R.drawable.features_item_rounded_corners_left)
                AdapterItemType.NORMAL_RIGHT -> relativeLayout.setBackgroundResource(R.drawable.features_item_rounded_corners_right)
                AdapterItemType.NORMAL -> relativeLayout.setBackgroundColor(Color.WHITE)
                else -> relativeLayout.setBackgroundColor(Color.WHITE)
            }
            // Glide loads the icon by resource id without the memory cache, so each bind decodes
            // it again and center-crops it into the tile image.
            Glide.with((holder as ClickableItemHolder).itemView)
                .load(model.resIcon)
                .skipMemoryCache(true).centerCrop()
                .into((holder as ClickableItemHolder).binding.mainItemImg)
            // The VPN entry ignores nameAction and shows a fixed label. "(AD)" starts at index 9,
            // so the red span runs from 9 to 13 and covers the last four characters.
            if (model.typeAction === FeatureType.VPN_FREE) {
                val spannable = SpannableString("VPN Free (AD)")
                spannable.setSpan(
                    ForegroundColorSpan(Color.RED),
                    "VPN Free (AD)".indexOf("(AD)"),
                    "VPN Free (AD)".indexOf("(AD)") + 4,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                (holder as ClickableItemHolder).binding.mainItemText.text = spannable
            } else {
                (holder as ClickableItemHolder).binding.mainItemText.text = model.nameAction
            }
            // Visibility is set both ways because a recycled holder may still show the dot from an
            // earlier row.
            if (model.isReddot) {
                (holder as ClickableItemHolder).binding.mainItemRedDot.visibility =
                    View.VISIBLE
            } else {
                (holder as ClickableItemHolder).binding.mainItemRedDot.visibility =
                    View.GONE
            }
            (holder as ClickableItemHolder).binding.btnView.setOnClickListener {
                // The lambda captures the model bound now, so a tap reports the typeAction of
                // whichever row this holder last showed.
                listener.onFeatureClick(model.typeAction)
            }
        }
        if (holder is HeaderHolder) {
            val model = getItemAt(this, position)
            (holder as HeaderHolder).binding.text.text = model!!.headerName
        }
        // Rows with an empty name reuse the tile layout and background, but get no icon, no text
        // and no click listener, and their button is made transparent.
        if (holder is PlainItemHolder) {
            val model = getItemAt(this, position)
            (holder as PlainItemHolder).binding.root.layoutParams.height = holder.height
            val relativeLayout: RelativeLayout = (holder as PlainItemHolder).binding.rootLayout
            val scale = relativeLayout.context.resources.displayMetrics.densityDpi
            relativeLayout.elevation = 4 * scale.toFloat() / 160
            when (model!!.type) {
                AdapterItemType.NORMAL_TOP_LEFT -> relativeLayout.setBackgroundResource(R.drawable.features_item_rounded_corners_top_left)
                AdapterItemType.NORMAL_TOP_RIGHT -> relativeLayout.setBackgroundResource(R.drawable.features_item_rounded_corners_top_right)
                AdapterItemType.NORMAL_BOTTOM_LEFT -> relativeLayout.setBackgroundResource(R.drawable.features_item_rounded_corners_bottom_left)
                AdapterItemType.NORMAL_BOTTOM_RIGHT -> relativeLayout.setBackgroundResource(R.drawable.features_item_rounded_corners_bottom_right)
                AdapterItemType.NORMAL_RIGHT -> relativeLayout.setBackgroundResource(R.drawable.features_item_rounded_corners_right)
                AdapterItemType.NORMAL_LEFT -> relativeLayout.setBackgroundResource(R.drawable.features_item_rounded_corners_left)
                AdapterItemType.NORMAL -> relativeLayout.setBackgroundColor(Color.WHITE)
                else -> relativeLayout.setBackgroundColor(Color.WHITE)
            }
            (holder as PlainItemHolder).binding.btnView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // viewType comes from getNonAdViewType: 1 is a header, 2 a fan page and -1 a plain tile;
        // any other value, UNSET included, becomes a clickable tile.
        if (viewType == 1) {
            bindingHeader = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.features_header_item,
                parent,
                false
            )
            viewHolder = HeaderHolder(bindingHeader)
        } else if (viewType == 2) {
            val binding: AppCompatTextBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.common_fanpage_item,
                parent,
                false
            )
            // Returns at once instead of going through viewHolder.
            return ActionViewHolder(binding)
        } else {
            bindingNormal = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.features_normal_item,
                parent,
                false
            )
            viewHolder = if (viewType == -1) {
                PlainItemHolder(bindingNormal, itemHeight)
            } else {
                ClickableItemHolder(bindingNormal, itemHeight)
            }
        }
        return viewHolder
    }

    /**
     * Used for rows that have a name. It is the only holder that gets an icon, text, a red dot and
     * a click listener.
     */
    inner class ClickableItemHolder(binding: MainItemBinding2, itemHeight: Int) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: MainItemBinding2
        val height: Int

        init {
            this.binding = binding
            height = itemHeight
        }
    }

    /**
     * Has the same fields as ClickableItemHolder; the separate class is what lets
     * bindItemViewHolder tell empty-name rows apart.
     */
    inner class PlainItemHolder(binding: MainItemBinding2, itemHeight: Int) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: MainItemBinding2
        val height: Int

        init {
            this.binding = binding
            height = itemHeight
        }
    }

    inner class HeaderHolder(val binding: TitleBaseBinding2) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Receives the tapped tile's FeatureType; the parameter is nullable and gets the model's value
     * as it is.
     */
    interface FeatureClickListener {
        fun onFeatureClick(feature: FeatureType?)
    }

    /**
     * Rows are matched by nameAction alone, so same-named items count as one; contents compare
     * every field, red dot and icon included.
     */
    class DiffCallback : DiffUtil.ItemCallback<ActionButtonMainModel>() {
        override fun areItemsTheSame(
            oldItem: ActionButtonMainModel,
            newItem: ActionButtonMainModel
        ): Boolean {
            return oldItem.nameAction == newItem.nameAction
        }

        override fun areContentsTheSame(
            oldItem: ActionButtonMainModel,
            newItem: ActionButtonMainModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        /**
         * View type for clickable tiles. It must differ from 1, 2 and -1, or createItemViewHolder
         * would build a different holder.
         */
        const val UNSET = 0
        /**
         * Plain forwarder to getItem at the given adapter position.
         */
        private fun getItemAt(
            adapterFeatures: AdapterFeatures,
            position: Int
        ): ActionButtonMainModel {
            return adapterFeatures.getItem(position)
        }
    }
}
