/*
 * Wraps content in MaterialTheme with a colour scheme chosen by darkTheme, which defaults to the
 * system setting. Only primary, secondary, background and onBackground come from resources. Every
 * other role keeps the Material 3 default for that mode.
 */
package com.fenrolia.camerasid.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.fenrolia.camerasid.R

/**
 * Material 3 theme built from the app's colour resources, light or dark with the system.
 */
@Composable
fun DualCameraAdamTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Passing darkTheme explicitly overrides the system setting for everything inside, for example
    // in previews.
    val colorScheme = if (darkTheme) {
        darkColorScheme(
            primary = colorResource(R.color.purple_200),
            secondary = colorResource(R.color.teal_200),
            background = colorResource(R.color.black),
            onBackground = colorResource(R.color.white)
        )
    } else {
        lightColorScheme(
            primary = colorResource(R.color.purple_500),
            secondary = colorResource(R.color.teal_700),
            background = colorResource(R.color.white),
            onBackground = colorResource(R.color.black)
        )
    }
    MaterialTheme(colorScheme = colorScheme, content = content)
}
