package com.dorrira.us.shareactivity.theme

import androidx.compose.ui.unit.Dp

/**
 * Spacing base defaults.
 */
internal object BaseSpacing {
  /**
   * Mutable default spacing in 4 dp steps, from 4 dp for extra_small to 16 dp for large.
   */
  var spacing =
    Spacing(
        extra_small = Dp(4f),
        small = Dp(8f),
        medium = Dp(12f),
        large = Dp(16f)
      )
}
