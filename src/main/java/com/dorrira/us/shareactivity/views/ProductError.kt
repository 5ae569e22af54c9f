/*
 * Shows a fixed error screen with an icon, an apology and an "Exit" link button that calls the
 * caller's completeRequest callback. The screen holds no state of its own, so what happens after
 * exit is up to the caller.
 */
package com.dorrira.us.shareactivity.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import com.dorrira.us.R
import com.dorrira.us.shareactivity.componentExtensions.Header
import com.dorrira.us.shareactivity.componentExtensions.LinkButton
import com.dorrira.us.shareactivity.componentExtensions.Subtitle
import com.dorrira.us.shareactivity.theme.LocalTheme

@Composable
fun ProductError(
    completeRequest: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(LocalTheme.current.spacing.large),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The two weighted spacers split the row's spare width equally, so the icon sits
            // centered even though the row and column align to the start.
            Spacer(Modifier.weight(1f))
            Icon(painterResource(R.drawable.suggest), "Suggest Logo", tint = LocalTheme.current.colors.primary_60)
            Spacer(Modifier.weight(1f))
        }
        Subtitle("Sorry, something went wrong, please try again later.", TextAlign.Center)
        // The button passes the tap straight to completeRequest and does nothing else itself.
        LinkButton(completeRequest) {
            Header("Exit")
        }
    }
}
