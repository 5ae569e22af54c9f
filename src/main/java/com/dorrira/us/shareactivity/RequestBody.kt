/*
 * Carries a query and its named string variables; both default to null.
 */
package com.dorrira.us.shareactivity

data class RequestBody(
    var query: String? = null,
    var variables: Map<String, String?>? = null
)
