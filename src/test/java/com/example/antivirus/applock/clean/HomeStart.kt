package com.example.antivirus.applock.clean

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.activities.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** MainActivity as the splash starts it: START, then SKIP on the first run's accessibility disclosure, reach the home. */
fun startHome(): MainActivity {
    val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
    main.findViewById<View>(R.id.start_view).performClick()
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
    main.findViewById<View>(R.id.cancel_button).performClick()
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    val host = main.supportFragmentManager.findFragmentById(R.id.main_host_fragment) as NavHostFragment
    assertEquals(R.id.main_screen, host.navController.currentDestination!!.id)
    return main
}
