/*
 * Shows a bitmap centered in a fixed 220dp-tall, full-width card with a white fill and a thin
 * rounded border. All the colors and the corner radius come from LocalTheme.current. The image is
 * scaled to fit inside the card but never drawn larger than its own pixel size read as dp.
 */
package com.dorrira.us.shareactivity.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.dorrira.us.shareactivity.theme.LocalTheme

@Composable
fun ProductImage(imageBitmap: ImageBitmap) {
  // The border is placed before the clip, so it is not cut by it and draws over the clipped white
  // fill and the image. Both use the same small theme radius, so the border's corners match the
  // fill's corners.
  val mod = Modifier
    .fillMaxWidth()
    .height(220.dp)
    .border(
      BorderStroke(1.dp, LocalTheme.current.colors.snackbarSeparator_temp),
      RoundedCornerShape(LocalTheme.current.radius.small)
    )
    .clip(RoundedCornerShape(LocalTheme.current.radius.small))
    .background(LocalTheme.current.colors.staticWhite)
  Box(
    modifier = mod,
    contentAlignment = Alignment.Center
  ) {
    // The size caps reuse the bitmap's pixel counts as dp values. For a 100×50 px bitmap, the
    // image is at most 100dp wide and 50dp tall, and fillMaxSize grows it only up to those caps.
    // Fit then scales it down if the card is smaller.
    Image(
      bitmap = imageBitmap,
      contentDescription = "Product Image",
      modifier = Modifier
        .heightIn(0.dp, imageBitmap.height.dp)
        .widthIn(0.dp, imageBitmap.width.dp)
        .fillMaxSize(),
      contentScale = ContentScale.Fit,
    )
  }
}
