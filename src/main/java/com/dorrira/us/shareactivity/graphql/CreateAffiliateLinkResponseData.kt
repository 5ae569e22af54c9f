/*
 * Top-level GraphQL reply; data and errors are both nullable.
 */
package com.dorrira.us.shareactivity.graphql

data class CreateAffiliateLinkResponseData(val data: CreateAffiliateLinkResponse?, val errors: Array<GraphqlError>?)
