package com.dorrira.us

import android.app.Application
import com.segment.analytics.kotlin.android.Analytics

/**
 * The app's Application class; the share extension reaches the app's context through it.
 */
class MainApplication : Application() {
    /**
     * Segment's client, created once per process, through which the share extension reports its
     * events.
     */
    val analytics by lazy { Analytics("YOUR_SEGMENT_WRITE_KEY", this) }
}
