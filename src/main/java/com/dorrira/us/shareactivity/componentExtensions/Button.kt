/*
 * Two full-width Material 3 buttons that differ only in their colors. Both take their corner
 * radius, padding and colors from LocalTheme.current, so they follow whichever theme is provided
 * higher in the composition. The caller supplies the click handler and the slot content.
 */
package com.dorrira.us.shareactivity.componentExtensions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorrira.us.shareactivity.theme.LocalTheme

/**
 * Filled button with the theme's primary container color and static white content.
 */
@Composable
fun PrimaryButton(onClick: () -> Unit, content: @Composable () -> Unit) {
    // fillMaxWidth stretches the button across its parent, and minHeight 24dp is only a lower
    // bound.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 24.dp),
        shape = RoundedCornerShape(LocalTheme.current.radius.small),
        colors = ButtonDefaults.buttonColors(
            containerColor = LocalTheme.current.colors.primary,
            contentColor = LocalTheme.current.colors.staticWhite
        ),
        contentPadding = PaddingValues(LocalTheme.current.spacing.medium)
    ) {
        // Called inside the Button's row, so several children line up horizontally.
        content()
    }

}

/**
 * Transparent container with primary-colored content, sized and padded like PrimaryButton.
 */
@Composable
fun LinkButton(onClick: () -> Unit, content: @Composable () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 24.dp),
        shape = RoundedCornerShape(LocalTheme.current.radius.small),
        colors = ButtonDefaults.buttonColors(
            containerColor = LocalTheme.current.colors.transparent,
            contentColor = LocalTheme.current.colors.primary
        ),
        contentPadding = PaddingValues(LocalTheme.current.spacing.medium)
    ) {
        content()
    }

}
