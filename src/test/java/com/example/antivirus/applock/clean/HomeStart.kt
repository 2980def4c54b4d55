package com.example.antivirus.applock.clean

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.antivirusmaster.oneboostcleaner.R
import com.example.antivirus.applock.clean.activities.MainActivity
import com.example.antivirus.applock.clean.functions.suggestion.SuggestionActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import sdk.core.idleUntil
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

/** The first text view under [view] that shows [text]. */
fun findText(view: View, text: String): View? {
    if (view is TextView && view.text.toString() == text) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
    return null
}

/** The home page's feature grid cell labelled [label] (the cell's click goes to the label's btn_view parent). */
fun gridCell(main: MainActivity, label: String): View {
    main.findViewById<View>(R.id.main_home_btn).performClick()
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    val pager = main.findViewById<View>(R.id.main_viewpager)
    pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    pager.layout(0, 0, 1080, 1920)
    return findText(pager.findViewById<RecyclerView>(R.id.features_rv), label)!!.parent as View
}

/** The done screen a feature opens with [code], and its suggestion card titled [title] (the list laid out tall enough to show it). */
fun doneScreenCard(code: Int, title: String): Pair<SuggestionActivity, View> {
    val intent = Intent().setClassName(RuntimeEnvironment.getApplication(), SuggestionActivity::class.java.name).putExtra("ACTION_RESOLVING_DONE_KEY", code)
    val done = Robolectric.buildActivity(SuggestionActivity::class.java, intent).setup().get()
    val decor = done.window.decorView
    var card: View? = null
    idleUntil {
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 4000)
        card = findText(decor, title)
        card != null
    }
    while (card!!.parent !is RecyclerView) card = card!!.parent as View
    return Pair(done, card!!)
}
