package extension

import kotlinx.serialization.json.JsonBuilder

/**
 * Lenient decoding that skips unknown keys and leaves default values out when encoding.
 */
val defaultJson: JsonBuilder.() -> Unit = {
    isLenient = true
    ignoreUnknownKeys = true
    encodeDefaults = false
    allowSpecialFloatingPointValues = true
}
