/*
 * Loads native ads from the unit set in BuildConfig and places them in a caller's frame.
 * loadNative sends the request. Its success callback inflates a NativeAdView, passes it to bind
 * and then swaps it into the frame. Each call builds a new loader and request; nothing is cached.
 */
package com.fenrolia.camerasid.util.ads

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.fenrolia.camerasid.BuildConfig
import com.fenrolia.camerasid.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import timber.log.Timber

object NativeManager {

    /**
     * Fills frame with a native ad when one comes and hides tempView, the loading text; when none
     * comes, only the loading text goes.
     */
    fun loadNative(activity: Activity, frame: FrameLayout, tempView: TextView) {
        AdLoader.Builder(activity, BuildConfig.ADMOB_NATIVE)
            .forNativeAd { nativeAd ->
                val adView = activity.layoutInflater
                    .inflate(R.layout.native_admob, frame, false) as NativeAdView
                bind(nativeAd, adView)
                // Clearing the frame first means a second load replaces the earlier ad instead of
                // stacking another one beside it.
                frame.removeAllViews()
                frame.addView(adView)
                tempView.visibility = View.GONE
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Timber.tag("tag_admob").d(loadAdError.message)
                    tempView.visibility = View.GONE
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    private fun bind(nativeAd: NativeAd, adView: NativeAdView) {
        // Each asset view is registered on the NativeAdView as well as filled, so the SDK knows
        // which view shows which asset and can track clicks on them.
        adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline).apply {
            text = nativeAd.headline
        }
        adView.bodyView = adView.findViewById<TextView>(R.id.ad_body).apply {
            text = nativeAd.body
        }
        adView.callToActionView = adView.findViewById<Button>(R.id.ad_call_to_action).apply {
            text = nativeAd.callToAction
        }
        adView.iconView = adView.findViewById<ImageView>(R.id.ad_app_icon).apply {
            // An ad without an icon sets a null drawable, which leaves the icon view empty.
            setImageDrawable(nativeAd.icon?.drawable)
        }
        adView.advertiserView = adView.findViewById<TextView>(R.id.ad_advertiser).apply {
            text = nativeAd.advertiser
        }
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.mediaView?.mediaContent = nativeAd.mediaContent
        // setNativeAd comes last, after every asset view is assigned, because it registers the
        // views that are set at that moment.
        adView.setNativeAd(nativeAd)
    }
}
