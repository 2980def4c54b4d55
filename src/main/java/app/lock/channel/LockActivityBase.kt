package app.lock.channel

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.junk.ObserverCallback

abstract class LockActivityBase: AppCompatActivity() {
    private val observer = ObserverCallback(this)
    /**
     * Final so subclasses cannot skip observer registration; their setup goes in onChannelReady,
     * which runs after observing starts.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityDataChannel.events.observe(this, observer)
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
