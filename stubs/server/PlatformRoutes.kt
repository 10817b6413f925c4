// Stand-in for the travel platform's start-path services on any host the app's AviaX injector
// names (the airflow module's single replaces the platform factory, so they come to
// api.booking-service.example; the platform host api.travel-platform.example answers too): consumer
// tokens (auth/consumers/token, .../check), user token refresh, the push-sender device registry,
// and the OAuth sign-in (choco-account/*), which is a plain stand-in: it issues tokens and the user
// for what it is given (the phone code it accepts is the phone number's last four digits); and the
// web sign-in's logout and login pages on the OAuth hosts (Hosts.OAUTH), which the sign-outs wait for.
package stubs.server

import java.util.UUID

object PlatformRoutes {
    private const val CONSUMER_TOKEN_LIFETIME = 7 * 24 * 3600L
    private const val USER_TOKEN_LIFETIME = 24 * 3600L

    /** Pending phone confirmations: hash -> phone. */
    private val phoneHashes = HashMap<String, String>()
    /** Sign-ins started by oauth/init: state -> nonce. */
    private val states = HashMap<String, String>()

    fun register(routes: Routes) {
        val host: String? = null

        routes.post(host, "auth/consumers/token") { r ->
            val name = r.arg("name")
            val key = r.arg("key")
            if (name.isNullOrEmpty() || key.isNullOrEmpty()) return@post error(401, "Consumer name and key are required", "unauthorized")
            val token = Store.issueToken(CONSUMER_TOKEN_LIFETIME, consumer = name)
            mapOf("token" to token, "expires_in" to CONSUMER_TOKEN_LIFETIME.toDouble(), "valid" to true)
        }

        routes.post(host, "auth/consumers/token/check") { r ->
            val token = r.arg("token").orEmpty()
            val left = (Store.tokens[token] ?: 0L) - Store.now()
            mapOf("token" to token, "expires_in" to maxOf(left, 0L).toDouble(), "valid" to (left > 0))
        }

        routes.post(host, "auth/users/token/refresh") { r ->
            val userId = Store.refreshTokens.remove(r.arg("refresh_token").orEmpty())
                ?: return@post error(401, "Refresh token is not valid", "invalid_refresh_token")
            userTokens(Store.users.getValue(userId))
        }

        routes.post(host, "push-sender/devices") { r ->
            val phone = r.arg("phone_number").orEmpty()
            val token = r.arg("token").orEmpty()
            if (token.isEmpty()) return@post badRequest("token is required")
            val devices = Store.devices.getOrPut(phone) { mutableSetOf() }
            devices += token
            Reply(201, "Registered ${devices.size} device(s) for $phone", "text/plain; charset=utf-8")
        }

        routes.post(host, "choco-account/oauth/init") { r ->
            val nonce = r.arg("nonce") ?: return@post badRequest("nonce is required")
            val redirect = r.arg("redirect_url") ?: return@post badRequest("redirect_url is required")
            val state = UUID.randomUUID().toString()
            synchronized(states) { states[state] = nonce }
            // No login page exists here: the sign-in goes straight back to the app's redirect URL.
            mapOf("redirect_url" to "$redirect?code=${UUID.randomUUID()}&state=$state")
        }

        routes.post(host, "choco-account/oauth/exchange_code") { r ->
            val state = r.arg("state").orEmpty()
            val nonce = synchronized(states) { states.remove(state) }
            if (nonce == null || nonce != r.arg("nonce")) return@post badRequest("Unknown sign-in state")
            // No account page exists here, so the account it signs in has no phone yet: the app
            // goes on to add one (auth/phone, auth/code), which issues the user's tokens.
            Reply(403, mapOf("errors" to listOf(mapOf("code" to "phone_required",
                "message" to "Добавьте номер телефона", "scope" to "phone:$nonce"))))
        }

        routes.post(host, "choco-account/auth/phone") { r ->
            val phone = fullPhone(r.arg("phone")) ?: return@post badRequest("Неверный номер телефона")
            val hash = UUID.randomUUID().toString()
            synchronized(phoneHashes) { phoneHashes[hash] = phone }
            mapOf("hash" to hash, "expire_in" to 120L)
        }

        routes.post(host, "choco-account/auth/code") { r ->
            val phone = synchronized(phoneHashes) { phoneHashes[r.arg("hash").orEmpty()] }
                ?: return@post badRequest("Код устарел, запросите новый")
            if (r.arg("code") != phone.takeLast(4)) return@post error(400, "Неверный код", "invalid_code")
            synchronized(phoneHashes) { phoneHashes.remove(r.arg("hash")) }
            userTokens(Store.userByPhone(phone))
        }

        // The web sign-in's pages on the OAuth hosts that the logouts load (HomeActivity, AccountActivity,
        // PhoneAdditionActivity, AuthorizationWebViewActivity): the logout page sends the browser on to the
        // host's login page, which ends the session for the app.
        for (oauth in Hosts.OAUTH) {
            routes.get(oauth, "oauth/logout") {
                Reply(200, "<html><head><meta http-equiv=\"refresh\" content=\"0; url=https://$oauth/oauth/login\"></head>" +
                    "<body><p>Выход выполнен</p></body></html>", "text/html; charset=utf-8")
            }
            routes.get(oauth, "oauth/login") {
                Reply(200, "<html><body><h3>Вход</h3><p>Войдите по номеру телефона в приложении</p></body></html>", "text/html; charset=utf-8")
            }
        }
    }

    /** The phone's digits when they make a full number (its country code and number, 10 digits or more), else null. */
    fun fullPhone(phone: String?): String? = phone?.filter { it.isDigit() }?.takeIf { it.length >= 10 }

    private fun userTokens(user: StubUser): Map<String, Any> {
        val refresh = UUID.randomUUID().toString()
        Store.refreshTokens[refresh] = user.id
        return mapOf(
            "token" to Store.issueToken(USER_TOKEN_LIFETIME, user = user),
            "refresh_token" to refresh,
            "expires_in" to USER_TOKEN_LIFETIME,
            "client_id" to "travel-app",
        )
    }
}
