/*
 * Draws a panel pinned to the bottom of a column, with rounded top corners and theme colours and
 * spacing. Its content depends on ShareViewNetworking.authenticationState.
 */
package com.dorrira.us.shareactivity

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

import com.dorrira.us.shareactivity.components.Loading
import com.dorrira.us.shareactivity.theme.LocalTheme
import com.dorrira.us.shareactivity.views.Authenticated
import com.dorrira.us.shareactivity.views.UnAuthenticated

@Composable
fun ShareActivityUI(completeRequest: () -> Unit, openApplication: () -> Unit) {
    Column( verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The weighted empty Box takes the column's leftover height, which pushes the panel below
        // it to the bottom.
        Box(modifier = Modifier.weight(1f))
        Box(modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(LocalTheme.current.radius.medium, LocalTheme.current.radius.medium,LocalTheme.current.radius.none, LocalTheme.current.radius.none))
            .background(LocalTheme.current.colors.background)
            .padding(LocalTheme.current.spacing.large, LocalTheme.current.spacing.medium)
            .animateContentSize(), contentAlignment = Alignment.TopStart) {
            // Null means the state is still unknown, so the loader shows. False picks the
            // signed-out view, and true falls to else.
            when(ShareViewNetworking.authenticationState.value) {
                null -> { Loading() }
                false -> { UnAuthenticated(completeRequest, openApplication) }
                else -> { Authenticated(completeRequest) }
            }
        }
    }
}
