/*
 * Holder for a settings section header, keeping its binding and owning adapter.
 */
package settings

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TitleBindingBase

class SettingHeaderViewHolder(
    val binding: TitleBindingBase,
    val adapter: SettingsAdapter
) : RecyclerView.ViewHolder(binding.root)
