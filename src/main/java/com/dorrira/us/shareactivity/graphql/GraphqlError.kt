/*
 * One GraphQL error message, with optional extensions that carry a code.
 */
package com.dorrira.us.shareactivity.graphql

data class GraphqlError(val message: String, val extensions: Extension?) {
  data class Extension(val code: String)
}
