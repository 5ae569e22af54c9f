/*
 * Holds four spacing sizes, from extra_small to large, for a Theme.
 */
package com.dorrira.us.shareactivity.theme

import androidx.compose.ui.unit.Dp

data class Spacing(
    var extra_small: Dp,
    var small: Dp,
    var medium: Dp,
    var large: Dp,
)
