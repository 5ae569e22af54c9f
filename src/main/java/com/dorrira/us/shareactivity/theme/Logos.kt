/*
 * Holds drawable resource ids; Themes gives light and dark different loading images.
 */
package com.dorrira.us.shareactivity.theme

data class Logos(
    var loading: Int
)
