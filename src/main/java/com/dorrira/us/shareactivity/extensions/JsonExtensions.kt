/*
 * Converts any object to a kotlinx JsonObject by serializing it with Gson and parsing the JSON
 * text back.
 */
package com.dorrira.us.shareactivity.extensions

import com.google.gson.Gson
import com.segment.analytics.kotlin.core.utilities.safeJsonObject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

fun Any.toJsonObject(): JsonObject? {
  return Json.parseToJsonElement(Gson().toJson(this)).safeJsonObject
}
