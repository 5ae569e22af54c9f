/*
 * Holds four corner radius sizes, from none to large, for a Theme.
 */
package com.dorrira.us.shareactivity.theme

import androidx.compose.ui.unit.Dp

data class Radius(
    var none: Dp,
    var small: Dp,
    var medium: Dp,
    var large: Dp,
)
