package com.dorrira.us.shareactivity.theme

import androidx.compose.ui.unit.Dp

/**
 * Border radius base defaults.
 */
internal object BaseRadius {
  /**
   * none is 0 dp, so a shape using it gets square corners.
   */
  var radius =
    Radius(
      none = Dp(0f),
      small = Dp(8f),
      medium = Dp(10f),
      large = Dp(20f)
    )
}
