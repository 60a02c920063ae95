// Stand-in for the interstitial and native ad formats of the Google Mobile Ads SDK, which no
// registry here serves: only the members this app calls. An ad exists only when a test makes
// one and serves it through StandIn.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.loadInterstitial

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

/** Shown until the test dismisses it, as a person closes a full-screen ad. */
class InterstitialAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    var isShowing = false
        private set

    /**
     * Unlike the real SDK, show draws nothing and opens no activity; it only sets isShowing.
     */
    fun show(activity: Activity) { isShowing = true }

    fun dismiss() {
        isShowing = false
        fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }

    companion object {
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) =
            loadInterstitial(callback)
    }
}
