package com.dorrira.us.shareactivity.theme

import androidx.compose.ui.unit.Dp

/**
 * Border radius base defaults.
 */
internal object BaseRadius {
  /**
   * sm is 0 dp, so a shape using it gets square corners.
   */
  var radius =
    Radius(
      sm = Dp(0f),
      md = Dp(8f),
      lg = Dp(10f),
      xl = Dp(20f)
    )
}
