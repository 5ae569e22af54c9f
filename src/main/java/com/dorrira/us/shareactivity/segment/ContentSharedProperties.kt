/*
 * Serializable payload with a list of identified URLs plus one selected URL, inheriting origin
 * from BaseProperties.
 */
package com.dorrira.us.shareactivity.segment

import kotlinx.serialization.Serializable

@Serializable
class ContentSharedProperties(
    val identifiedUrls: List<String>,
    val selectedUrl: String,
) : BaseProperties()
