package com.facebook.react.bridge

/**
 * Stand-in for React Native's PromiseImpl: settles through one of its two callbacks, a rejection
 * with a map of its code and message.
 */
class PromiseImpl(private val resolve: Callback, private val reject: Callback) {
    /**
     * Each call settles again, unlike React Native's.
     */
    fun resolve(value: Any?) {
        resolve.invoke(value)
    }

    fun reject(code: String, message: String?) {
        val error = WritableNativeMap()
        error.putString("code", code)
        error.putString("message", message)
        reject.invoke(error)
    }
}
