/*
 * Mutation data payload; its link is nullable and needs a check.
 */
package com.dorrira.us.shareactivity.graphql

data class CreateAffiliateLinkResponse(
  val createAffiliateLink: CreateAffiliateLink?,
)
