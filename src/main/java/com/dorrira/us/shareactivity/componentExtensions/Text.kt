/*
 * Wraps Material3 Text in themed header, subtitle and pill styles, reading colours, font sizes and
 * spacing from LocalTheme.
 */
package com.dorrira.us.shareactivity.componentExtensions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.dorrira.us.shareactivity.theme.LocalTheme

/**
 * Theme values come from LocalTheme.current, so a new theme restyles the text on recomposition.
 */
@Composable
fun Header(text: String) =
    Text(
        text = text,
        color = LocalTheme.current.colors.label,
        fontSize = LocalTheme.current.fontSize.large,
        fontWeight = FontWeight.SemiBold
    )

/**
 * TextAlign.Left is absolute, so the default stays on the left even in right-to-left layouts.
 */
@Composable
fun Subtitle(
    text: String,
    textAlign: TextAlign = TextAlign.Left
) =
    Text(
        text = text,
        color = LocalTheme.current.colors.label,
        fontSize = LocalTheme.current.fontSize.medium,
        fontWeight = FontWeight.SemiBold,
        textAlign = textAlign
    )

/**
 * Clipping before the background makes the green fill circular, and padding after it puts the fill
 * under the padding, insetting the text.
 */
@Composable
fun Pill(text: String) =
    Box(
        modifier = Modifier
            .clip(CircleShape)
            .background(LocalTheme.current.colorPalettes.green.palette_100)
            .padding(LocalTheme.current.spacing.small),
        contentAlignment = Alignment.Center
    ) {
        // This text is centred by the Box's contentAlignment.
        Text(
            text = text,
            color = LocalTheme.current.colors.staticWhite,
            fontSize = LocalTheme.current.fontSize.small,
            fontWeight = FontWeight.Bold
        )
    }
