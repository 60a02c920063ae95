/*
 * Plants a Timber debug logging tree when the Hilt-enabled application starts.
 */
package com.fenrolia.camerasid

import dagger.hilt.android.HiltAndroidApp
import timber.log.Timber

@HiltAndroidApp
class App : Hilt_App() {

    override fun onCreate() {
        super.onCreate()

        Timber.plant(Timber.DebugTree())
    }
}
