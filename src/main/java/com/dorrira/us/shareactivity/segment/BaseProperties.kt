/*
 * Serializable base giving subclasses a fixed origin; kotlinx.serialization encodes this default
 * only when encodeDefaults is on.
 */
package com.dorrira.us.shareactivity.segment

import kotlinx.serialization.Serializable

@Serializable
open class BaseProperties {
    val origin: String = "mobile-share-extension"
}
