package com.example.antivirus.applock.clean.activities

import android.os.Bundle
import app.base.BaseActivity

/**
 * The one BaseActivity that may rotate (BaseActivity.isApkRemovalActivity). Nothing in the app
 * starts it or gives it content.
 */
class ApkRemovalActivity : BaseActivity() {
    override fun setupContent(savedInstanceState: Bundle?) {}
}
