/*
 * Loads a fresh interstitial on every call and shows it as soon as it arrives; nothing is cached
 * between calls. The listener is called exactly once whether the ad is dismissed, fails to show or
 * fails to load. Callers can therefore put their next step, such as navigation, inside onAdClosed
 * and be sure it runs.
 */
package com.fenrolia.camerasid.util.ads

import android.app.Activity
import com.fenrolia.camerasid.BuildConfig
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import timber.log.Timber

object InterManager {

    /**
     * Told once the interstitial is gone, or at once when none could be loaded.
     */
    interface OnAdClosedListener {
        fun onAdClosed()
    }

    fun showInterstitial(activity: Activity, listener: OnAdClosedListener) {
        InterstitialAd.load(
            activity,
            BuildConfig.ADMOB_INTER,
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // The callback is set before show, so both dismissal and a failure to show
                    // reach the listener.
                    interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            listener.onAdClosed()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            Timber.tag("tag_admob").d(adError.message)
                            listener.onAdClosed()
                        }
                    }
                    interstitialAd.show(activity)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // A load failure is logged under tag_admob and then treated like a closed ad,
                    // so the caller is never left waiting.
                    Timber.tag("tag_admob").d(loadAdError.message)
                    listener.onAdClosed()
                }
            }
        )
    }
}
