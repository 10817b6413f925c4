// Stand-in for the monolith API's cabinet endpoints on api.travel-app.example (CabinetApi and the
// kmm account's UserService): the importance alert, sign-in by e-mail, the user's profile.
package stubs.server

object CabinetRoutes {
    /** The newest app version; an older X-App-Version gets the update alert from v1/Importance. */
    const val LATEST_VERSION = "2.4.0"

    fun register(routes: Routes) {
        val host = Hosts.MONOLITH

        routes.get(host, "v1/Importance") { r ->
            val version = r.header("X-App-Version")
            if (version != null && compareVersions(version, LATEST_VERSION) < 0) {
                mapOf("need_to_show" to true, "data" to mapOf(
                    "text" to "Доступна новая версия приложения $LATEST_VERSION (у вас $version). Обновите приложение, чтобы пользоваться всеми возможностями.",
                    "url" to "https://play.google.com/store/apps/details?id=com.valnevik"))
            } else {
                mapOf("need_to_show" to false, "data" to null)
            }
        }

        routes.get(host, "v1/Cabinet_UserInfo") { r ->
            val user = Store.user(r.arg("customer_id")) ?: r.arg("email")?.let { Store.userByEmail(it) }
                ?: return@get notFound("Пользователь не найден")
            userInfo(user)
        }
    }

    fun userInfo(user: StubUser) = mapOf(
        "code" to 200,
        "subscriber" to mapOf(
            "id" to user.id, "email" to user.email, "birthday" to user.birthday, "country" to user.citizenship,
            "is_subscribed" to if (user.subscribed) 1 else 0,
        ),
        "settings" to emptyList<Any>(),
        "is_msb_account" to 0,
        "customer" to listOf(userJson(user)),
    )

    fun userJson(user: StubUser) = mapOf(
        "id" to user.id, "first_name" to user.firstName, "last_name" to user.lastName, "birthday" to user.birthday,
        "phone" to user.phone, "gender" to user.gender, "email" to user.email, "citizenship" to user.citizenship,
    )

    /** Compares dotted versions number by number ("2.3.6" < "2.4.0"). */
    fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = (x.getOrElse(i) { 0 }).compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }
}
