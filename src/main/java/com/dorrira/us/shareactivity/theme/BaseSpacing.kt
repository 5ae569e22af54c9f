package com.dorrira.us.shareactivity.theme

import androidx.compose.ui.unit.Dp

/**
 * Spacing base defaults.
 */
internal object BaseSpacing {
  /**
   * Mutable default spacing in 4 dp steps, from 4 dp for xs to 16 dp for lg.
   */
  var spacing =
    Spacing(
        xs = Dp(4f),
        sm = Dp(8f),
        md = Dp(12f),
        lg = Dp(16f)
      )
}
