/*
 * Defines the two Theme instances, light and dark. Both take spacing, radius, font sizes and color
 * palettes from the same Base objects, and both leave text at its default. So they differ only in
 * colors and in the loading drawable. Within Colors, snackbarSeparator_temp, background,
 * backgroundSecondary, primary_60 and label differ, and the other seven fields match.
 */
package com.dorrira.us.shareactivity.theme

import androidx.compose.ui.graphics.Color
import com.dorrira.us.R

/**
 * As a Kotlin object, Themes builds light and dark once, when the object is first accessed.
 */
object Themes {
    /**
     * Declared var, so the whole theme can be replaced later, but code that already read the old
     * Theme keeps its old reference.
     */
    var light = Theme(
        Colors(
            staticBlack = Color(0xFF000000),
            staticWhite = Color(0xFFFFFFFF),

            transparent = Color.Transparent,
            snackbarSeparator_temp = Color(0xFFD8D8D8),
            darkGrey_unknown = Color(0xFF818186),
            lightGrey_unknown = Color(0xFFD9D9D9),

            background = Color(0xFFFFFFFF),
            backgroundSecondary = Color(0xFFF3F4F6),
            backgroundOverlay = Color(0xFF000000),
            primary = Color(0xFF5662EF),
            primary_60 = Color(0xFF9197EF),
            label = Color(0xFF000000)
        ),
        colorPalettes = BaseColorPalettes.colorPalettes,
        spacing = BaseSpacing.spacing,
        radius = BaseRadius.radius,
        fontSize = BaseFontSize.fontSize,
        logos = Logos(
            loading = R.drawable.loading_light
        )
    )

    /**
     * Shares primary with light but sets its own primary_60 and the loading_dark drawable, so the
     * loading image follows the chosen theme.
     */
    var dark = Theme(
        colors = Colors(
            staticBlack = Color(0xFF000000),
            staticWhite = Color(0xFFFFFFFF),

            transparent = Color.Transparent,
            snackbarSeparator_temp = Color(0xFF272728),
            darkGrey_unknown = Color(0xFF818186),
            lightGrey_unknown = Color(0xFFD9D9D9),

            background = Color(0xFF1C1C1E),
            backgroundSecondary = Color(0xFF2C2C2E),
            backgroundOverlay = Color(0xFF000000),
            primary = Color(0xFF5662EF),
            primary_60 = Color(0xFF393F8D),
            label = Color(0xFFFFFFFF),
        ),
        colorPalettes = BaseColorPalettes.colorPalettes,
        spacing = BaseSpacing.spacing,
        radius = BaseRadius.radius,
        fontSize = BaseFontSize.fontSize,
        logos = Logos(
            loading = R.drawable.loading_dark
        )
    )
}
