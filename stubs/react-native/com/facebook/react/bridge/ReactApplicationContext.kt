package com.facebook.react.bridge

import android.content.Context
import android.content.ContextWrapper

/**
 * Stand-in for React Native's ReactApplicationContext: the application's context, as native
 * modules see it.
 */
open class ReactApplicationContext(base: Context) : ContextWrapper(base)
