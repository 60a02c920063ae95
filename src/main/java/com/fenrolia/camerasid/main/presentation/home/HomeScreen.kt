/*
 * Draws the home screen as one scrolling column: a native-ad slot at the top, the app name, then
 * three buttons. The screen keeps no state of its own. The first two buttons hand control back
 * through onCameraClick and onManualClick. The ad slot and the third button use the passed
 * activity directly with NativeManager and UrlOpener.
 */
package com.fenrolia.camerasid.main.presentation.home

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.adam_camera.dual_camera_app.util.UrlOpener
import com.fenrolia.camerasid.R
import com.fenrolia.camerasid.util.ads.NativeManager

/**
 * The activity is passed to NativeManager.loadNative for the ad slot and to UrlOpener.open for the
 * third button, and the two lambdas run only on button clicks.
 */
@Composable
fun HomeScreen(
    activity: Activity,
    onCameraClick: () -> Unit,
    onManualClick: () -> Unit
) {
    // verticalScroll lets the content scroll when the ad and buttons are taller than the screen,
    // and Arrangement.Top stacks the items from the top so any spare height stays below the last
    // button.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Native Ad
        AndroidView(
            factory = { context ->
                LayoutInflater.from(context).inflate(R.layout.include_native, null, false)
            },
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.inverseOnSurface),
            update = { view: View ->
                val layout =view.findViewById<FrameLayout>(R.id.native_frame)
                val tempView =view.findViewById<TextView>(R.id.native_temp)
                NativeManager.loadNative(activity, layout, tempView)
            }
        )

        // The ad view is inflated from include_native with a null parent, so the layout params of
        // its XML root are dropped and AndroidView applies fillMaxWidth instead. Its update block
        // finds native_frame and native_temp and passes both to NativeManager.loadNative.
        Spacer(modifier = Modifier.height(32.dp))

        // The 32dp side padding keeps a long, wrapped app name centred away from the screen edges.
        Text(
            text = stringResource(R.string.app_name),
            modifier = Modifier.padding(horizontal = 32.dp),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 28.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(32.dp))

        // Camera button
        Button(
            onClick = { onCameraClick() },
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(50.dp)
        ) {
            // Each button fills 80% of the column width at a fixed 50dp height, so a 360dp-wide
            // screen gives buttons 288dp wide.
            Text(text = stringResource(R.string.start_using_camera))
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Manual button
        Button(
            onClick = { onManualClick() },
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(50.dp)
        ) {
            Text(text = stringResource(R.string.writing_manual))
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Opens the app's page through UrlOpener
        Button(
            onClick = { UrlOpener.open(activity, "com.fenrolia.camerasid") },
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(50.dp)
        ) {
            // The label reads remove_watermark, but the click only passes the activity and a fixed
            // package id to UrlOpener, and this screen holds no watermark state.
            Text(text = stringResource(R.string.remove_watermark))
        }
    }
}
