package com.dorrira.us.shareactivity.theme

import androidx.compose.ui.graphics.Color

/**
 * Represents a color palette with color values ranging from shade 100 to 900.
 */
data class ColorPalette(
  var palette_100: Color,
  var palette_200: Color,
  var palette_300: Color,
  var palette_400: Color,
  var palette_500: Color,
  var palette_600: Color,
  var palette_700: Color,
  var palette_800: Color,
  var palette_900: Color
)
