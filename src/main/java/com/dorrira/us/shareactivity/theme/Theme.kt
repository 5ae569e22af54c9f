package com.dorrira.us.shareactivity.theme

/**
 * Bundles every style token. Only colors and logos differ between light and dark.
 */
class Theme(
    val colors: Colors,
    val colorPalettes: ColorPalettes,

    val spacing: Spacing,
    val radius: Radius,
    val fontSize: FontSize,

    val logos: Logos,
)
