// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no
// registry here serves: only the members this app calls. Every request is answered on the main
// thread with "no fill", as on a phone that reaches no ad network; only a test's own call to
// serveNative or serveInterstitial makes the next request get an ad.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)

abstract class AdListener {
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

/** Served ads, set only by tests; each is handed out once. */
object StandIn {
    private var nativeAd: NativeAd? = null
    private var interstitial: InterstitialAd? = null

    fun serveNative(ad: NativeAd) { nativeAd = ad }
    fun serveInterstitial(ad: InterstitialAd) { interstitial = ad }

    internal fun takeNative() = nativeAd.also { nativeAd = null }
    internal fun takeInterstitial() = interstitial.also { interstitial = null }

    internal fun noFill() = LoadAdError(3, "No fill.")
    internal fun post(block: () -> Unit) { Handler(Looper.getMainLooper()).post(block) }
}

class AdLoader private constructor(
    private val onNativeAd: ((NativeAd) -> Unit)?,
    private val listener: AdListener?
) {
    /**
     * The context and ad unit id are ignored here, while the real SDK uses the ad unit id to
     * choose which ads to load.
     */
    class Builder(context: Context, adUnitId: String) {
        private var onNativeAd: ((NativeAd) -> Unit)? = null
        private var listener: AdListener? = null

        fun forNativeAd(onNativeAd: (NativeAd) -> Unit) = apply { this.onNativeAd = onNativeAd }
        fun withAdListener(listener: AdListener) = apply { this.listener = listener }
        fun build() = AdLoader(onNativeAd, listener)
    }

    /**
     * The request's contents are ignored, and the served ad is taken when the posted block runs,
     * not when loadAd is called.
     */
    fun loadAd(request: AdRequest) = StandIn.post {
        val ad = StandIn.takeNative()
        if (ad != null) onNativeAd?.invoke(ad) else listener?.onAdFailedToLoad(StandIn.noFill())
    }
}

internal fun loadInterstitial(callback: InterstitialAdLoadCallback) = StandIn.post {
    val ad = StandIn.takeInterstitial()
    if (ad != null) callback.onAdLoaded(ad) else callback.onAdFailedToLoad(StandIn.noFill())
}
