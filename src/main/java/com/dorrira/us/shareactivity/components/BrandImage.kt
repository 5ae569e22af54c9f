/*
 * Draws a 48dp circular badge: a white disc inside a 2dp slate ring, with the given bitmap
 * centered and scaled to fit. Both colors come from the current theme.
 */
package com.dorrira.us.shareactivity.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.dorrira.us.shareactivity.theme.LocalTheme

@Composable
fun BrandImage(imageBitmap: ImageBitmap, ) {
    Box(
        modifier = Modifier
            .size(48.dp)
            .border(
                border = BorderStroke(2.dp, LocalTheme.current.colorPalettes.slate.palette_700),
                shape = CircleShape
            )
            .clip(CircleShape)
            .background(color = LocalTheme.current.colors.staticWhite),
        contentAlignment = Alignment.Center,
        ) {
            Image(
            bitmap = imageBitmap,
            contentDescription = "Brand Image",
            contentScale = ContentScale.Fit,
        )
    }
}
