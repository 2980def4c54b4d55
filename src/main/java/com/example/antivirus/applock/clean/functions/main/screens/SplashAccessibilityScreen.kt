/*
 * Shows the accessibility-permission explanation screen. It hides the title, wires three text
 * views to AccessibilityClickListener with indices 0, 1 and 2, and builds a disclosure sentence
 * whose trailing policy name is a tappable link. The footer text is formatted with the app name.
 * Views are set up in onViewCreated, which relies on onCreateView having filled the binding;
 * onDestroyView releases it.
 */
package com.example.antivirus.applock.clean.functions.main.screens

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseFragment
import app.databinding2.StatsCardBinding
import app.home.AccessibilityClickListener
import com.antivirusmaster.oneboostcleaner.R

class SplashAccessibilityScreen : BaseFragment() {
    private var binding: StatsCardBinding? = null
    private val fragmentViews: MutableMap<Int, View?> = LinkedHashMap<Int, View?>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.accessibility_permission_screen,
            container,
            false
        )
        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        this.clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.titleText.setVisibility(View.GONE)
        binding!!.valueText.setOnClickListener(AccessibilityClickListener(this, 0))
        binding!!.labelText.setOnClickListener(AccessibilityClickListener(this, 1))
        binding!!.captionText.setOnClickListener(AccessibilityClickListener(this, 2))

        val builder = SpannableStringBuilder()

        val str1 = getString(R.string.our_app_fully_complies_with_the_terms_of_disclosure)
        builder.append(str1)

        val str2 = getString(R.string.google_play_user_data_policy)
        // The text is str1, one space, then str2, so the span starts at str1.length + 1 and ends
        // at the total length. A 10-character str1 and a 5-character str2 give a span from 11 to
        // 16.
        builder.append(" ").append(str2)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                // Does nothing when no base activity is attached. A failed launch, such as no app
                // able to handle the view intent, is only printed.
                getBaseActivity()?.let {
                    try {
                        it.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(
                                    "https://support.google.com/googleplay/android-developer/answer/10144311"
                                )
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }, str1.length + 1, str1.length + str2.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Copies the builder into an immutable Spanned before giving it to the view.
        val spannedText: Spanned = SpannedString(builder)
        binding!!.subtitleText.setText(spannedText)
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
        binding!!.subtitleText.setMovementMethod(LinkMovementMethod.getInstance())

        val appName = getString(R.string.app_name)
        // please_tap_allow is a format string that takes the app name as its argument.
        val subtitle = getString(R.string.please_tap_allow, appName)
        binding!!.footerText.setText(subtitle)
    }

    override fun clearViewCache() {
        fragmentViews.clear()
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
