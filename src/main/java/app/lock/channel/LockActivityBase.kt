package app.lock.channel

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.antivirusmaster.oneboostcleaner.R

abstract class LockActivityBase: AppCompatActivity() {
    private val observer = androidx.lifecycle.Observer<ActivityEvent?> { event ->
        // Only a MAIN_ACTIVITY screen event closes this activity; other events are ignored.
        if (event is ScreenEvent && event.screen == ScreenTarget.MAIN_ACTIVITY) {
            finish()
            overridePendingTransition(R.anim.anim_fast_fade_in, R.anim.anim_fast_fade_out)
        }
    }
    /**
     * Final so subclasses cannot skip observer registration; their setup goes in onChannelReady,
     * which runs after observing starts. The observer stays active while the activity is stopped,
     * since the channel resets each event at once; onDestroy removes it.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityDataChannel.events.observeForever(observer)
        onChannelReady()
    }
    abstract fun onChannelReady()
    override fun onDestroy() {
        super.onDestroy()
        ActivityDataChannel.events.removeObserver(observer)
    }
    companion object{
        const val DEFAULT_VALUE = 0
    }
}
