/*
 * Supplies the row content for a back button: the back string as text in the theme's onPrimary
 * colour.
 */
package com.fenrolia.camerasid.onboarding.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fenrolia.camerasid.R

/**
 * The label is resolved during composition, so it follows the current locale.
 */
internal val backButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.back),
        color = MaterialTheme.colorScheme.onPrimary
    )
}
