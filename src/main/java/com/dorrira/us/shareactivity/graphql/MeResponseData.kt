/*
 * GraphQL reply envelope; data and errors are both nullable, so check each.
 */
package com.dorrira.us.shareactivity.graphql

data class MeResponseData (
    val data: MeResponse?,
    val errors: Array<GraphqlError>?,
)
