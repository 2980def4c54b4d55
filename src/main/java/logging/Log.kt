package logging

import android.util.Log

fun log(tag: String = "AntiSDK", message: String) {
    Log.d(tag, message)
}
