/*
 * Shows file scan progress. Once the fragment is resumed it starts a timer and runs the repository
 * scan. LiveData from a view model scoped to the navigation graph then drives three things: the
 * current path text, an animated progress circle, and, when the percent flag turns true, an
 * interstitial ad followed by the suggestion launch. From activity creation until the view is
 * destroyed, the screen is kept awake and an endlessly repeating animator writes dots into the
 * title text.
 */
package com.example.antivirus.applock.clean.functions.filescanner.screens

import ads.interstitial.showInterstitialAd
import android.animation.ValueAnimator
import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.filescanner.animation.ScanCircleProgressAnimator
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import app.base.BaseFragment
import com.antivirusmaster.oneboostcleaner.R
import app.databinding2.FileScanBinding
import app.navigation.SuggestionLauncher.SuggestionLauncherHelpers.launchFromFragment
import filescanner.viewmodel.FileScannerScanningViewModel

class FileScannerScanningScreen : BaseFragment(), View.OnClickListener {

    /**
     * Scoped to the file_scanner_navigation graph, so any destination in that graph that asks for
     * this view model type gets the same instance and the same scan state.
     */
    private val viewModel by navGraphViewModels<FileScannerScanningViewModel>(R.id.file_scanner_navigation)

    /**
     * Cleared in onDestroyView. The !! reads below assume they only run while the view exists.
     */
    private var binding: FileScanBinding? = null

    private var dotsAnimator: ValueAnimator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val barding =
            DataBindingUtil.inflate<FileScanBinding>(
                inflater,
                R.layout.filescanner_scanning_screen,
                container,
                false
            )
                .also { binding = it }
        barding.iconImage.setOnClickListener(this)

        // Cycles 0 to 3 once per second and repeats until the view is destroyed.
        ValueAnimator.ofFloat(0f, 3f).apply {
            // Over 1000 ms the value runs from 0 to 3 and is truncated. For example, 1.7 at about
            // 567 ms becomes 1, which shows two dots.
            duration = 1000
            // One to three dots after the status text.
            addUpdateListener { binding?.titleText?.text = ".".repeat((it.animatedValue as Float).toInt() + 1) }
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }.also { dotsAnimator = it }.start()
        return barding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling before clearing binding stops the update listener from writing into the old
        // view.
        dotsAnimator?.cancel()
        dotsAnimator = null
        binding = null
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding!!.iconImage -> requireActivity().onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // launchWhenResumed suspends the block while the lifecycle is below RESUMED. The timer
        // therefore starts only once the screen is visible and interactive.
        lifecycleScope.launchWhenResumed {
            binding!!.timer.start()
            viewModel.repository.scanFiles(viewModel.getApplication<Application>())
        }
        observeData()
    }

    private fun observeData() {
        viewModel.currentPath.observe(viewLifecycleOwner) {
            binding!!.percentText.text = it
        }
        // oldData belongs to this observer instance, so each new view starts from 0 and the first
        // value animates up from 0.
        viewModel.scanResult.observe(viewLifecycleOwner, object : Observer<Int> {
            var oldData = 0
            override fun onChanged(newData: Int) {
                // A repeated value is skipped so it doesn't restart the animation. For example, 40
                // followed by 55 animates from 40 to 55 over 200 ms.
                if (oldData != newData) {
                    // restart the circle's progress animation from the previous value
                    val circle = binding!!.progressCircle
                    // Cancelling first ensures that only one animator drives the circle at a time.
                    circle.animator.cancel()
                    val animator = ValueAnimator.ofInt(oldData, newData)
                    circle.animator = animator
                    animator.duration = 200
                    circle.animator.addUpdateListener(ScanCircleProgressAnimator(circle, 1))
                    circle.animator.start()
                }
                oldData = newData
            }
        })
        viewModel.percent.observe(viewLifecycleOwner) {
            // Only a true value reacts. launchFromFragment runs inside the ad callback, so the
            // suggestion launch happens after the ad step.
            if (it) {
                requireActivity().showInterstitialAd {
                    launchFromFragment(this)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
