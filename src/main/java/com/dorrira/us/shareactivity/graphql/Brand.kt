/*
 * Holds a link's brand; only banner and icon may be null.
 */
package com.dorrira.us.shareactivity.graphql

data class Brand(
  val banner: String?,
  val icon: String?,
  val id: String,
  val name: String,
  val maxCommission: MaxCommission,
)
