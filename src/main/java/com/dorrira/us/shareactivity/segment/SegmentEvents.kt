/*
 * Event name constants, inlined as compile-time strings wherever they are used.
 */
package com.dorrira.us.shareactivity.segment

object SegmentEvents {
  const val COPY_LINK = "COPY_LINK"
  const val CONTENT_SHARED = "CONTENT_SHARED"
}
