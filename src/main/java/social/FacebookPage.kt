package social

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the fan page in the Facebook app when it is installed, else on the web. */
fun openFacebookPage(context: Context) {
    try {
        context.packageManager.getPackageInfo("com.facebook.katana", 0)
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000000")))
    } catch (ignored: Exception) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage")))
    }
}
