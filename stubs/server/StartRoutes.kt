// Stand-in for the admin service that keeps the referral program (AdminApi on admin.travel-app.example):
// a user's referral account, its history page by page, and spending or restoring bonuses on an order.
// An account is found by its e-mail, or for a user with none by the app's signed-in user.
// Each account is opened on first request, with a code made from the user's id and the bonus its code
// brought when the first friend signed up with it; spending needs the balance, restoring gives back
// what an order spent.
package stubs.server

import java.time.LocalDate
import java.time.format.DateTimeFormatter

object StartRoutes {
    private const val PAGE = 10
    private const val SIGNUP_BONUS = 500
    private val dateFormat = DateTimeFormatter.ofPattern("dd.MM.yyyy")

    fun register(routes: Routes) {
        val host = Hosts.ADMIN

        routes.get(host, "referral/account") { r ->
            val user = owner(r) ?: return@get badRequest("Не указан e-mail")
            val history = history(user)
            mapOf("code" to 0, "account" to mapOf(
                "id" to user.id.toLong(), "code" to code(user), "email" to user.email,
                "expire_date" to LocalDate.now().plusYears(1).format(dateFormat),
                "created_at" to LocalDate.now().toString(), "updated_at" to null,
                "link" to "https://www.travelshop.example/ref/${code(user)}", "is_active" to 1,
                "bonus_amount" to history.sumOf { (it["amount"] as Int) },
                "has_transactions" to if (history.isEmpty()) 0 else 1))
        }

        routes.get(host, "referral/transactions") { r ->
            val user = owner(r) ?: return@get badRequest("Не указан e-mail")
            val page = r.arg("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val history = history(user).reversed()
            mapOf("total" to history.size, "current_page" to page,
                "last_page" to maxOf(1, (history.size + PAGE - 1) / PAGE),
                "data" to history.drop((page - 1) * PAGE).take(PAGE))
        }

        routes.post(host, "referral/apply-owner") { r ->
            val user = owner(r) ?: return@post badRequest("Не указан e-mail")
            val orderId = r.arg("order_id") ?: return@post badRequest("Не указан заказ")
            val amount = r.arg("amount")?.toIntOrNull()?.takeIf { it > 0 } ?: return@post badRequest("Неверная сумма")
            val history = history(user)
            if (amount > history.sumOf { (it["amount"] as Int) }) return@post badRequest("Недостаточно бонусов")
            history += entry(user, -amount, "use_bonus", "Оплата заказа $orderId", orderId)
            mapOf("amount" to amount)
        }

        routes.post(host, "referral/void") { r ->
            val orderId = r.arg("order_id") ?: return@post badRequest("Не указан заказ")
            val user = Store.user(r.arg("customer_id")) ?: return@post notFound("Пользователь не найден")
            val history = history(user)
            val spent = history.filter { it["order_id"] == orderId && it["action_code"] == "use_bonus" }
            history.removeAll(spent)
            mapOf("amount" to -spent.sumOf { (it["amount"] as Int) })
        }
    }

    /**
     * The account's owner, by the e-mail the app sends. A user who signed in by phone has none (""), and these
     * calls carry no token: theirs is the user signed in on the app.
     */
    private fun owner(r: Request): StubUser? =
        r.arg("email")?.let { if (it.isBlank()) Store.lastSignedIn() else Store.userByEmail(it) }

    private fun code(user: StubUser) = "VAL" + user.id.padStart(6, '0')

    /** The account's entries, oldest first; a new account starts with its first friend's signup. */
    @Suppress("UNCHECKED_CAST")
    private fun history(user: StubUser): MutableList<MutableMap<String, Any?>> =
        Store.table("referral").getOrPut(user.id) {
            mutableMapOf("entries" to mutableListOf(entry(user, SIGNUP_BONUS, "new_user", "Регистрация друга по коду", null)))
        }["entries"] as MutableList<MutableMap<String, Any?>>

    private fun entry(user: StubUser, amount: Int, action: String, title: String, orderId: String?): MutableMap<String, Any?> {
        val id = Store.nextId()
        return mutableMapOf("id" to id, "email" to user.email, "amount" to amount, "amount_formatted" to "$amount ₸",
            "action_id" to id, "account_id" to user.id.toLong(), "created_at" to LocalDate.now().toString(),
            "updated_at" to null, "date_formatted" to LocalDate.now().format(dateFormat),
            "action" to mapOf("id" to id, "code" to action, "title" to title, "amount" to amount),
            "order_id" to orderId, "action_code" to action)
    }
}
