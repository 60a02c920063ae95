/*
 * Robolectric end-to-end tests that launch MainActivity through a Compose rule and drive the app
 * as a user would, finding nodes by their visible English text. The helpers wrap each click or
 * back press with waitForIdle, so every assertion sees the settled UI. toHome walks the four
 * onboarding pages, and toCamera continues through the phone list and the animation screen to the
 * camera. Each test starts from a fresh activity on the first onboarding page. Ads, camera,
 * permissions and recording are checked through Robolectric shadows.
 */
package com.fenrolia.camerasid

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.hardware.Camera.CameraInfo
import android.media.CamcorderProfile
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.airbnb.lottie.LottieCompositionFactory
import com.fenrolia.camerasid.camera.presentation.CameraFragment
import com.fenrolia.camerasid.onboarding.data.OnboardingRepository
import com.fenrolia.camerasid.onboarding.presentation.OnboardingViewModel
import com.fenrolia.camerasid.util.MediaForeground
import com.google.android.gms.ads.StandIn
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.otaliastudios.cameraview.CameraView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import timber.log.Timber

@RunWith(AndroidJUnit4::class)
class AppFlowTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * The application instance from the test runner, used where a test needs the app itself, such
     * as granting permissions or reading started services.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    private fun text(text: String) = rule.onNodeWithText(text)

    private fun click(text: String) {
        text(text).performClick()
        rule.waitForIdle()
    }

    private fun back() {
        // Dispatching on the UI thread lets registered back callbacks, such as the navigation
        // host's, handle it as a system back press would.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
    }

    /**
     * Finds classic Views inside the activity, for the parts shown through AndroidView or
     * fragments.
     */
    private fun <T : View> view(id: Int) = rule.activity.findViewById<T>(id)

    private fun toHome() {
        // Three Next clicks reach the fourth and last onboarding page, where the button reads
        // Finish.
        repeat(3) { click("Next") }
        click("Finish")
    }

    private fun toCamera() {
        toHome()
        click("Start using camera")
        click("Pixel 8")
        click("Dual camera")
    }

    @Test
    fun startReleasesSplashOnFirstOnboardingPage() {
        text("Two cameras at once").assertExists()
        text("See the front and the back camera on one screen.").assertExists()
        assertTrue(Timber.treeCount > 0)
        assertEquals(Color.WHITE, rule.activity.window.statusBarColor)
        assertEquals(List(Timber.treeCount) { "canRequestAds 2" }, ShadowLog.getLogsForTag("tag_admob").map { it.msg })
    }

    @Test
    fun onboardingPagesForwardBackAndFinishToHome() {
        click("Next")
        click("Next")
        text("Record the screen").assertExists()
        click("Back")
        text("Find your phone").assertExists()
        click("Next")
        click("Next")
        text("Ready").assertExists()
        click("Finish")
        text("Start using camera").assertExists()
        val images = OnboardingViewModel(OnboardingRepository(app)).onboardingList.value.map { it.image }
        assertEquals(
            listOf(R.drawable.onboarding_image_1, R.drawable.onboarding_image_2,
                R.drawable.onboarding_image_3, R.drawable.onboarding_image_4),
            images
        )
    }

    @Test
    fun homeWithoutAdsOpensPhonesManualAndStorePage() {
        toHome()
        assertEquals(View.GONE, view<TextView>(R.id.native_temp).visibility)
        assertEquals(0, view<FrameLayout>(R.id.native_frame).childCount)
        text("Dual Camera").assertExists()

        click("Remove watermark")
        val store = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.fenrolia.camerasid", store.dataString)

        click("Writing manual")
        text("Manual").assertExists()
        // A substring match is used because the manual holds more text than this line. The scroll
        // action proves the manual sits in a scrolling container.
        rule.onNodeWithText("1. On the home screen", substring = true).assertExists()
        rule.onNode(hasScrollAction()).assertExists()
        back()
        click("Start using camera")
        text("search a phone").assertExists()
    }

    @Test
    fun servedAdsShowInSlotAndHoldNavigationUntilDismissed() {
        StandIn.serveNative(NativeAd(headline = "Try the pro lens"))
        toHome()
        val adView = view<FrameLayout>(R.id.native_frame).getChildAt(0) as NativeAdView
        assertEquals("Try the pro lens", (adView.headlineView as TextView).text)
        assertEquals(View.GONE, view<TextView>(R.id.native_temp).visibility)

        val interstitial = InterstitialAd()
        StandIn.serveInterstitial(interstitial)
        click("Start using camera")
        // While the interstitial is showing, the phone list must not have appeared yet.
        assertTrue(interstitial.isShowing)
        text("search a phone").assertDoesNotExist()
        rule.runOnUiThread { interstitial.dismiss() }
        rule.waitForIdle()
        text("search a phone").assertExists()
    }

    @Test
    fun phonesListFiltersAndOpensAnimation() {
        toHome()
        click("Start using camera")
        val list = rule.onNode(hasScrollToIndexAction())
        list.performScrollToNode(hasText("Realme 12 Pro"))
        val field = rule.onNode(hasSetTextAction())
        // Upper-case input must still match mixed-case names. The expected list also fixes the
        // order of the matches.
        field.performTextInput("PRO")
        val shown = rule.onAllNodesWithText("Pro", substring = true).fetchSemanticsNodes()
            .map { it.config[SemanticsProperties.Text].joinToString() }
        assertEquals(listOf("Pixel 8 Pro", "Redmi Note 13 Pro", "Realme 12 Pro"), shown)
        field.performTextReplacement("iphone")
        // A query that matches no entry of that brand must leave none of its rows. Clearing the
        // field must bring the full list back.
        rule.onAllNodesWithText("Pixel", substring = true).assertCountEquals(0)
        field.performTextClearance()
        text("Pixel 8").assertExists()
        list.performScrollToNode(hasText("Realme 12 Pro"))
        click("Realme 12 Pro")
        text("Dual camera").assertExists()
    }

    @Test
    fun animationPlaysAndOpensManualAndCamera() {
        // Loading the raw animation synchronously proves that the resource parses, since the
        // screen itself loads it asynchronously.
        assertTrue(LottieCompositionFactory.fromRawResSync(app, R.raw.selfie_anime).value != null)
        toHome()
        click("Start using camera")
        click("Pixel 8")
        click("Manual")
        rule.onNodeWithText("1. On the home screen", substring = true).assertExists()
        back()
        click("Dual camera")
        assertTrue(view<CameraView>(R.id.camera1) != null)
        // After recreation, exactly one CameraFragment must exist, so the fragment is restored
        // rather than added a second time. A back press must then remove it.
        rule.activityRule.scenario.recreate()
        assertEquals(1, rule.activity.supportFragmentManager.fragments.count { it is CameraFragment })
        back()
        assertTrue(rule.activity.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun cameraAsksPermissionsThenOpensOnResumeAndClosesOnPause() {
        toCamera()
        val asked = shadowOf(rule.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        val camera1 = view<CameraView>(R.id.camera1)
        val camera2 = view<CameraView>(R.id.camera2)
        assertFalse(camera1.isOpened)
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        assertSame(asked, shadowOf(rule.activity).lastRequestedPermission)

        for (id in 0..1) {
            // Two shadow cameras, with ids 0 and 1 and facing set to the id, each get a
            // low-quality camcorder profile. Together they let both CameraViews open once
            // permissions are granted.
            ShadowCamera.addCameraInfo(id, CameraInfo().apply { facing = id })
            ShadowCamcorderProfile.addProfile(id, CamcorderProfile.QUALITY_LOW, ShadowCamcorderProfile.createProfile(
                0, CamcorderProfile.QUALITY_LOW, 2, 2, 64000, 30, 176, 144, 0, 12200, 8000, 1))
        }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        // Both views must open on resume and close again when the activity drops back to STARTED,
        // each within five seconds.
        rule.waitUntil(5000) { camera1.isOpened && camera2.isOpened }
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        rule.waitUntil(5000) { !camera1.isOpened && !camera2.isOpened }
    }

    @Test
    fun recordButtonStartsServiceOnConsentAndStopEndsIt() {
        toCamera()
        val button = view<ImageView>(R.id.btn)
        rule.runOnUiThread { button.performClick() }
        val cancelled = shadowOf(rule.activity).nextStartedActivityForResult
        shadowOf(rule.activity).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null)
        assertNull(shadowOf(app).nextStartedService)

        rule.runOnUiThread { button.performClick() }
        val request = shadowOf(rule.activity).nextStartedActivityForResult
        shadowOf(rule.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        val started = shadowOf(app).nextStartedService
        assertEquals(MediaForeground::class.java.name, started.component?.className)
        assertEquals(0.4f, button.alpha)
        assertEquals(R.drawable.ic_stop, shadowOf(button.drawable).createdFromResId)

        // The service is built by hand from the started intent, because Robolectric only records
        // the start and does not run the service.
        val service = Robolectric.buildService(MediaForeground::class.java, started).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("Recording the screen", shadowOf(notification).contentTitle)

        rule.runOnUiThread { button.performClick() }
        assertEquals(MediaForeground::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        assertEquals("recording stopped", ShadowToast.getTextOfLatestToast())
        assertEquals(1.0f, button.alpha)
        assertEquals(R.drawable.ic_play, shadowOf(button.drawable).createdFromResId)
    }
}
