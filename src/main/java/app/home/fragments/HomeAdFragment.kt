/*
 * When FileIo.bannerViewFactory is set, inflates native_home_button, gathers its headline, body,
 * icon, media container, call-to-action and sponsored views into a NativeAdViews, and passes that
 * to the factory's createView. The view it returns is then placed in native_home_ad_container.
 */
package app.home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.antivirusmaster.oneboostcleaner.R
import ads.FileIo
import ads.views.NativeAdViews

class HomeAdFragment : Fragment(R.layout.home_ad_fragment) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no factory, nothing is inflated and the card keeps whatever the layout defines.
        FileIo.bannerViewFactory?.let { factory ->
            (view as? ViewGroup)?.let { root ->
                val nativeView =
                    LayoutInflater.from(context).inflate(R.layout.native_home_button, null)
                val nativeAdView = NativeAdViews(
                    nativeView,
                    nativeView.findViewById(R.id.ad_matrix_native_headline),
                    nativeView.findViewById(R.id.ad_matrix_native_body),
                    nativeView.findViewById(R.id.ad_matrix_native_icon),
                    nativeView.findViewById(R.id.ad_matrix_native_media_container),
                    nativeView.findViewById(R.id.ad_matrix_native_call_to_action),
                    nativeView.findViewById(R.id.ad_matrix_native_sponsored_layout)
                )
                val adView = factory.createView(nativeAdView)

                val container = root.findViewById<CardView>(R.id.native_home_ad_container)
                // Clearing first leaves the created view as the card's only child.
                container.removeAllViews()
                container.addView(adView)
            }
        }
    }
}
