package com.facebook.react.bridge

import android.content.Context

/**
 * Stand-in for React Native's BridgeReactContext, the ReactApplicationContext of the bridge.
 */
class BridgeReactContext(base: Context) : ReactApplicationContext(base)
