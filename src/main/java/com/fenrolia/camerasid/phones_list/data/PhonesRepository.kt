/*
 * Provides a fixed catalogue of phones, each pairing a localized name with a drawable, which
 * PhonesViewModel reads in full and filters by name.
 */
package com.fenrolia.camerasid.phones_list.data

import android.app.Application
import com.fenrolia.camerasid.R
import javax.inject.Inject

/**
 * The Application is used here only to resolve the name strings while phones is initialised.
 */
class PhonesRepository @Inject constructor(private val application: Application) {
    
    /**
     * Built once when the repository is constructed: twenty entries, where entry N takes the
     * phone_N string and the phone_N drawable. Names are fetched with getString at that moment, so
     * a later locale change leaves them as they were until a new repository is created. Filtering
     * keeps this order, so search results come out in the same order.
     */
    val phones = listOf(
        Phone(
            phoneName = application.getString(R.string.phone_1),
            image = R.drawable.phone_1
        ),
        Phone(
            phoneName = application.getString(R.string.phone_2),
            image = R.drawable.phone_2
        ),
        Phone(
            phoneName = application.getString(R.string.phone_3),
            image = R.drawable.phone_3
        ),
        Phone(
            phoneName = application.getString(R.string.phone_4),
            image = R.drawable.phone_4
        ),
        Phone(
            phoneName = application.getString(R.string.phone_5),
            image = R.drawable.phone_5
        ),
        Phone(
            phoneName = application.getString(R.string.phone_6),
            image = R.drawable.phone_6
        ),
        Phone(
            phoneName = application.getString(R.string.phone_7),
            image = R.drawable.phone_7
        ),
        Phone(
            phoneName = application.getString(R.string.phone_8),
            image = R.drawable.phone_8
        ),
        Phone(
            phoneName = application.getString(R.string.phone_9),
            image = R.drawable.phone_9
        ),
        Phone(
            phoneName = application.getString(R.string.phone_10),
            image = R.drawable.phone_10
        ),
        Phone(
            phoneName = application.getString(R.string.phone_11),
            image = R.drawable.phone_11
        ),
        Phone(
            phoneName = application.getString(R.string.phone_12),
            image = R.drawable.phone_12
        ),
        Phone(
            phoneName = application.getString(R.string.phone_13),
            image = R.drawable.phone_13
        ),
        Phone(
            phoneName = application.getString(R.string.phone_14),
            image = R.drawable.phone_14
        ),
        Phone(
            phoneName = application.getString(R.string.phone_15),
            image = R.drawable.phone_15
        ),
        Phone(
            phoneName = application.getString(R.string.phone_16),
            image = R.drawable.phone_16
        ),
        Phone(
            phoneName = application.getString(R.string.phone_17),
            image = R.drawable.phone_17
        ),
        Phone(
            phoneName = application.getString(R.string.phone_18),
            image = R.drawable.phone_18
        ),
        Phone(
            phoneName = application.getString(R.string.phone_19),
            image = R.drawable.phone_19
        ),
        Phone(
            phoneName = application.getString(R.string.phone_20),
            image = R.drawable.phone_20
        ),
    )
}
