// Cross-part stand-in (app lock): only what app/applock/password/LoginScreen.kt calls, until the ads
// part brings its own class into the build. Delete this file then.
package com.garterix.ads.mediation.adapter.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AdvertiserView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
