/*
 * Holds one keychain entry's storage, service, username and password as strings.
 */
package com.dorrira.us.shareactivity.utility

data class KeyChainResponse(
    val storage: String,
    val password: String,
    val username: String,
    val service: String
)
