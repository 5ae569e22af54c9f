package com.dorrira.us.shareactivity.theme

import androidx.compose.ui.unit.sp

/**
 * Font size base defaults.
 */
internal object BaseFontSize {
  /**
   * Mutable default scale, running from 12 sp for sm to 24 sp for lg.
   */
  var fontSize =
    FontSize(
      sm = 12.0.sp,
      base = 16.0.sp,
      lg = 24.0.sp
    )
}
