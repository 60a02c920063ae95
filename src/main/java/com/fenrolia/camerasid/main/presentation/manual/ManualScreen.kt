/*
 * Shows a fixed manual page: a centered heading over a body text, both taken from string
 * resources, in a full-screen column that scrolls vertically when the text is taller than the
 * screen.
 */
package com.fenrolia.camerasid.main.presentation.manual

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenrolia.camerasid.R

@Composable
fun ManualScreen() {

    // The background is drawn before the scroll modifier, so it stays fixed behind the content.
    // The padding comes after it, so the 22.dp inset moves with the scrolled text.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(
                rememberScrollState()
            )
            .padding(
                all = 22.dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {

        // Primary color and 22.sp set the heading apart from the body text.
        Text(
            text = stringResource(id = R.string.manual),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 22.sp,
            fontWeight = FontWeight.SemiBold
        )

        // Fixed 32.dp gap between heading and body.
        Spacer(
            modifier = Modifier.height(
                height = 32.dp
            )
        )

        // The length of this text decides whether the column scrolls.
        Text(
            text = stringResource(id = R.string.manual_text),
            color = MaterialTheme.colorScheme.onBackground
        )
    }
}
