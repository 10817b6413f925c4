/*
 * Shared Json setup that accepts lenient input and unknown keys and leaves out defaults when
 * encoding.
 */
package extension

import kotlinx.serialization.json.Json

val defaultJson: Json = Json {
    isLenient = true
    ignoreUnknownKeys = true
    encodeDefaults = false
    allowSpecialFloatingPointValues = true
}
