/*
 * Converts org.json values into plain Kotlin lists and hash maps, recursing into nested arrays and
 * objects. It also parses JSON object text taken from a string, a map entry or a Bundle entry.
 */
package valnevik.com.util

import android.os.Bundle
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object YandexJSONProcessor {

    @Throws(JSONException::class)
    fun createJSON(jsonString: String) = JSONObject(jsonString)

    @Throws(JSONException::class)
    fun toList(array: JSONArray): List<Any> {
        val list = mutableListOf<Any>()
        for (i in 0 until array.length()) {
            // JSON nulls arrive as JSONObject.NULL and are kept as they are.
            var value = array.get(i)
            if (value is JSONArray) {
                value = toList(value)
            } else if (value is JSONObject) {
                value = toMap(value)
            }
            list.add(value)
        }
        return list
    }

    @Throws(JSONException::class)
    fun toMap(json: JSONObject): HashMap<String, Any> {
        // A HashMap does not keep the JSON key order.
        val map = hashMapOf<String, Any>()
        val keys = json.keys()

        while (keys.hasNext()) {
            val key = keys.next()
            var value = json.get(key)
            if (value is JSONArray) {
                value = toList(value)
            } else if (value is JSONObject) {
                value = toMap(value)
            }
            map[key] = value
        }
        return map
    }

    @Throws(JSONException::class)
    fun toMap(map: HashMap<String, Any>, key:String): HashMap<String, Any> {
        // The entry is turned back into text and parsed again, so a missing key yields the text
        // "null" and a JSONException.
        return toMap(createJSON(map[key].toString()))
    }

    @Throws(JSONException::class)
    fun createJSON(data: Bundle, key: String): JSONObject {
        val value = data.get(key)
        // The entry must hold a String; any other type, or a missing key, fails on the cast
        // instead.
        return JSONObject(value as String)
    }

    @Throws(JSONException::class)
    fun toMap(bundle: Bundle, key: String): HashMap<String, Any> {
        return toMap(createJSON(bundle, key))
    }
}
