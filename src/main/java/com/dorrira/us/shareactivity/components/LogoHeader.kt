/*
 * Draws a header row with the logo at its start and a circular close button at its end, which
 * calls onPress when tapped. Both the logo tint and the button's fill are read from
 * LocalTheme.current while composing.
 */
package com.dorrira.us.shareactivity.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dorrira.us.R
import com.dorrira.us.shareactivity.theme.LocalTheme

@Composable
fun LogoHeader(onPress: () -> Unit) {
  Row(
    modifier = Modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Icon(
      painterResource(R.drawable.logo),
      contentDescription = "Brandco Logo",
      tint = LocalTheme.current.colors.label,
    )
    // The weighted spacer takes all the width left over by the two children and pushes the close
    // button to the row's far end.
    Spacer(modifier = Modifier.weight(1f))
    // Modifier order matters here: clip then background gives a filled circle, clickable after
    // clip keeps the press effect inside that circle, and padding last puts 10dp inside the
    // clickable area, so the tap target is larger than the cross.
    Image(
      painterResource(R.drawable.cross),
      contentDescription = "Close Button",
      modifier = Modifier
        .clip(CircleShape)
        .background(LocalTheme.current.colors.backgroundSecondary)
        .clickable { onPress() }
        .padding(10.dp)
    )
  }
}
