package com.dorrira.us.shareactivity.theme

import androidx.compose.ui.unit.sp

/**
 * Font size base defaults.
 */
internal object BaseFontSize {
  /**
   * Mutable default scale, running from 12 sp for small to 24 sp for large.
   */
  var fontSize =
    FontSize(
      small = 12.0.sp,
      medium = 16.0.sp,
      large = 24.0.sp
    )
}
