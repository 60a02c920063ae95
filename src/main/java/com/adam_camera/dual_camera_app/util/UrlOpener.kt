/*
 * Sends the user to an app's store listing. It first tries a market: link, which a store app
 * handles. Only when no activity accepts that intent does it start a second view intent with the
 * web address of the same listing.
 */
package com.adam_camera.dual_camera_app.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Holds no state, so any activity can call it.
 */
object UrlOpener {

    /**
     * Opens the store page of packageName in the store app, or in the browser when no store app
     * is there.
     */
    fun open(activity: Activity, packageName: String) {
        try {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            )
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }
}
