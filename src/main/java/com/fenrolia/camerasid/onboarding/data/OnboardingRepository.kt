/*
 * Builds a fixed list of four onboarding pages. It pairs the numbered title, text and image
 * resources 1 to 4, and reads the strings through the injected Application.
 */
package com.fenrolia.camerasid.onboarding.data

import android.app.Application
import com.fenrolia.camerasid.R
import javax.inject.Inject

/**
 * The Application is used only while the list is built in the constructor.
 */
class OnboardingRepository @Inject constructor(application: Application) {

    /**
     * The strings are read once, at construction, so they stay in the locale active then. Entries
     * follow resource order 1 to 4.
     */
    val onboarding = listOf(
        Onboarding(
            title = application.getString(R.string.onboarding_title_1),
            text = application.getString(R.string.onboarding_text_1),
            image = R.drawable.onboarding_image_1
        ),
        Onboarding(
            title = application.getString(R.string.onboarding_title_2),
            text = application.getString(R.string.onboarding_text_2),
            image = R.drawable.onboarding_image_2
        ),
        Onboarding(
            title = application.getString(R.string.onboarding_title_3),
            text = application.getString(R.string.onboarding_text_3),
            image = R.drawable.onboarding_image_3
        ),
        Onboarding(
            title = application.getString(R.string.onboarding_title_4),
            text = application.getString(R.string.onboarding_text_4),
            image = R.drawable.onboarding_image_4
        )
    )
}
