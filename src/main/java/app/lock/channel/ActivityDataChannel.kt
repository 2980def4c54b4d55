/*
 * Passes activity events and response objects between screens through two LiveData fields, always
 * setting their values on the main thread through a shared MainScope.
 */
package app.lock.channel

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object ActivityDataChannel {
    val events = MutableLiveData<ActivityEvent?>()
    val rawResponses = MutableLiveData<ChannelResponse?>()
    val scope = MainScope()
    fun sendRequest(event: ActivityEvent) {
        scope.launch {
            // Emit once, then reset so the event is not delivered again to new observers
            events.value = event
            events.value = null
        }
    }
    fun postResponse(response:ChannelResponse){
        // setValue must run on the main thread, so calls from other threads are moved onto it with
        // a coroutine.
        if (Looper.myLooper()==Looper.getMainLooper()){
            rawResponses.value = response
        }else{
            scope.launch {
                rawResponses.value = response
            }
        }
    }
}
