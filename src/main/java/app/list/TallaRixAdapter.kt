/*
 * Lists apps with checkboxes under an optional header row that holds a tri-state checkbox. The
 * first item counts as the header only when its appName is empty. Header rows show a fixed title
 * and an icon chosen from checkType. App rows show the package icon, the name and an icon chosen
 * from selected. Taps on the header checkbox or on an app row's container pass the bound
 * AppCheckItem to TallaRixItemListener, and the caller updates its state and resubmits or
 * notifies. A notification with any payload redraws only the checkbox icon.
 */
package app.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ads.toPackageProto
import app.applock.model.AppCheckItem
import com.example.antivirus.applock.clean.functions.belrilio.CheckState
import app.diff.ListDiffCallback
import com.antivirusmaster.oneboostcleaner.R
import com.bumptech.glide.Glide

class TallaRixAdapter : ListAdapter<AppCheckItem, RecyclerView.ViewHolder> {
    /**
     * View-type ids returned by getItemViewType and tested in onCreateViewHolder.
     */
    val headerViewType: Int = 101
    val normalViewType: Int = 102
    /**
     * Both lateinit fields are set in the constructor before the adapter can create or bind rows.
     */
    lateinit var context:Context
    lateinit var listener:TallaRixItemListener
    interface TallaRixItemListener {
        fun onItemClicked(item: AppCheckItem)
    }

    /**
     * ListDiffCallback(2) decides which items and contents changed when a new list is submitted.
     */
    constructor( context:Context, listener: TallaRixItemListener) : super(ListDiffCallback(2)) {
        this.context = context
        this.listener = listener
    }

    /**
     * Example: with the list [item with empty appName, "Maps"], position 0 gives 101 and position
     * 1 gives 102. If the first item has a name, every position gives 102.
     */
    override fun getItemViewType(position: Int): Int {

        // The first item is a header only when it has no app name
        if (currentList.size > 0 && currentList.get(0).appName.isEmpty() && position == 0) {
            return headerViewType
        }
        return normalViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header title comes from a string resource rather than the item, and the checkbox
        // icon maps the three CheckState values to some-checked, unchecked and checked.
        if (holder is TallaRixHeaderViewHolder) {
            val tallaRix: AppCheckItem = currentList[position]
            holder.item = tallaRix
            holder.title.text = this@TallaRixAdapter.context.resources.getString(R.string.running_apps)
            when(tallaRix.checkType){
                CheckState.SOME->{
                    holder.checkbox.setImageResource(R.drawable.checkbox_some_checked_icon)
                }
                CheckState.NO_CHECK->{
                    holder.checkbox.setImageResource(R.drawable.checkbox_unchecked_icon)
                }
                CheckState.ALL_CHECK->{
                    holder.checkbox.setImageResource(R.drawable.checkbox_checked_icon)
                }
            }
        }
        // A null appEntity falls back to an empty package name instead of throwing. Glide is tied
        // to the application context, so loads are not scoped to an activity's lifecycle.
        if(holder is TallaRixNormalViewHolder){
            val tallaRix: AppCheckItem = currentList[position]
            holder.item = tallaRix

            (Glide.with(this@TallaRixAdapter.context.applicationContext)
                .load((tallaRix.appEntity?.pkgName ?: "").toPackageProto()))
                .into(holder.icon)
            holder.name.text = tallaRix.appName
            if(tallaRix.selected){
                holder.checkbox.setImageResource(R.drawable.checkbox_checked_icon)
            }
            else{
                holder.checkbox.setImageResource(R.drawable.checkbox_unchecked_icon)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        var dataView: View
        // Any viewType other than the header id inflates a normal row.
        if (viewType == this@TallaRixAdapter.headerViewType) {
            dataView = LayoutInflater.from(this@TallaRixAdapter.context)
                .inflate(R.layout.tallarix_item_header_layout, parent, false)
            holder = TallaRixHeaderViewHolder(dataView)
        } else {
            dataView = LayoutInflater.from(this@TallaRixAdapter.context)
                .inflate(R.layout.tallarix_item_normal_layout, parent, false)
            holder = TallaRixNormalViewHolder(dataView)
        }
        return holder
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // An empty payload list means a full rebind, which super routes to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // The payload's content is never read: any non-empty payload refreshes only the checkbox
        // and the stored item.
        if (holder is TallaRixHeaderViewHolder) {

            when(getItem(position).checkType){
                CheckState.SOME->{
                    holder.checkbox.setImageResource(R.drawable.checkbox_some_checked_icon)
                }
                CheckState.NO_CHECK->{
                    holder.checkbox.setImageResource(R.drawable.checkbox_unchecked_icon)
                }
                CheckState.ALL_CHECK->{
                    holder.checkbox.setImageResource(R.drawable.checkbox_checked_icon)
                }
            }
            // Refreshing item keeps the click listener reporting the current data after a partial
            // rebind.
            holder.item = getItem(position)
        }
        if (holder is TallaRixNormalViewHolder) {
            if(getItem(position).selected){
                holder.checkbox.setImageResource(R.drawable.checkbox_checked_icon)
            }
            else{
                holder.checkbox.setImageResource(R.drawable.checkbox_unchecked_icon)
            }
            holder.item = getItem(position)
        }
    }

    inner class TallaRixHeaderViewHolder : RecyclerView.ViewHolder {

        val checkbox: ImageView
        val title: TextView
        /**
         * Stays null until the first bind, so a tap before then does nothing.
         */
        var item: AppCheckItem? = null

        constructor(itemView: View) : super(itemView) {
            checkbox = itemView.findViewById<ImageView>(R.id.cooler_item_header_selected_img)
            title = itemView.findViewById(R.id.cooler_item_header_txt)

            // In the header only the checkbox is tappable; the listener gets the header row.
            checkbox.setOnClickListener { item?.let { listener.onItemClicked(it) } }
        }
    }

    inner class TallaRixNormalViewHolder : RecyclerView.ViewHolder {
        val icon: ImageView
        val name: TextView
        val checkbox: ImageView
        val itemContainer: View
        var item: AppCheckItem? = null

        constructor(itemView: View) : super(itemView) {
            icon = itemView.findViewById<ImageView>(R.id.cooler_item_normal_img)
            name = itemView.findViewById(R.id.cooler_item_normal_name_app)
            checkbox = itemView.findViewById<ImageView>(R.id.cooler_item_normal_selected_img)
            itemContainer = itemView.findViewById<View>(R.id.cpu_item_view)
            // The container covers the row, so a tap on it toggles that app through the listener.
            itemContainer.setOnClickListener { item?.let { listener.onItemClicked(it) } }
        }
    }

}
