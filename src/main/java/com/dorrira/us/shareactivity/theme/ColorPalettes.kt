package com.dorrira.us.shareactivity.theme

/**
 * Represents a collection of color palettes used in the application theme.
 */
data class ColorPalettes(
  var slate: ColorPalette,
  var green: ColorPalette
)
