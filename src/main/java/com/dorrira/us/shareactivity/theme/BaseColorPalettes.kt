/*
 * Holds the module's shared default slate and green palettes. Slate repeats one value for every
 * shade except palette_700, and green uses one value for all nine shades.
 */
package com.dorrira.us.shareactivity.theme

import androidx.compose.ui.graphics.Color

/**
 * Color palettes base defaults.
 */
internal object BaseColorPalettes {
  /**
   * Both this var and the palettes' var fields can change at runtime, so any edit reaches every
   * reader of this shared instance.
   */
  var colorPalettes =
    ColorPalettes(
      slate = ColorPalette(
        palette_100 = Color(0xFFCBD5E1),
        palette_200 = Color(0xFFCBD5E1),
        palette_300 = Color(0xFFCBD5E1),
        palette_400 = Color(0xFFCBD5E1),
        palette_500 = Color(0xFFCBD5E1),
        palette_600 = Color(0xFFCBD5E1),
        palette_700 = Color(0xFF334155),
        palette_800 = Color(0xFFCBD5E1),
        palette_900 = Color(0xFFCBD5E1)
      ),
      green =ColorPalette(
        palette_100 = Color(0xFF219653),
        palette_200 = Color(0xFF219653),
        palette_300 = Color(0xFF219653),
        palette_400 = Color(0xFF219653),
        palette_500 = Color(0xFF219653),
        palette_600 = Color(0xFF219653),
        palette_700 = Color(0xFF219653),
        palette_800 = Color(0xFF219653),
        palette_900 = Color(0xFF219653)
      )
    )
}
