/*
 * Holds the profile returned by meQuery, one property per selected field, in the same order.
 */
package com.dorrira.us.shareactivity.graphql

/**
 * Only id, hasRatedApp and isProAccount are non-null; every other property may be missing.
 */
data class Me (
    val id: String,
    val createdAt: String?,
    val updatedAt: String?,
    val name: String?,
    val username: String?,
    val initials: String?,
    val email: String?,
    val phone: String?,
    val photoUrl: String?,
    val url: String?,
    val hasRatedApp: Boolean,
    val teamCode: String?,
    val hasCreatedLink: Boolean?,
    val hasSharedLink: Boolean?,
    val paypalEmail: String?,
    val isProAccount: Boolean,
    val teamCodeToJoin: String?
)
