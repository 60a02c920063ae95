/*
 * Holds one onboarding page's title, text and drawable resource ID.
 */
package com.fenrolia.camerasid.onboarding.data

import androidx.annotation.DrawableRes

data class Onboarding(
    val title: String,
    val text: String,
    @DrawableRes val image: Int
)
