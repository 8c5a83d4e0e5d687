package app.json

import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * The map as a JSON object: each entry becomes a member, nested maps and lists become nested JSON,
 * and null values are left out.
 */
fun toJsonObject(map: Map<String, Any?>?): JsonObject =
    Gson().toJsonTree(map ?: emptyMap<String, Any?>()).asJsonObject
