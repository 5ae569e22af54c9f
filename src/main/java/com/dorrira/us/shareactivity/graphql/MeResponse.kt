/*
 * Wraps Me under the key me, as the query nests it.
 */
package com.dorrira.us.shareactivity.graphql

data class MeResponse(
    val me: Me
)
