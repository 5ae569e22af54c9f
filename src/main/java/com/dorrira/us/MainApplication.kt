package com.dorrira.us

import android.app.Application

/**
 * The app's Application class; the share extension reaches the app's context through it.
 */
class MainApplication : Application()
