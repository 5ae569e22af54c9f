/*
 * Lets composables read the active Theme through a composition local.
 */
package com.dorrira.us.shareactivity.theme

import androidx.compose.runtime.compositionLocalOf

/**
 * If no provider sets a Theme above the reader, reading current throws IllegalStateException
 * through error.
 */
val LocalTheme = compositionLocalOf<Theme> { error("Theme not set") }
