package com.dorrira.us.shareactivity.utility

/**
 * The tokens that the main app stores after sign-in; the keychain password holds this as JSON.
 */
data class AuthenticationState(
    val accessToken: String?,
    val refreshToken: String?
)
