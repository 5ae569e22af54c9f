/*
 * Holds the tokens, granted scope, expiry and token type from an authentication response.
 */
package com.dorrira.us.shareactivity

data class Auth0Response(
    val access_token: String,
    val refresh_token: String,
    val id_token: String,
    val scope: String,
    val expires_in: Int,
    val token_type: String
)
