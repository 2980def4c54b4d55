package app.lock.notification

import android.view.View
import com.example.antivirus.applock.clean.functions.drarotor.adapter.DraroTorInfoAdapter

/** Taps on an app's header row: kind 0 (the row) opens or closes its group, kind 1 (its checkbox) checks or unchecks the whole group. */
class HeaderClickListener(
    private val holder: DraroTorInfoAdapter.HeaderViewHolder,
    private val adapter: DraroTorInfoAdapter,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val item = holder.item ?: return
        if (kind == 0) adapter.listener.onAppDeselected(item) else adapter.listener.onAppRemoved(item)
    }
}
