/*
 * Function object usable as a Json builder lambda that makes decoding skip JSON keys that no model
 * property declares.
 */
package exchange.data.model

import kotlinx.serialization.json.JsonBuilder

internal object IgnoreUnknownKeysJsonBuilder : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
