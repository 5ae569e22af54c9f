/*
 * Serializable copy-link event payload carrying affiliate-link and brand properties, extending
 * BaseProperties.
 */
package com.dorrira.us.shareactivity.segment

import kotlinx.serialization.Serializable

@Serializable
class CopyLinkProperties(
  val affiliateLink: AffiliateLinkProperties,
  val brand: BrandProperties
) : BaseProperties()
