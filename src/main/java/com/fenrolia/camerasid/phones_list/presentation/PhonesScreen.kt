/*
 * Phone picker that stacks a native ad slot, a search field and a scrolling list in one column.
 * The query and the list are both state flows owned by the view model. Typing sends each new value
 * to searchQueryChange, and the screen redraws from whatever query and list the view model then
 * emits, so the field holds no text of its own. Every row reports its click through the same
 * onPhoneClick callback.
 */
package com.fenrolia.camerasid.phones_list.presentation

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import com.fenrolia.camerasid.R
import com.fenrolia.camerasid.util.ads.NativeManager

/**
 * The activity is needed by NativeManager for the native ad above the list.
 */
@Composable
fun PhonesScreen(
    activity: Activity,
    viewModel: PhonesViewModel = hiltViewModel(),
    onPhoneClick: () -> Unit
) {
    // collectAsState turns both flows into Compose state, so each emission recomposes the field
    // and the list.
    val phonesList by viewModel.phonesList.collectAsState()
    val searchQuery by viewModel.searchQuery.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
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
                val layout = view.findViewById<FrameLayout>(R.id.native_frame)
                val tempView = view.findViewById<TextView>(R.id.native_temp)
                NativeManager.loadNative(activity, layout, tempView)
            }
        )

        OutlinedTextField(
            value = searchQuery,
            onValueChange = viewModel::searchQueryChange,
            placeholder = { Text(text = stringResource(R.string.search_a_phone)) },
            singleLine = true,
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        )

        // In a Column, children are measured in order, so fillMaxSize here takes only the height
        // left below the ad slot and the field.
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(phonesList) { phone ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onPhoneClick() }
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // No content description is set, because the name beside the image already
                    // tells screen readers which phone the row is.
                    Image(
                        painter = painterResource(phone.image),
                        contentDescription = null,
                        modifier = Modifier.size(48.dp)
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    Text(text = phone.phoneName, color = MaterialTheme.colorScheme.onBackground)
                }
            }
        }
    }
}
