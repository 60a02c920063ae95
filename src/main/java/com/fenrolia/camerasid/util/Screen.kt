/*
 * Each object carries the route string that the NavHost matches. As data objects, they print their
 * own names.
 */
package com.fenrolia.camerasid.util

/**
 * The routes of MainActivity's NavHost.
 */
sealed class Screen(val route: String) {
    data object Onboarding : Screen("onboarding")
    data object Home : Screen("home")
    data object Manual : Screen("manual")
    data object PhonesList : Screen("phones_list")
    data object Animation : Screen("animation")
    data object Camera : Screen("camera")
}
