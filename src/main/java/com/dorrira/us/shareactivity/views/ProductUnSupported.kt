/*
 * Shows a screen telling the user their brand is not supported, with a centered icon, a message
 * and an OK link whose tap is passed back through the completeRequest callback.
 */
package com.dorrira.us.shareactivity.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.dorrira.us.R
import com.dorrira.us.shareactivity.componentExtensions.LinkButton
import com.dorrira.us.shareactivity.componentExtensions.Subtitle
import com.dorrira.us.shareactivity.theme.LocalTheme

@Composable
fun ProductUnSupported(completeRequest: () -> Unit) {
    // The gap between the icon row, the message and the button comes from the theme's large
    // spacing, read from LocalTheme during composition.
    Column(verticalArrangement = Arrangement.spacedBy(LocalTheme.current.spacing.large)) {
        Row(verticalAlignment = Alignment.Top) {
            // Two equal-weight spacers split the spare row width evenly, which centers the icon.
            Spacer(Modifier.weight(1f))
            Icon(
                painter = painterResource(R.drawable.suggest),
                contentDescription = "Suggest Logo",
                tint = LocalTheme.current.colors.primary_60
            )
            Spacer(Modifier.weight(1f))
        }
        Box(Modifier.align(Alignment.CenterHorizontally)) {
            Subtitle("Sorry, we currently do not support this brand.")
        }
        // Tapping OK only calls completeRequest; this composable holds no state, so any closing or
        // navigation is up to the caller.
        LinkButton(onClick = completeRequest) {
            Text("OK")
        }
    }
}
