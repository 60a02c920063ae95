package com.fenrolia.camerasid

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.fenrolia.camerasid.main.presentation.manual.ManualScreen

// Navigation destination content that shows the manual screen.
internal val manualScreenContent: @Composable (NavBackStackEntry) -> Unit = {
    ManualScreen()
}
