/*
 * Holds one created affiliate link and its brand; field names match the fields the mutation
 * selects.
 */
package com.dorrira.us.shareactivity.graphql

data class CreateAffiliateLink(
  val brand: Brand,
  val createdAt: String,
  val id: String,
  val link: String,
  val metaDescription: String?,
  val metaImage: String?,
  val metaLogo: String?,
  val metaSiteName: String?,
  val metaTitle: String?,
  val originalUrl: String,
  val updatedAt: String,
)
