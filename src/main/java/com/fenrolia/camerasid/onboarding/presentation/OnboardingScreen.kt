/*
 * Pages through the onboarding items that the view model exposes as a state flow. The current
 * index is kept in saved state. The image, title and text shown all come from the item at that
 * index. The buttons only change the index, and onFinish is the only way out of the screen.
 */
package com.fenrolia.camerasid.onboarding.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.fenrolia.camerasid.R

/**
 * Shows the onboarding pages one at a time; the forward button on the last page calls onFinish.
 */
@Composable
fun OnboardingScreen(
    viewModel: OnboardingViewModel = hiltViewModel(),
    onFinish: () -> Unit
) {
    val onboardingList by viewModel.onboardingList.collectAsState()
    // rememberSaveable keeps the index across configuration changes and process recreation. It
    // starts at 0, the first item.
    var page by rememberSaveable { mutableIntStateOf(0) }
    // While the list is empty, or if the saved index points past its end, the screen draws nothing
    // and shows no buttons.
    val onboarding = onboardingList.getOrNull(page) ?: return
    // With four items, lastIndex is 3, so page 3 shows Finish and every earlier page shows Next.
    val isLast = page == onboardingList.lastIndex

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(onboarding.image),
            contentDescription = stringResource(R.string.icon),
            modifier = Modifier.size(200.dp)
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = onboarding.title,
            color = MaterialTheme.colorScheme.primary,
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = onboarding.text,
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(32.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // On page 0 a zero-size spacer takes the back button's place. With it, SpaceBetween
            // still pushes the forward button to the right edge; a lone child would sit at the
            // left.
            if (page > 0) {
                Button(onClick = { page-- }, content = backButtonContent)
            } else {
                Spacer(modifier = Modifier.size(0.dp))
            }
            // The lambda captures isLast from this composition, and every click recomposes with
            // the new page, so the button always acts on the page currently shown.
            Button(onClick = { if (isLast) onFinish() else page++ }) {
                Text(text = stringResource(if (isLast) R.string.finish else R.string.next))
            }
        }
    }
}
