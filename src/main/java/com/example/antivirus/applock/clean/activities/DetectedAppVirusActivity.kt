package com.example.antivirus.applock.clean.activities

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.antivirus.ui.AppVirusClickListener
import com.antivirusmaster.oneboostcleaner.R

/**
 * Real-time alert: an app that was just installed or updated is infected. Shows the app (extra
 * PACKET_NAME_KEY) with "close" and "stop app".
 */
class DetectedAppVirusActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detected_app_virus)
        val packageName = intent.getStringExtra(PACKET_NAME_KEY)
        try {
            val appInfo = packageManager.getApplicationInfo(packageName.orEmpty(), 0)
            findViewById<TextView>(R.id.detected_app_virus_name_txt).text = packageManager.getApplicationLabel(appInfo)
            findViewById<ImageView>(R.id.detected_app_virus_icon_img).setImageDrawable(packageManager.getApplicationIcon(appInfo))
        } catch (e: PackageManager.NameNotFoundException) {
            // Removed in the meantime: nothing left to report.
            finish()
            return
        }
        findViewById<TextView>(R.id.detected_app_virus_close_btn).setOnClickListener(AppVirusClickListener(this, 0))
        findViewById<TextView>(R.id.detected_app_virus_stop_btn).setOnClickListener(AppVirusClickListener(this, 1))
    }

    companion object {
        const val PACKET_NAME_KEY = "PACKET_NAME_KEY"

        fun start(context: Context, packageName: String) {
            context.startActivity(
                Intent(context, DetectedAppVirusActivity::class.java)
                    .putExtra(PACKET_NAME_KEY, packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
