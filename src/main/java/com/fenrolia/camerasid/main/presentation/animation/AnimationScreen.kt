/*
 * Screen shown after a phone is picked. It loads a looping animation from a raw resource and
 * offers two buttons. Their clicks are passed straight to the caller, which decides where each one
 * navigates.
 */
package com.fenrolia.camerasid.main.presentation.animation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.fenrolia.camerasid.R

/**
 * Plays the selfie animation in a loop above the camera and manual buttons.
 */
@Composable
fun AnimationScreen(
    onCameraClick: () -> Unit,
    onManualClick: () -> Unit
) {
    // The composition loads asynchronously and is null until it is ready. LottieAnimation draws
    // nothing in the meantime, so the buttons appear at once.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.selfie_anime))

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The fixed 240 dp box keeps the layout the same size whether or not the composition has
        // loaded yet.
        LottieAnimation(
            composition = composition,
            iterations = LottieConstants.IterateForever,
            modifier = Modifier.size(240.dp)
        )

        Spacer(modifier = Modifier.height(32.dp))

        // Each button takes 80 percent of the column width and the column centers it, which leaves
        // a 10 percent margin on each side.
        Button(
            onClick = { onCameraClick() },
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(50.dp)
        ) {
            // Both labels come from string resources, so they follow the device locale.
            Text(text = stringResource(R.string.dual_camera))
        }

        Spacer(modifier = Modifier.height(16.dp))

        Button(
            onClick = { onManualClick() },
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(50.dp)
        ) {
            Text(text = stringResource(R.string.manual))
        }
    }
}
