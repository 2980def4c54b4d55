package app.lock.notification

import android.view.View
import com.example.antivirus.applock.clean.functions.drarotor.adapter.DraroTorInfoAdapter

/** Taps on a held notification's row: kind 0 (the row) opens it, kind 1 (its checkbox) checks or unchecks it. */
class ItemClickListener(
    private val holder: DraroTorInfoAdapter.ItemViewHolder,
    private val adapter: DraroTorInfoAdapter,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val item = holder.item ?: return
        if (kind == 0) adapter.listener.onAppSelected(item) else adapter.listener.onAppRemoved(item)
    }
}
