/*
 * Shows a busy state centered in a 200dp-tall box: a progress indicator above an optional
 * subtitle. The two sit in a column, separated by the theme's small spacing, and the subtitle
 * renders only when a label is given.
 */
package com.dorrira.us.shareactivity.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorrira.us.shareactivity.componentExtensions.Subtitle
import com.dorrira.us.shareactivity.theme.LocalTheme

@Composable
fun Loading(
    label: String? = null,
) {
    Box(
        modifier = Modifier
            .height(200.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(LocalTheme.current.spacing.small),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The two equal-weight spacers split whatever width the row has left over, which
                // keeps the indicator centered between them.
                Spacer(modifier = Modifier.weight(1f))
                ProgressIndicator()
                Spacer(modifier = Modifier.weight(1f))
            }
            // This box stays a column child even when the label is null, so an empty zero-size
            // slot still adds one small-spacing gap below the indicator.
            Box(
                modifier = Modifier.align(
                    Alignment.CenterHorizontally
                ),
                contentAlignment = Alignment.TopStart
            ) {
                label?.let {
                    Subtitle(label)
                }
            }
        }
    }
}
