/*
 * Shows the four-digit PIN pad of the login screen and sends each completed PIN to the parent
 * fragment. The parent's PasswordResult comes back through updateView, which sets the indicator
 * state and clears the digits. onCreateView links the pad to the layout's indicatorDots and the
 * listener. updateView does nothing once onDestroyView has cleared the binding, and onComplete
 * sends nothing unless the parent implements MessageListener.
 */
package app.applock.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.databinding.PinLockBaseBinding
import app.lock.channel.ViewCacheFragment
import app.scan.callbacks.MessageListener
import app.scan.callbacks.PasswordResult
import com.antivirusmaster.oneboostcleaner.R
import com.example.applocker.applockui.screens.ui.pin.PinLockView
import kotlinx.coroutines.delay

class PinLoginFragment : ViewCacheFragment() {
    private var binding: PinLockBaseBinding? = null

    /**
     * Delay before the CREATE and FALSE branches clear the pad, so their indicator state stays
     * visible for 600 ms.
     */
    private var delayMillis: Long = 600

    /**
     * In every branch blockClicked is false from the start of the reset until clearPin has run,
     * then true again. Only TRUE clears at once; the other two clear after delayMillis.
     */
    fun updateView(data: PasswordResult) {
        if (binding == null) return
        when (data) {
            PasswordResult.CREATE -> {
                binding!!.pinLockView.indicatorState = PinLockView.IndicatorState.CREATE
                binding!!.pinLockView.blockClicked = false
                // The coroutine runs in the fragment's lifecycleScope and is held while the
                // fragment is below STARTED, so the delayed clear happens only once it is started.
                lifecycleScope.launchWhenStarted {
                    delay(delayMillis)
                    binding!!.pinLockView.clearPin()
                    binding!!.pinLockView.blockClicked = true
                }
            }
            PasswordResult.TRUE -> {
                binding!!.pinLockView.indicatorState = PinLockView.IndicatorState.TRUE
                binding!!.pinLockView.blockClicked = false
                binding!!.pinLockView.clearPin()
                binding!!.pinLockView.blockClicked = true
            }
            PasswordResult.FALSE -> {
                binding!!.pinLockView.indicatorState = PinLockView.IndicatorState.FALSE
                binding!!.pinLockView.blockClicked = false
                lifecycleScope.launchWhenStarted {
                    delay(delayMillis)
                    binding!!.pinLockView.clearPin()
                    binding!!.pinLockView.blockClicked = true
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil
            .inflate(inflater, R.layout.applockui_pin_login_screen, container, false)
        binding!!.apply {
            // The pad and its dot row come from the same inflated login layout.
            pinLockView.indicatorDots = indicatorDots
            pinLockView.pinLockListener = pinListener
            pinLockView.pinLength = 4
            pinLockView.textColor = ContextCompat.getColor(requireContext(), R.color.color_white)
            indicatorDots.indicatorType = 0
        }
        return binding!!.root
    }

    /**
     * The listener exists from construction, before onCreateView attaches it. The entered PIN is
     * forwarded unchanged, so what the parent receives is exactly the string the pad reports.
     */
    private var pinListener = object : PinLockView.PinLockListener {
        override fun onComplete(pin: String) {
            val fragment = parentFragment
            if (fragment is MessageListener) {
                fragment.onMessage(pin)
            }
        }

        override fun onEmpty() {

        }

        override fun onPinChange(pinLength: Int, intermediatePin: String) {

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes later updateView calls return at their null check.
        binding = null
    }
}
