/*
 * Pairs a display name with a drawable resource id for one phone entry.
 */
package com.fenrolia.camerasid.phones_list.data

import androidx.annotation.DrawableRes

data class Phone(
    val phoneName: String,
    @DrawableRes val image: Int
)
