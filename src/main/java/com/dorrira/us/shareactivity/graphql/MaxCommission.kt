/*
 * A brand's highest flat and rate commissions, both required non-null numbers.
 */
package com.dorrira.us.shareactivity.graphql

data class MaxCommission(
  val maxFlat: Double,
  val maxRate: Double,
)
