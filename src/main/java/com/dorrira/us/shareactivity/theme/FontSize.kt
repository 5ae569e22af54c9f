/*
 * Holds the three text sizes that a Theme carries as fontSize.
 */
package com.dorrira.us.shareactivity.theme

import androidx.compose.ui.unit.TextUnit

data class FontSize(
    var small: TextUnit,
    var medium: TextUnit,
    var large: TextUnit,
)
