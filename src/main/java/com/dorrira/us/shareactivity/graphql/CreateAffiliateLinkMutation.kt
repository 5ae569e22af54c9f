/*
 * GraphQL text that creates an affiliate link from one URL, selecting each field the data classes
 * hold.
 */
@file:JvmName("CreateAffiliateLinkKt")

package com.dorrira.us.shareactivity.graphql

/**
 * ${'$'} yields a literal dollar sign, so $url is not Kotlin string interpolation.
 */
const val createAffiliateLinkMutation = """
mutation createAffiliateLink(${'$'}url: String!) { createAffiliateLink(url: ${'$'}url) {
   id
   createdAt
   updatedAt
   originalUrl
   link
   metaTitle
   metaImage
   metaLogo
   metaSiteName
   metaDescription
   brand {
    id
    name
    icon
    banner
    maxCommission {
      maxFlat
      maxRate
    }
   }
  }
}
"""
