/*
 * Holder for a settings row with a description and a switch, keeping its binding and the adapter
 * it reads rows from.
 */
package settings

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SwitchItemBaseBinding

class SettingItemViewHolder(
        val binding: SwitchItemBaseBinding,
        val adapter: SettingsAdapter
): RecyclerView.ViewHolder(binding.root){
    companion object{
        const val VIEW_TYPE = 0
    }
}
