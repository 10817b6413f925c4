/*
 * Reads user fields from a JWT by Base64-decoding its middle segment and parsing that JSON into
 * Payload.
 */
package valnevik.com.auth.utils

import android.util.Base64

import valnevik.com.auth.data.entity.Payload
import valnevik.com.auth.data.entity.User

import extension.defaultJson
import kotlinx.serialization.decodeFromString

object JWTExtensions {

    /**
     * Uses the URL-safe alphabet that JWT segments are written in, and reads the decoded bytes as
     * UTF-8.
     */
    fun decodeBase64(str: String): String {
        val decodedBytes: ByteArray = Base64.decode(str, Base64.URL_SAFE)
        return String(decodedBytes, Charsets.UTF_8)
    }


    /**
     * Throws instead of returning null when the payload has no user or no id.
     */
    fun String.getUserId(): String {
        return jwtToPayload(this).user?.id
            ?: throw Exception("User id is empty")
    }


    /**
     * Returns the username field, or null when the user or the field is absent.
     */
    fun String.getUserPhone(): String? {
        return jwtToPayload(this).user?.username
    }

    // The payload is the second dot-separated segment of the token
    fun jwtToPayload(value: String): Payload {
        // A token with no dot makes index 1 throw, and bad Base64 or JSON throws too.
        return defaultJson
            .decodeFromString<Payload>(
                decodeBase64(value.split(".")[1])
            )
    }
}
