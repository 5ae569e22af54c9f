/*
 * The GraphQL text for the me query, selecting every property that Me declares; top-level members
 * here compile into the JVM class MeKt.
 */
@file:JvmName("MeKt")

package com.dorrira.us.shareactivity.graphql

const val meQuery =
    """
query me {
  me {
     id
     createdAt
     updatedAt
     name
     username
     initials
     email
     phone
     photoUrl
     url
     hasRatedApp
     teamCode
     hasCreatedLink
     hasSharedLink
     paypalEmail
     isProAccount
     teamCodeToJoin
  }
}
"""
