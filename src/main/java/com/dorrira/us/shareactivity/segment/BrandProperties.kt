/*
 * Serializable payload that holds a brand's id and name as plain strings.
 */
package com.dorrira.us.shareactivity.segment

import kotlinx.serialization.Serializable

@Serializable
class BrandProperties(
    val id: String,
    val name: String,
)
