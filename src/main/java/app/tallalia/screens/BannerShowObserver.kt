package app.tallalia.screens

import androidx.lifecycle.Observer
import app.permission.UsageAccessRequest
import com.example.antivirus.applock.clean.functions.tallalia.screens.TallaLiaResultScreen

class BannerShowObserver(private val screen: TallaLiaResultScreen) : Observer<Boolean> {

    override fun onChanged(ableToShow: Boolean) {
        // Only true requests usage access, with screen.usageAccessRequest handed over for the
        // request.
        if (ableToShow) UsageAccessRequest.UsageAccessHelper.requestUsageAccess(screen.usageAccessRequest)
    }
}
