// Stand-in backends' memory: what the app's own calls created while the server runs (users and
// tokens, passengers, cards, orders, refunds, exchanges, messages, bonuses). Nothing is preloaded
// beyond the small reference data in StubData.
package stubs.server

import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

data class StubUser(
    val id: String,
    var phone: String,
    var email: String,
    var firstName: String = "",
    var lastName: String = "",
    var password: String = "",
    var birthday: String = "",
    var gender: String = "",
    var citizenship: String = "KZ",
    var subscribed: Boolean = false,
    var bonus: Int = 0,
)

object Store {
    private val ids = AtomicLong(1000)
    fun nextId(): Long = ids.incrementAndGet()

    /** Issued token -> epoch second it expires at. */
    val tokens = ConcurrentHashMap<String, Long>()
    /** Refresh token -> the user it renews. */
    val refreshTokens = ConcurrentHashMap<String, String>()
    val users = ConcurrentHashMap<String, StubUser>()
    /** Device push tokens by phone number (push-sender) or user id (monolith). */
    val devices = ConcurrentHashMap<String, MutableSet<String>>()
    /** Records of each kind ("passengers", "cards", "orders", "refunds", ...) by id. */
    private val tables = ConcurrentHashMap<String, ConcurrentHashMap<String, MutableMap<String, Any?>>>()

    fun table(name: String): ConcurrentHashMap<String, MutableMap<String, Any?>> = tables.getOrPut(name) { ConcurrentHashMap() }

    fun userByPhone(phone: String): StubUser {
        val digits = phone.filter { it.isDigit() }
        return users.values.firstOrNull { it.phone == digits }
            ?: StubUser(id = nextId().toString(), phone = digits, email = "").also { users[it.id] = it }
    }

    fun userByEmail(email: String): StubUser =
        users.values.firstOrNull { it.email.equals(email, ignoreCase = true) }
            ?: StubUser(id = nextId().toString(), phone = "", email = email).also { users[it.id] = it }

    fun user(idOrEmail: String?): StubUser? =
        idOrEmail?.let { users[it] ?: users.values.firstOrNull { u -> u.email.equals(it, ignoreCase = true) } }

    fun now(): Long = System.currentTimeMillis() / 1000

    private fun b64(text: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(text.toByteArray())

    /** A JWT-shaped token (header.payload.signature) whose payload carries the consumer or the user. */
    fun issueToken(lifetime: Long, consumer: String? = null, user: StubUser? = null): String {
        val exp = now() + lifetime
        val payload = buildString {
            append("{\"iss\":\"stand-in\",\"iat\":\"${now()}\",\"exp\":$exp,\"jti\":\"${UUID.randomUUID()}\"")
            if (consumer != null) append(",\"consumer\":{\"name\":\"$consumer\"}")
            if (user != null) append(",\"user\":{\"id\":\"${user.id}\",\"username\":\"${user.phone}\"}")
            append("}")
        }
        val token = "${b64("{\"alg\":\"none\",\"typ\":\"JWT\"}")}.${b64(payload)}.${b64(UUID.randomUUID().toString())}"
        tokens[token] = exp
        if (user != null) lastUserToken = token
        return token
    }

    /** The newest user token issued (a sign-in or its refresh). */
    @Volatile private var lastUserToken: String? = null

    /** The user of the newest sign-in, while its token holds: the app's user, for calls that carry no token. */
    fun lastSignedIn(): StubUser? = lastUserToken?.let { userOfToken(it) }

    /** The signed-in user whose token the request carries. */
    fun userOf(request: Request): StubUser? = request.bearer()?.let { userOfToken(it) }

    /** The user that a token this store issued carries, while it holds. */
    private fun userOfToken(token: String): StubUser? {
        if ((tokens[token] ?: 0) < now()) return null
        val payload = runCatching { String(Base64.getUrlDecoder().decode(token.split('.')[1])) }.getOrNull() ?: return null
        val id = Regex("\"user\":\\{\"id\":\"([^\"]+)\"").find(payload)?.groupValues?.get(1) ?: return null
        return users[id]
    }
}
