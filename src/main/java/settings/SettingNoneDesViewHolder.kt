/*
 * Holder for a settings row with a title and switch but no description, keeping its binding and
 * owning adapter.
 */
package settings

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.BaseToggleRowBinding

class SettingNoneDesViewHolder(
        val binding: BaseToggleRowBinding,
        val adapter: SettingsAdapter
): RecyclerView.ViewHolder(binding.root){
    companion object{
        const val VIEW_TYPE = 0
    }
}
