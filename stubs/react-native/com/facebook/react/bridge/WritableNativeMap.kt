package com.facebook.react.bridge

import com.google.gson.Gson

/**
 * Stand-in for React Native's WritableNativeMap, whose real class is native code that only loads on
 * a device: keeps its values in order and, like the real one, prints itself as JSON.
 */
class WritableNativeMap {
    private val values = LinkedHashMap<String, Any?>()

    fun putString(key: String, value: String?) {
        values[key] = value
    }

    fun putMap(key: String, value: WritableNativeMap?) {
        values[key] = value?.values
    }

    fun getString(name: String): String? = values[name] as String?

    override fun toString(): String = Gson().toJson(values)
}
