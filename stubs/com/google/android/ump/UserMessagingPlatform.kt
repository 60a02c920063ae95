// Stand-in for Google's User Messaging Platform consent SDK
// (com.google.android.ump:user-messaging-platform), which no registry here serves: only the
// members this app calls. It answers as in a region where no consent form is needed: an update
// succeeds on the main thread, no form is shown, and ads may then be requested. That answer is
// kept in the app's preferences, as the real SDK keeps it across runs.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class FormError(val errorCode: Int, val message: String)

class ConsentRequestParameters private constructor() {
    class Builder {
        fun build() = ConsentRequestParameters()
    }
}

object ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}

class ConsentInformation internal constructor(context: Context) {
    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }

    private val prefs = context.getSharedPreferences("ump_stand_in", Context.MODE_PRIVATE)

    fun canRequestAds() = prefs.getBoolean("not_required", false)

    /**
     * The activity and params are ignored, and the update never fails, so onFailure is never
     * called, whereas the real SDK calls it on network or setup errors.
     */
    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener
    ) {
        Handler(Looper.getMainLooper()).post {
            prefs.edit().putBoolean("not_required", true).apply()
            onSuccess.onConsentInfoUpdateSuccess()
        }
    }
}

object UserMessagingPlatform {
    fun getConsentInformation(context: Context) = ConsentInformation(context.applicationContext)

    fun loadAndShowConsentFormIfRequired(
        activity: Activity,
        listener: ConsentForm.OnConsentFormDismissedListener
    ) {
        Handler(Looper.getMainLooper()).post { listener.onConsentFormDismissed(null) }
    }
}
