// Stand-in for the native ad format of the Google Mobile Ads SDK, which no registry here serves:
// only the members this app calls. The views hold what the app binds into them and nothing more.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class MediaContent

class NativeAd(
    val headline: String?,
    val body: String? = null,
    val callToAction: String? = null,
    val advertiser: String? = null,
    val icon: Image? = null,
    val mediaContent: MediaContent? = null
) {
    class Image(val drawable: Drawable?)
}

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var mediaContent: MediaContent? = null
}

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var advertiserView: View? = null
    var mediaView: MediaView? = null
    var nativeAd: NativeAd? = null
        private set

    /**
     * Unlike the real NativeAdView, this only stores the ad and registers none of the views for
     * clicks or impressions.
     */
    fun setNativeAd(ad: NativeAd) { nativeAd = ad }
}
