/*
 * Gathers every styling set that composables read through LocalTheme into one object.
 */
package com.dorrira.us.shareactivity.theme

import androidx.compose.material3.Typography

/**
 * When text is left out, it defaults to Material3 Typography(), and both Themes entries leave it
 * out.
 */
class Theme(
    val colors: Colors,
    val colorPalettes: ColorPalettes,

    val spacing: Spacing,
    val radius: Radius,
    val fontSize: FontSize,

    val logos: Logos,
    val text: Typography = Typography(),
)
