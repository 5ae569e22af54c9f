/*
 * Serializable payload that pairs an affiliate link's id with its link string.
 */
package com.dorrira.us.shareactivity.segment

import kotlinx.serialization.Serializable

@Serializable
class AffiliateLinkProperties(
    val id: String,
    val link: String,
)
