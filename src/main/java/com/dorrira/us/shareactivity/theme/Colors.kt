/*
 * Holds the named color values that a Theme carries; Themes builds one light set and one dark set.
 */
package com.dorrira.us.shareactivity.theme

import androidx.compose.ui.graphics.Color

/**
 * Every field is var, so a theme's colors can be changed in place even though Theme holds colors
 * as a val.
 */
data class Colors(
    var staticBlack: Color,
    var staticWhite: Color,

    var transparent: Color,
    var snackbarSeparator_temp: Color,
    var darkGrey_unknown: Color,
    var lightGrey_unknown: Color,

    var background: Color,
    var backgroundSecondary: Color,
    var backgroundOverlay: Color,
    var primary: Color,
    var primary_60: Color,
    var label: Color,
)
