package scanview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScanViewTest {

    @Test
    fun theHomeScanViewTurnsItsRingsWhileShownAndHoldsThemWhileHidden() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // As HomeFragment creates it.
        val scanView = ScanView(activity)
        activity.setContentView(scanView)
        scanView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        scanView.layout(0, 0, 400, 400)
        scanView.visibility = View.VISIBLE

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val turned = scanView.outerRotation
        assertNotEquals(0f, turned)
        assertNotEquals(0f, scanView.middleRotation)
        scanView.draw(Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)))

        scanView.visibility = View.INVISIBLE
        val held = scanView.outerRotation
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(held, scanView.outerRotation)
    }
}
