/*
 * Hosts the app's single activity: it keeps the splash screen up while the user messaging platform
 * consent flow runs, then shows a Compose navigation graph. The consent result sets a flag saying
 * whether ads may be requested. The splash is released through a callback that getConsent passes
 * on to loadAds. The graph starts at onboarding and leads through Home, the phones list and an
 * animation screen to a camera screen. Navigation to the phones list and to the camera waits for
 * an interstitial's close callback, and the camera screen embeds a fragment in a view container.
 */
package com.fenrolia.camerasid

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.fenrolia.camerasid.ui.theme.DualCameraAdamTheme
import com.fenrolia.camerasid.util.Screen
import com.fenrolia.camerasid.util.ads.AdmobAppOpenManager
import com.fenrolia.camerasid.util.ads.InterManager
import com.fenrolia.camerasid.onboarding.presentation.OnboardingScreen
import com.fenrolia.camerasid.main.presentation.home.HomeScreen
import com.fenrolia.camerasid.main.presentation.animation.AnimationScreen
import com.fenrolia.camerasid.phones_list.presentation.PhonesScreen
import com.fenrolia.camerasid.camera.presentation.CameraFragment
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Records the consent outcome: set true when canRequestAds allows ads, and false when it
     * doesn't or the consent info update fails.
     */
    private val canShowAds = AtomicBoolean(false)
    private val areAdsInit = AtomicBoolean(false)
    /**
     * Fetched in onCreate before setContent, so getConsent, which the composed effect calls, can
     * use it; reading it before assignment would throw because it is lateinit.
     */
    private lateinit var consentInformation: ConsentInformation
    private var admobAppOpenManager: AdmobAppOpenManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed once, before the content is set, as the splash screen library requires.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)

        consentInformation = UserMessagingPlatform.getConsentInformation(this)

        setContent {
            DualCameraAdamTheme {

                SetBarColor(MaterialTheme.colorScheme.background)


                // Saved across recreation, so after a configuration change it stays false and the
                // navigation appears at once, even though the effect below requests consent again.
                var showSplash by rememberSaveable { mutableStateOf(true) }

                // Keep the splash visible until the consent flow has finished. The effect runs once
                // when the content is composed, not again on each recomposition.
                DisposableEffect(Unit) {
                    // The splash screen calls this condition repeatedly, and each call reads the
                    // current state value, so it sees the change made in the consent callback.
                    splashScreen.setKeepOnScreenCondition { showSplash }

                    this@MainActivity.getConsent{
                        // Setting this state both releases the splash and recomposes the content
                        // to show MainNav.
                        showSplash = false
                    }
                    onDispose { }
                }

                if(!showSplash){
                    MainNav()
                }


            }
        }
    }

    @Composable
    fun MainNav(){
        val navController = rememberNavController()
        // Onboarding is the start destination, and it continues to Home.
        NavHost(navController, Screen.Onboarding.route){
            composable(Screen.Onboarding.route){
                OnboardingScreen(){
                    navController.navigate(Screen.Home.route)
                }
            }

            composable(Screen.Home.route){
                // HomeScreen gets two actions: the first opens the phones list only after the
                // interstitial's close callback, and the second opens the manual screen directly.
                HomeScreen(this@MainActivity, {
                    InterManager.showInterstitial(this@MainActivity, object : InterManager.OnAdClosedListener {
                        override fun onAdClosed() {
                            navController.navigate(Screen.PhonesList.route)
                        }
                    })
                },{
                    navController.navigate(Screen.Manual.route)
                })
            }

            // Reached from both Home and Animation.
            composable(Screen.Manual.route){ manualScreenContent(it) }

            composable(Screen.PhonesList.route){
                PhonesScreen(this@MainActivity){
                    navController.navigate(Screen.Animation.route)
                }
            }

            composable(Screen.Animation.route){
                // As on Home, the first action waits for the interstitial to close before opening
                // the camera, and the second opens the manual screen.
                AnimationScreen({
                    InterManager.showInterstitial(this@MainActivity, object : InterManager.OnAdClosedListener {
                        override fun onAdClosed() {
                            navController.navigate(Screen.Camera.route)
                        }
                    })

                },{
                    navController.navigate(Screen.Manual.route)
                })
            }

            composable(Screen.Camera.route){
                val fragmentManager = remember { supportFragmentManager }
                // Remembered with the camera destination, so recompositions reuse the same
                // fragment instance instead of creating a new one each time.
                val fragment = remember { CameraFragment() }
                // Saved, so after recreation the new container has the id that the restored fragment
                // names, and the replace below swaps that fragment for this one.
                val containerId = rememberSaveable { ViewCompat.generateViewId() }

                // The update block runs after the factory and can run again on recomposition; each
                // run replaces the container's content with the same remembered fragment.
                AndroidView(
                    factory = { context ->
                        FrameLayout(context).apply {
                            id = containerId
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        }
                    },
                    update = { frameLayout ->
                        fragmentManager.beginTransaction()
                            .replace(frameLayout.id, fragment)
                            .commit()
                    },
                    // Leaving the screen removes the fragment, so its cameras close with it.
                    onRelease = {
                        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
                    }
                )
            }
        }
    }

    @Composable
    private fun SetBarColor(color: Color) {
        val systemUiController = rememberSystemUiController()
        // Keyed on the color, so the system bars are recolored only when the theme's background
        // color changes.
        LaunchedEffect(color) {
            systemUiController.setSystemBarsColor(color = color)
        }
    }

    /**
     * Both update callbacks end in loadAds, so onFinished is reached whether the consent form is
     * shown, not required or fails to load.
     */
    internal fun getConsent(onFinished: () -> Unit) {
        val params = ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(this, params, {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(this@MainActivity) { error ->
                error?.let { Timber.tag("tag_admob").d(error.message) }
                // Checked after the form is dismissed, so it reflects any choice the user has just
                // made.
                if (this.consentInformation.canRequestAds()) {
                    Timber.tag("tag_admob").d("canRequestAds 2")
                    canShowAds.set(true)
                    loadAds(onFinished)
                } else {
                    canShowAds.set(false)
                    Timber.tag("tag_admob").d("navigate 1")
                    loadAds(onFinished)
                }
            }
        }, { error ->
            Timber.tag("tag_admob").d(error.message)
            // A failed update still lets the app continue, with ads marked as not allowed.
            canShowAds.set(false)
            Timber.tag("tag_admob").d("navigate 2")
            loadAds(onFinished)
        })
        // requestConsentInfoUpdate returns before its callbacks run; if consent stored from an
        // earlier session already allows ads, the splash is released here without waiting for
        // them.
        if (this.consentInformation.canRequestAds()) {
            canShowAds.set(true)
            Timber.tag("tag_admob").d("canRequestAds 1")
            loadAds(onFinished)
        }
    }

    /**
     * Only forwards to onFinished, so releasing the splash does not wait for any ad to load.
     */
    private fun loadAds(onFinished: () -> Unit) {

        onFinished()
    }
}
