package com.facebook.react.bridge

/**
 * Stand-in for React Native's Callback (com.facebook.react:react-android): a function that the
 * native side calls back with its results.
 */
fun interface Callback {
    fun invoke(vararg args: Any?)
}
