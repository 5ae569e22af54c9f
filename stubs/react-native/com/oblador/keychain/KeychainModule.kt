package com.oblador.keychain

import android.content.Context
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableNativeMap

/**
 * Stand-in for react-native-keychain's KeychainModule, which needs the React Native runtime and the
 * Android Keystore: keeps each service's entry (service, username, password, storage) in the app's
 * SharedPreferences, unencrypted. Reading a service with no entry resolves false, as the real one
 * does.
 */
class KeychainModule(private val reactContext: ReactApplicationContext) {
    private val preferences
        get() = reactContext.getSharedPreferences("keychain", Context.MODE_PRIVATE)

    fun getGenericPasswordForOptions(options: WritableNativeMap, promise: PromiseImpl) {
        // A missing service becomes an empty key here; the real module falls back to its default
        // alias.
        val service = options.getString("service") ?: ""
        if (!preferences.contains("$service.password")) {
            promise.resolve(false)
            return
        }
        val entry = WritableNativeMap()
        entry.putString("service", service)
        for (field in listOf("username", "password", "storage")) {
            entry.putString(field, preferences.getString("$service.$field", null))
        }
        promise.resolve(entry)
    }

    fun setGenericPasswordForOptions(options: WritableNativeMap, username: String, password: String, promise: PromiseImpl) {
        val service = options.getString("service") ?: ""
        preferences.edit()
            .putString("$service.username", username)
            .putString("$service.password", password)
            .putString("$service.storage", STORAGE)
            .apply()
        val result = WritableNativeMap()
        result.putString("service", service)
        result.putString("storage", STORAGE)
        promise.resolve(result)
    }

    private companion object {
        const val STORAGE = "SharedPreferences"
    }
}
