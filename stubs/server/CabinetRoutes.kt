// Stand-in for the monolith API's cabinet endpoints on api.travel-app.example (CabinetApi and the
// kmm account's UserService): the importance alert, the user's profile, the user's passengers, and
// refunds and exchanges of the user's orders with their message history, the corporate (MSB) account:
// the user's companies, their deposits, invoices, credit payments and bonus account. The orders (the
// platform's and the first generation's bookings) are given in the monolith's order form. A refund's or exchange's
// conditions are computed when it is created, on the tickets chosen: a 2% service fee, and a penalty
// of 10% of their fare (50% within a day of departure); an exchange to other dates costs the fare
// difference on top. A passenger's document country is named as the app's travel.db names it.
package stubs.server

import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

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

        accountRoutes(routes, host)

        // The monolith's list of the customer's orders: the ones the app booked for the customer or
        // with the customer's e-mail as contact, newest first.
        for (path in listOf("v1/userOrder", "v3/userOrder")) routes.get(host, path) { r ->
            val customer = r.arg("customer_id") ?: return@get badRequest("customer_id is required")
            val email = Store.user(customer)?.email?.takeIf { it.isNotEmpty() }
            val offset = r.arg("offset")?.toIntOrNull() ?: 0
            val orders = allOrders().filter { it["user_id"] == customer || (email != null && email.equals(it["contact_email"]?.toString(), true)) }
                .sortedByDescending { it["created_at"].toString() }.drop(offset).take(20)
            mapOf("code" to 200, "data" to orders.map { monolithOrder(it) })
        }
        passengerRoutes(routes, host)
        refundRoutes(routes, host)
        exchangeRoutes(routes, host)
        orderDetailRoutes(routes, host)
        msbRoutes(routes, host)

        // An unpaid order annulled by its customer: cancelled, with no time left to pay.
        routes.post(host, "v1/VoidOrder") { r ->
            val order = order(r.arg("order_id"))?.takeIf { it["user_id"] == r.arg("customer_id") || Store.user(r.arg("customer_id"))?.email
                ?.equals(it["contact_email"]?.toString(), true) == true } ?: return@post notFound("Заказ не найден")
            if (order["status"] != "booked") return@post Reply(409, mapOf("code" to 409, "result" to 0, "dsc" to "Заказ уже оплачен или отменён"))
            order["status"] = "cancelled"
            order["payment_deadline_at"] = OffsetDateTime.now().toString()
            order["expires_at"] = order["payment_deadline_at"]
            save(order)
            mapOf("code" to 200, "result" to 1, "dsc" to "Заказ ${order["number"]} аннулирован")
        }
        // The reasons a customer may give (src_id 1: why an order was left unpaid).
        routes.get(host, "v1/FeedbackTypes") { r ->
            val src = r.arg("src_id") ?: return@get badRequest("src_id is required")
            mapOf("code" to 200, "data" to FEEDBACK_TYPES.filter { it["src_id"] == src })
        }
    }

    private val FEEDBACK_TYPES = listOf("Передумал лететь", "Нашёл дешевле", "Не получилось оплатить", "Другая причина")
        .mapIndexed { i, name -> val other = name.startsWith("Друг")
            mapOf("id" to (i + 1).toString(), "src_id" to "1", "name" to name, "priority" to (i + 1).toString(), "is_positive" to "0",
                "notify" to "0", "is_comment" to if (other) "1" else "0", "is_comment_required" to if (other) "1" else "0") }

    /**
     * The monolith's own sign-in (e-mail and password), the profile and its settings, the user's
     * devices for pushes, feedback to the support desk, the bonus account and the saved cards. A card
     * is saved through the card acquirer's page (saving charges nothing; billing stays unpaid).
     */
    private fun accountRoutes(routes: Routes, host: String) {
        routes.post(host, "v1/registerUser") { r ->
            val email = r.arg("p_email")?.takeIf { it.contains('@') } ?: return@post badRequest("Неверный e-mail")
            val password = r.arg("p_password")?.takeIf { it.length >= 6 } ?: return@post badRequest("Пароль короче 6 символов")
            if (Store.users.values.any { it.email.equals(email, true) && it.password.isNotEmpty() }) return@post error(409, "Пользователь уже зарегистрирован")
            Store.userByEmail(email).password = password
            Reply(200, null)
        }
        routes.post(host, "v1/checkUser") { r ->
            val user = Store.users.values.firstOrNull { it.email.equals(r.arg("p_user"), true) && it.password.isNotEmpty() }
            if (user == null || user.password != r.arg("p_password")) return@post error(401, "Неверный логин или пароль")
            userJson(user) + mapOf("is_subagent" to 0, "phone_country" to user.citizenship)
        }
        routes.post(host, "v1/ResetUser") { r ->
            val user = Store.users.values.firstOrNull { it.email.equals(r.arg("email"), true) } ?: return@post notFound("Пользователь не найден")
            mapOf("code" to 200, "message" to "Ссылка для смены пароля отправлена на ${user.email}")
        }
        routes.put(host, "v1/Cabinet_Settings") { r ->
            val user = Store.user(r.arg("customer_id")) ?: return@put notFound("Пользователь не найден")
            // A phone is a full number, as the sign-in's phone step takes it (an e-mail account's empty one stays empty).
            val phone = r.arg("phone")?.let { if (it.isEmpty()) it else PlatformRoutes.fullPhone(it) ?: return@put badRequest("Неверный номер телефона") }
            r.arg("first_name")?.let { user.firstName = it }
            r.arg("last_name")?.let { user.lastName = it }
            r.arg("birthday")?.let { user.birthday = it }
            phone?.let { user.phone = it }
            r.arg("gender")?.let { user.gender = it }
            r.arg("citizenship")?.let { user.citizenship = it }
            mapOf("code" to 200, "customer" to userJson(user))
        }
        routes.post(host, "v1/Cabinet_ChangePassword") { r ->
            val user = Store.user(r.arg("customer_id")) ?: return@post notFound("Пользователь не найден")
            val new = r.arg("new_pass").orEmpty()
            when {
                user.password.isNotEmpty() && user.password != r.arg("old_pass") -> Reply(400, mapOf("code" to 400, "error" to "Неверный текущий пароль"))
                new.length < 6 || new != r.arg("new_pass2") -> Reply(400, mapOf("code" to 400, "error" to "Пароли не совпадают или короче 6 символов"))
                else -> { user.password = new; mapOf("code" to 200) }
            }
        }
        routes.post(host, "v1/Cabinet_Subscription") { r ->
            val user = Store.user(r.arg("customer_id")) ?: return@post notFound("Пользователь не найден")
            user.subscribed = r.arg("is_subscribed")?.let { it == "1" || it == "true" } ?: !user.subscribed
            mapOf("code" to 200, "is_subscribed" to if (user.subscribed) 1 else 0)
        }
        routes.post(host, "v1/RegisterDevice") { r ->
            val user = r.arg("user_id") ?: return@post badRequest("user_id is required")
            Store.devices.getOrPut(user) { mutableSetOf() } += r.arg("token") ?: return@post badRequest("token is required")
            Reply(200, null)
        }
        routes.post(host, "v1/UnregisterDevice") { r ->
            val removed = Store.devices[r.arg("user_id").orEmpty()]?.remove(r.arg("token"))
            if (removed == true) Reply(200, null) else notFound("Устройство не найдено")
        }

        val feedback = Store.table("feedback")
        routes.get(host, "v1/Cabinet_Feedback") { r ->
            mapOf("code" to 200, "messages" to feedback.values.filter { it["user_id"] == r.arg("customer_id") }
                .sortedBy { it["id"].toString().toLong() })
        }
        routes.post(host, "v1/Cabinet_Feedback") { r ->
            val customer = r.arg("customer_id") ?: return@post badRequest("customer_id is required")
            val text = r.arg("text")?.takeIf { it.isNotBlank() } ?: return@post badRequest("Пустое сообщение")
            val user = Store.user(customer)
            val id = Store.nextId().toString()
            val now = Store.now().toString()
            feedback[id] = mutableMapOf("id" to id, "user_id" to customer, "email" to r.arg("email"), "phone" to r.arg("phone"),
                "name" to user?.firstName, "surname" to user?.lastName, "question_text" to text, "question_date" to now,
                "question_type" to r.arg("type"), "status" to "0", "answer_text" to null, "answer_date" to null)
            mapOf("code" to 200, "message_id" to id, "message_text" to text, "time" to now)
        }

        routes.get(host, "v1/UserBonusAccount") { r ->
            val user = Store.users.values.firstOrNull { it.email.equals(r.arg("email"), true) } ?: return@get notFound("Пользователь не найден")
            mapOf("code" to 200) + bonusAccount(user)
        }
        // The bonus account with its history (the promo codes the user applied) and its transactions.
        routes.get(host, "v1/Cabinet_Finances") { r ->
            val user = Store.users.values.firstOrNull { it.email.equals(r.arg("email"), true) } ?: return@get notFound("Пользователь не найден")
            val used = Store.table("promocodes").values.filter { it["user_id"] == user.id }.sortedBy { it["timestamp"].toString().toLong() }
            val transactions = Store.table("bonus_transactions").values.filter { it["user_id"] == user.id }
            mapOf("code" to 200, "bonus_account" to bonusAccount(user),
                "bonus_history" to mapOf("available_bonus" to user.bonus, "data" to used.map {
                    mapOf("amount" to it["amount"].toString(), "promocode" to it["promocode"], "row_type" to "used-promocode",
                        "timestamp" to it["timestamp"], "used" to "1") }),
                "bonus_transactions" to mapOf("limit" to 20, "offset" to 0, "next_offset" to null, "totalRows" to transactions.size.toString(),
                    "userBonusTransactions" to transactions))
        }

        val cards = Store.table("cards")
        routes.get(host, "v1/CustomerCards") { r ->
            mapOf("code" to 200, "data" to cards.values.filter { it["customer_id"] == r.arg("customer_id") })
        }
        // The acquirer's page where the customer enters a card to save; see acquirerRoutes.
        routes.post(host, "v1/CustomerCards") { r ->
            val customer = r.arg("customer_id") ?: return@post badRequest("customer_id is required")
            "https://$host/acquiring/cards/add?customer_id=$customer&request=${Store.nextId()}"
        }
        // A card is named by its hash (Card.hash) with the customer's id.
        val card = { r: Request -> cards.values.firstOrNull { it["customer_id"] == r.arg("customer_id") && it["hash"] == r.arg("card_hash") } }
        routes.post(host, "v1/ApproveCustomerCards") { r ->
            val found = card(r) ?: return@post notFound("Карта не найдена")
            found["is_secure"] = "1"
            found["secure"] = "1"
            mapOf("code" to 200)
        }
        routes.put(host, "v1/CustomerCards") { r ->
            val found = card(r) ?: return@put notFound("Карта не найдена")
            found["card_name"] = r.arg("card_name")?.trim()?.takeIf { it.isNotEmpty() } ?: return@put badRequest("Пустое название карты")
            mapOf("code" to 200)
        }
        routes.delete(host, "v1/CustomerCards") { r ->
            val found = card(r) ?: return@delete notFound("Карта не найдена")
            cards.remove(found["hash"])
            mapOf("code" to 200)
        }
        acquirerRoutes(routes, host, cards)
        // The order's payment page that this link leads to is billing's (card acquiring).
        BillingRoutes.registerAcquiring(routes)
        routes.get(host, "v1/PaymentLink") { r ->
            val order = r.arg("order_id") ?: return@get badRequest("order_id is required")
            val page = "https://acquiring.travel-app.example/pay?order_id=$order"
            // Paying with a saved card (card_hash given) is answered with the bare link.
            if (r.arg("card_hash") != null) return@get "$page&card_hash=${r.arg("card_hash")}"
            mapOf("payment_link" to page, "success_link" to "$page&result=success", "failure_link" to "$page&result=failure")
        }
    }

    private fun passengerRoutes(routes: Routes, host: String) {
        val table = Store.table("passengers")
        routes.get(host, "v1/Passengers") { r ->
            val customer = r.arg("customer_id") ?: return@get badRequest("customer_id is required")
            val flightDate = r.arg("first_flight_date")?.let { runCatching { LocalDate.parse(it.take(10)) }.getOrNull() } ?: LocalDate.now()
            val list = table.values.filter { it["customer_id"] == customer }.sortedBy { it["id"].toString().toLong() }
                .map { ageType(it["birthday"]?.toString(), flightDate).let { age -> it + mapOf("age_type" to age, "tariff" to if (age == "ADT") "ADT" else "CHD") } }
            mapOf("code" to 200, "passengers" to list, "passengers_total" to list.size.toString(), "passengers_limit" to PASSENGERS_LIMIT)
        }
        routes.post(host, "v1/Cabinet_Passengers") { r ->
            val customer = r.arg("customer_id") ?: return@post badRequest("customer_id is required")
            if (table.values.count { it["customer_id"] == customer } >= PASSENGERS_LIMIT) return@post badRequest("Достигнут предел числа пассажиров")
            val id = Store.nextId().toString()
            table[id] = passengerFields(r, mutableMapOf("id" to id, "customer_id" to customer, "priority" to "0"))
            mapOf("code" to 200, "id" to id)
        }
        routes.put(host, "v1/Cabinet_Passengers") { r ->
            val passenger = table[r.arg("passenger_id").orEmpty()]?.takeIf { it["customer_id"] == r.arg("customer_id") }
                ?: return@put notFound("Пассажир не найден")
            passengerFields(r, passenger)
            mapOf("code" to 200, "id" to passenger["id"])
        }
        routes.delete(host, "v1/Cabinet_Passengers") { r ->
            val id = r.arg("passenger_id").orEmpty()
            if (table[id]?.get("customer_id") != r.arg("customer_id")) return@delete notFound("Пассажир не найден")
            table.remove(id)
            mapOf("code" to 200)
        }
    }

    private const val PASSENGERS_LIMIT = 50

    private fun passengerFields(r: Request, p: MutableMap<String, Any?>): MutableMap<String, Any?> {
        val names = mapOf("name" to "name", "surname" to "surname", "birthday" to "birthday", "sex" to "gender",
            "doc_country_id" to "document_country_code", "doc_id" to "document_number", "doc_expire" to "document_expire_date",
            "iin" to "iin", "email" to "email", "company_id" to "msb_company_id")
        names.forEach { (arg, field) -> r.arg(arg)?.let { p[field] = it } }
        // An empty IIN is none, given back as the app sends none (null).
        if (p["iin"] == "") p["iin"] = null
        // Kept as dates, given back as yyyy-MM-dd whichever form they came in (the booking sends dd-MM-yyyy).
        listOf("birthday", "document_expire_date").forEach { f -> parseDate(p[f]?.toString())?.let { p[f] = it.toString() } }
        // Named as the citizenship picker names it, whether the code is two-letter or three-letter.
        p["document_country_code"]?.let { code -> p["document_country_name"] = COUNTRIES[code] ?: code }
        return p
    }

    /** The app's citizenship table (travel.db's ZCDCITYZENSHIP): each country's Russian name by its two-letter and its three-letter code. */
    private val COUNTRIES: Map<String, String> by lazy {
        java.sql.DriverManager.getConnection("jdbc:sqlite:file:src/main/assets/databases/travel.db?mode=ro").use { db ->
            db.createStatement().executeQuery("SELECT ZCODE, ZCODEISO, ZNAMERU FROM ZCDCITYZENSHIP").use { rows ->
                HashMap<String, String>().apply { while (rows.next()) { put(rows.getString(1), rows.getString(3)); put(rows.getString(2), rows.getString(3)) } }
            }
        }
    }

    private fun parseDate(date: String?): LocalDate? = date?.let { b ->
        listOf("yyyy-MM-dd", "dd.MM.yyyy", "dd-MM-yyyy").firstNotNullOfOrNull {
            runCatching { LocalDate.parse(b, DateTimeFormatter.ofPattern(it)) }.getOrNull()
        }
    }

    /** ADT from 12 years on the flight date, CHD from 2, INF below. */
    fun ageType(birthday: String?, on: LocalDate): String {
        val born = parseDate(birthday) ?: return "ADT"
        val years = ChronoUnit.YEARS.between(born, on)
        return when {
            years >= 12 -> "ADT"
            years >= 2 -> "CHD"
            else -> "INF"
        }
    }

    /**
     * An order by its id, its number, or its number's digits (the monolith's numeric id): the
     * platform's, else a first-generation booking (AviaRoutes' avia_orders) in the platform's form.
     */
    private fun order(id: String?): MutableMap<String, Any?>? {
        val matches = { o: Map<String, Any?> -> o["id"] == id || o["number"] == id || o["number"].toString().filter { c -> c.isDigit() } == id }
        return Store.table("orders").values.firstOrNull(matches) ?: Store.table("avia_orders").values.firstOrNull(matches)?.let { aviaOrder(it) }
    }

    /** The platform's orders and the first-generation bookings (in the platform's form). */
    private fun allOrders() = Store.table("orders").values + Store.table("avia_orders").values.mapNotNull { aviaOrder(it) }

    /**
     * A first-generation booking in the platform's order form: its flights are the booked
     * combination's (from the search session), its passenger the one the booking keeps by name
     * (the contact), its price the booking's total.
     */
    private fun aviaOrder(row: Map<String, Any?>): MutableMap<String, Any?>? {
        val (session, id) = row["combination"].toString().split('/').let { it[0] to it.getOrNull(1) }
        val c = AviaRoutes.combination(session, id) ?: return null
        val at = { t: java.time.ZonedDateTime -> t.toOffsetDateTime().format(StubData.iso) }
        val flights = c.legs.map { f -> mapOf("duration" to f.minutes * 60, "segments" to listOf(mapOf("airline" to f.airline.iata,
            "flight_number" to f.number, "dep" to mapOf("airport" to f.from.iata, "at" to at(f.departure)),
            "arr" to mapOf("airport" to f.to.iata, "at" to at(f.arrival)), "equipment" to mapOf("name" to "Airbus A320"),
            // The baggage its search offered (AviaRoutes: 20 kg, none on FlyArystan).
            "baggage" to mapOf("free" to mapOf("ADT" to mapOf("unit" to "KG", "value" to if (f.airline.iata == "FS") 0 else 20)))))) }
        // Each passenger the booking keeps, with the document it was booked on.
        @Suppress("UNCHECKED_CAST")
        val passengers = (row["passengers"] as List<Map<String, String>>).map { p -> mapOf("first_name" to p["first_name"], "last_name" to p["last_name"],
            "full_name" to "${p["last_name"]} ${p["first_name"]}", "document" to mapOf("type" to "passport", "number" to p["document"])) }
        return (row + mapOf("payment_deadline_at" to row["expires_at"], "products" to listOf(mapOf("id" to "${row["id"]}-1", "total" to row["total"],
            "data" to mapOf("offer" to mapOf("flights" to flights, "validating_airlines" to listOf(c.legs.first().airline.iata)),
                "passengers" to passengers))))).toMutableMap()
    }

    /** A change to an order kept where the order is kept (a first-generation booking's in its own row). */
    private fun save(order: Map<String, Any?>) {
        Store.table("avia_orders")[order["id"].toString()]?.let { row -> listOf("status", "expires_at", "msb_company_id").forEach { row[it] = order[it] } }
    }

    @Suppress("UNCHECKED_CAST")
    private fun departure(order: Map<String, Any?>): OffsetDateTime? = runCatching {
        val data = (order["products"] as List<Map<String, Any?>>).first()["data"] as Map<String, Any?>
        val offer = data["offer"] as Map<String, Any?>
        val segment = ((offer["flights"] as List<Map<String, Any?>>).first()["segments"] as List<Map<String, Any?>>).first()
        OffsetDateTime.parse((segment["dep"] as Map<String, Any?>)["at"].toString())
    }.getOrNull()

    /** Service fee and penalty on the tickets' total, by the time left to departure. */
    fun deductions(total: Int, departure: OffsetDateTime?): Pair<Int, Int> {
        val fee = total * 2 / 100
        val hoursLeft = departure?.let { ChronoUnit.HOURS.between(OffsetDateTime.now(), it) } ?: Long.MAX_VALUE
        val penalty = total * (if (hoursLeft < 24) 50 else 10) / 100
        return fee to penalty
    }

    private fun history(kind: String, ownerId: String, customer: String, message: String) = mutableMapOf<String, Any?>(
        "id" to Store.nextId().toString(), "${kind}_id" to ownerId, "customer" to customer, "admin" to "",
        "message" to message, "last_date" to Store.now())

    // A refund or exchange request is created with code 0 (CreateRefundExchangeResponse.isSuccess).
    private fun refundRoutes(routes: Routes, host: String) {
        val refunds = Store.table("refunds")
        routes.post(host, "v1/RefundOrder") { r ->
            val customer = r.arg("customer_id") ?: return@post badRequest("customer_id is required")
            val order = order(r.arg("order_id")) ?: return@post Reply(404, mapOf("code" to 404, "id" to 0, "error" to "Заказ не найден"))
            val tickets = tickets(order, r.arg("order_details"))
            refused(tickets)?.let { return@post it }
            val total = tickets.sumOf { it["price"].toString().toInt() }
            val (fee, penalty) = deductions(total, departure(order))
            val id = Store.nextId().toString()
            val history = mutableListOf<Map<String, Any?>>()
            r.arg("message")?.takeIf { it.isNotBlank() }?.let { history += history("refund", id, customer, it) }
            refunds[id] = mutableMapOf("id" to id, "order_id" to order["id"], "customer_id" to customer, "status" to 1,
                "total" to total, "commission" to fee, "penalty" to penalty, "created" to Store.now(),
                "expire" to Store.now() + 24 * 3600, "details" to r.arg("order_details").orEmpty(), "history" to history)
            mapOf("code" to 0, "id" to id.toInt(), "error" to null)
        }
        routes.get(host, "v1/RefundOrder") { r ->
            val refund = refunds[r.arg("refund_id").orEmpty()] ?: return@get notFound("Возврат не найден")
            mapOf("action" to refundJson(refund))
        }
        routes.post(host, "v1/RefundSendMessage") { r ->
            val refund = refunds[r.arg("refund_id").orEmpty()]?.takeIf { it["customer_id"] == r.arg("customer_id") }
                ?: return@post notFound("Возврат не найден")
            val message = r.arg("message")?.takeIf { it.isNotBlank() } ?: return@post badRequest("Пустое сообщение")
            @Suppress("UNCHECKED_CAST")
            (refund["history"] as MutableList<Map<String, Any?>>) += history("refund", refund["id"].toString(), r.arg("customer_id")!!, message)
            refundResult(refund)
        }
        routes.post(host, "v1/RefundApproveCondition") { r -> refundStatus(refunds, r, from = 1, to = 2) }
        routes.post(host, "v1/RefundVoid") { r -> refundStatus(refunds, r, from = null, to = 4) }
    }

    /** The tickets chosen (the order's product ids, joined by ':'), each with its own price. */
    @Suppress("UNCHECKED_CAST")
    private fun tickets(order: Map<String, Any?>, details: String?): List<Map<String, Any?>> {
        val tickets = orderRef(order)["products"] as List<Map<String, Any?>>
        return ticketIds(details).mapNotNull { tickets.getOrNull(it - 1) }
    }

    /** The ticket ids of a refund's or an exchange's order_details (joined by ':' or ','). */
    private fun ticketIds(details: String?) = details.orEmpty().split(',', ':').mapNotNull { it.toIntOrNull() }.distinct()

    /** A refunded ticket is neither refunded nor exchanged again: refused with code ≠ 0, which the app shows with its error. */
    @Suppress("UNCHECKED_CAST")
    private fun refused(tickets: List<Map<String, Any?>>) = tickets.firstOrNull { it["is_refunded"] == 1 }?.let {
        val info = it["product_info"] as Map<String, Any?>
        mapOf("code" to 409, "id" to 0, "error" to "Билет ${info["sname"]} ${info["fname"]} уже возвращён")
    }

    private fun refundStatus(refunds: Map<String, MutableMap<String, Any?>>, r: Request, from: Int?, to: Int): Any {
        val refund = refunds[r.arg("refund_id").orEmpty()]?.takeIf { it["customer_id"] == r.arg("customer_id") }
            ?: return notFound("Возврат не найден")
        if (from != null && (refund["status"] != from || (refund["expire"] as Long) < Store.now()))
            return Reply(409, mapOf("code" to 409, "error" to "Условия возврата больше не действуют"))
        if (refund["status"] == 4) return Reply(409, mapOf("code" to 409, "error" to "Возврат уже отменён"))
        refund["status"] = to
        return refundResult(refund)
    }

    private fun refundSum(refund: Map<String, Any?>) =
        (refund["total"] as Int) - (refund["commission"] as Int) - (refund["penalty"] as Int)

    private fun refundResult(refund: Map<String, Any?>) = mapOf("code" to 0, "error" to null, "id" to refund["id"].toString().toInt(),
        "order_id" to (order(refund["order_id"].toString())?.get("number")?.toString()?.filter { it.isDigit() }?.toIntOrNull() ?: 0),
        "refund_sum" to refundSum(refund).toDouble())

    private fun refundJson(refund: Map<String, Any?>): Map<String, Any?> {
        val status = refund["status"] as Int
        return mapOf("code" to 200, "status" to status, "refund_id" to refund["id"].toString().toInt(),
            "refund_details" to details(refund).map { (detail, info) ->
                mapOf("id" to detail, "refund_id" to refund["id"], "order_detail_id" to detail, "order_id" to refund["order_id"],
                    "status" to status.toString(), "last_date" to refund["created"].toString(), "order_detail_info" to info)
            },
            "refund_history" to refund["history"],
            "refund_info" to mapOf("status" to status, "status_txt" to REFUND_STATUS[status], "created_date" to refund["created"],
                "expire_date" to refund["expire"], "commission" to refund["commission"], "penalty" to refund["penalty"],
                "refund_sum" to refundSum(refund)))
    }

    /**
     * The order's products that a refund or exchange asks for (the order's product ids, which the
     * app joins by ':'), each with the product as the order's details give it (its passenger).
     */
    @Suppress("UNCHECKED_CAST")
    private fun details(request: Map<String, Any?>): List<Pair<String, Map<String, Any?>?>> {
        val products = order(request["order_id"].toString())?.let { orderRef(it)["products"] as List<Map<String, Any?>> }.orEmpty()
        return request["details"].toString().split(',', ':').filter { it.isNotBlank() }.map { id ->
            id to products.getOrNull((id.toIntOrNull() ?: 0) - 1)?.let { it + mapOf("id" to id, "product_id" to id, "order_id" to request["order_id"]) }
        }
    }

    private val REFUND_STATUS = mapOf(0 to "новый", 1 to "возможен", 2 to "подтверждён", 4 to "отменён")
    private val EXCHANGE_STATUS = mapOf(0 to "новый", 1 to "возможен", 2 to "невозможен", 5 to "отменён")

    private fun exchangeRoutes(routes: Routes, host: String) {
        val exchanges = Store.table("exchanges")
        routes.post(host, "v1/ExchangeOrderCreate") { r ->
            val customer = r.arg("customer_id") ?: return@post badRequest("customer_id is required")
            val order = order(r.arg("order_id")) ?: return@post Reply(404, mapOf("code" to 404, "id" to 0, "error" to "Заказ не найден"))
            val id = Store.nextId().toString()
            // Priced on the tickets chosen, as a refund is.
            val tickets = tickets(order, r.arg("order_details"))
            refused(tickets)?.let { return@post it }
            val total = tickets.sumOf { it["price"].toString().toInt() }
            val (fee, penalty) = deductions(total, departure(order))
            // The new dates' fare: the cheapest flight on the route on the first asked date.
            val newDate = r.arg("date_from")?.let { d -> listOf("yyyy-MM-dd", "dd.MM.yyyy").firstNotNullOfOrNull {
                runCatching { LocalDate.parse(d.take(10), DateTimeFormatter.ofPattern(it)) }.getOrNull() } }
            val route = routeOf(order)
            val newFare = if (newDate != null && route != null) StubData.flights(route.first, route.second, newDate).minOfOrNull { it.price } else null
            val difference = newFare?.let { maxOf(0, it * tickets.size - total) }
            val history = mutableListOf<Map<String, Any?>>()
            r.arg("message")?.takeIf { it.isNotBlank() }?.let { history += history("exchange", id, customer, it) }
            exchanges[id] = mutableMapOf("id" to id, "order_id" to order["id"], "customer_id" to customer,
                "status" to if (difference == null) 2 else 1, "fare" to (difference ?: 0), "penalty" to penalty, "commission" to fee,
                "created" to Store.now(), "expire" to Store.now() + 24 * 3600, "details" to r.arg("order_details").orEmpty(), "history" to history)
            mapOf("code" to 0, "id" to id.toInt(), "error" to null)
        }
        routes.get(host, "v1/ExchangeOrder") { r ->
            val exchange = exchanges[r.arg("exchange_id").orEmpty()] ?: return@get notFound("Обмен не найден")
            mapOf("action" to exchangeJson(exchange))
        }
        routes.post(host, "v1/ExchangeSendMessage") { r ->
            val exchange = exchanges[r.arg("exchange_id").orEmpty()]?.takeIf { it["customer_id"] == r.arg("customer_id") }
                ?: return@post notFound("Обмен не найден")
            val message = r.arg("message")?.takeIf { it.isNotBlank() } ?: return@post badRequest("Пустое сообщение")
            val entry = history("exchange", exchange["id"].toString(), r.arg("customer_id")!!, message)
            @Suppress("UNCHECKED_CAST")
            (exchange["history"] as MutableList<Map<String, Any?>>) += entry
            entry + mapOf("code" to 200, "result" to "ok", "old_status" to exchange["status"].toString(), "new_status" to exchange["status"].toString())
        }
        routes.post(host, "v1/ExchangeVoid") { r ->
            val exchange = exchanges[r.arg("exchange_id").orEmpty()]?.takeIf { it["customer_id"] == r.arg("customer_id") }
                ?: return@post notFound("Обмен не найден")
            exchange["status"] = 5
            exchangeInfo(exchange) + mapOf("code" to 200, "result" to "ok")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun routeOf(order: Map<String, Any?>): Pair<String, String>? = runCatching {
        val data = (order["products"] as List<Map<String, Any?>>).first()["data"] as Map<String, Any?>
        val segments = ((data["offer"] as Map<String, Any?>)["flights"] as List<Map<String, Any?>>).first()["segments"] as List<Map<String, Any?>>
        (segments.first()["dep"] as Map<String, Any?>)["airport"].toString() to (segments.last()["arr"] as Map<String, Any?>)["airport"].toString()
    }.getOrNull()

    // An exchange's history gives its dates as text (a refund's as epoch seconds).
    @Suppress("UNCHECKED_CAST")
    private fun exchangeJson(exchange: Map<String, Any?>) = mapOf("code" to 200, "exchange_info" to exchangeInfo(exchange),
        "exchange_details" to details(exchange).map { (detail, info) -> mapOf("id" to detail, "exchange_id" to exchange["id"], "order_id" to exchange["order_id"],
            "order_detail_id" to detail, "status" to exchange["status"].toString(), "order_detail_info" to info) }, "exchange_history" to (exchange["history"] as List<Map<String, Any?>>).map {
            it + ("last_date" to java.time.Instant.ofEpochSecond(it["last_date"] as Long).atZone(java.time.ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")))
        })

    private fun exchangeInfo(e: Map<String, Any?>): Map<String, Any?> {
        val fare = e["fare"] as Int
        val penalty = e["penalty"] as Int
        val fee = e["commission"] as Int
        val status = e["status"] as Int
        return mapOf("id" to e["id"], "order_id" to e["order_id"], "status" to status.toString(), "status_text" to EXCHANGE_STATUS[status],
            "created_date" to e["created"].toString(), "expire_date" to e["expire"].toString(), "commission" to fee.toString(),
            "total_fare" to fare.toString(), "total_penalty" to penalty.toString(), "total_tax" to "0", "total_emd" to "0",
            "total" to (fare + penalty + fee).toString(), "is_pending" to if (status == 0) "1" else "0", "is_replied" to "0",
            "is_urgent" to "0", "locked_by" to null, "new_order_code" to null, "new_order_id" to null, "qiwi_order_id" to null)
    }

    /**
     * An order as the monolith's list gives it: its e-tickets (one a passenger, with the route, as
     * the order's details give them), and the status in the list's words ("новый заказ" while it
     * is booked, "заказ оформлен" once issued (paid), "заказ аннулирован" once cancelled). A first-generation booking has no platform id.
     */
    @Suppress("UNCHECKED_CAST")
    private fun monolithOrder(order: Map<String, Any?>): Map<String, Any?> {
        val created = OffsetDateTime.parse(order["created_at"].toString()).toEpochSecond()
        val expires = OffsetDateTime.parse(order["payment_deadline_at"].toString()).toEpochSecond()
        val total = order["amount"] as Int
        val number = order["number"].toString().filter { it.isDigit() }.toLong()
        return mapOf(
            "id" to number, "customer_id" to order["user_id"], "phone" to order["contact_phone"], "email" to order["contact_email"],
            "order_price" to total, "order_sum" to total, "date_created" to created, "expire_date" to expires,
            "expire_in" to maxOf(0L, expires - Store.now()), "isExpired" to (expires < Store.now()),
            "pay_status" to orderRef(order)["pay_status"], "d_dsc" to when (order["status"]) {
                "booked" -> "новый заказ"; "issued" -> "заказ оформлен"; else -> "заказ аннулирован" },
            "platform_order_id" to order["id"].takeIf { Store.table("orders").containsKey(it) }, "is_credit_payment_supported" to true,
            "notes" to emptyList<Any>(), "products" to (orderRef(order)["products"] as List<Map<String, Any?>>).mapIndexed { i, p ->
                p + mapOf("id" to i + 1, "product_id" to i + 1) },
        )
    }

    /** Half the bonus sum may pay for an order. */
    private fun bonusAccount(user: StubUser): Map<String, Any?> {
        val usable = user.bonus / 2
        return mapOf("id" to user.id.toInt(), "email" to user.email, "is_active" to 1, "bonus_sum" to user.bonus,
            "bonus_to_use_amount" to usable, "remaining" to user.bonus - usable, "is_first_bonus_used" to false)
    }

    fun userInfo(user: StubUser) = mapOf(
        "code" to 200,
        "subscriber" to mapOf(
            "id" to user.id, "email" to user.email, "birthday" to user.birthday, "country" to user.citizenship,
            "subscribed" to if (user.subscribed) "1" else "0",
        ),
        "settings" to emptyList<Any>(),
        "is_msb_account" to if (companies(user.id).isEmpty()) 0 else 1,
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

    /**
     * One booked order in the monolith's shape (products with the e-ticket's route), for the
     * cabinet's order details (OrdersApi.loadOrderDetails, loadOrderDetailsForAirflow and loadOrder, v1 and v2/customerOrder); its id is
     * the number's digits (the order's own id and number are taken too).
     */
    private fun orderDetailRoutes(routes: Routes, host: String) {
        // The order, its products (numeric ids, the first departure) and the e-ticket's validating
        // airline and departure.
        // v2 takes the platform's order id (the airflow booking's and the cabinet's entries).
        for (path in listOf("v1/customerOrder", "v2/customerOrder")) routes.get(host, path) { r ->
            val id = r.arg("order_id") ?: r.arg("platform_order_id")
            val order = order(id) ?: return@get Store.table("msb_invoices")[id.orEmpty()]?.takeIf { it["kind"] == "card" }
                ?.let { replenishmentOrder(it) } ?: notFound("Заказ не найден")
            val ref = orderRef(order)
            @Suppress("UNCHECKED_CAST")
            val refs = ref["products"] as List<Map<String, Any?>>
            @Suppress("UNCHECKED_CAST")
            val firstFlight = refs.firstOrNull()?.let { p ->
                (((p["product_info"] as Map<String, Any?>)["routes_mobile"] as Map<String, Any?>)["flight_options"] as List<Map<String, Any?>>)
                    .first()["flights"] as List<Map<String, Any?>> }?.firstOrNull()
            val departure = firstFlight?.get("depart_date_time")?.toString()
            @Suppress("UNCHECKED_CAST")
            val infos = refs.map { it["product_info"] as Map<String, Any?> }
            // The booking itself (its flights and every passenger), which the details show until the order is paid.
            val booking = infos.firstOrNull()?.let { info -> mapOf("product_name" to "flight_booking", "price" to order["amount"].toString(),
                "is_refundable" to 0, "is_exchangeable" to 0, "product_info" to mapOf("pnr" to info["pnr"], "comb_info_mobile" to info["routes_mobile"],
                    "comb_info" to info["routes"], "js_ticket" to com.google.gson.Gson().toJson(mapOf("passes" to infos.map {
                        mapOf("GivenName" to it["fname"], "Surname" to it["sname"], "DocumentDocID1" to it["document_id"]) })))) }
            // The seats a first-generation booking reserved (AviaRoutes.book), one seat_reservation a seat, with its leg, segment and passenger.
            @Suppress("UNCHECKED_CAST")
            val seats = (order["seats"] as? List<Map<String, String?>>).orEmpty().map { seat ->
                val pax = infos.getOrNull((seat["passenger_id"]?.toIntOrNull() ?: 1) - 1)
                mapOf("product_name" to "seat_reservation", "price" to seat["price"], "is_refundable" to 0, "is_exchangeable" to 0,
                    "product_info" to mapOf("pnr" to pax?.get("pnr"), "fname" to pax?.get("fname"), "sname" to pax?.get("sname"), "price" to seat["price"],
                        "seat_number" to seat["seat_number"], "itinerary_id" to seat["itinerary_id"], "segment_id" to seat["segment_id"]))
            }
            val products = (refs + listOfNotNull(booking) + seats).mapIndexed { i, p ->
                @Suppress("UNCHECKED_CAST")
                val info = p["product_info"] as Map<String, Any?>
                p + mapOf("id" to i + 1, "product_id" to i + 1, "price" to p["price"].toString().toDouble().toLong(),
                    "status" to ref["pay_status"], "passengers_name" to (info["sname"]?.let { "$it ${info["fname"]}" } ?: infos.joinToString(", ") { "${it["sname"]} ${it["fname"]}" }),
                    // An e-ticket's route also as combInfo, where the seats section reads the legs (ProductHelper.getCombInfo).
                    "product_info" to info + mapOf("departure_date" to departure, "combInfo" to info["routes_mobile"]))
            }
            val expire = ref["expire_date"] as Long
            val amount = order["amount"] as Int
            @Suppress("UNCHECKED_CAST")
            val airline = ((refs.firstOrNull()?.get("product_info") as? Map<String, Any?>)?.get("routes_mobile") as? Map<String, Any?>)?.get("validating_airline")
            val orderJson = mapOf("id" to ref["id"].toString().toInt(), "customer_id" to order["user_id"],
                "phone" to order["contact_phone"], "email" to order["contact_email"], "products" to products,
                "order_price" to amount, "order_sum" to amount, "expire_date" to expire,
                "expire_in" to (expire - Store.now()).coerceAtLeast(0), "date_created" to ref["date_created"],
                "d_dsc" to order["status"], "isExpired" to (expire < Store.now()), "pay_status" to ref["pay_status"],
                "notes" to emptyList<Any>(), "is_credit_payment_supported" to false, "platform_order_id" to order["id"],
                "msb_company_id" to order["msb_company_id"])
            mapOf("order" to orderJson, "order_details" to products, "productMap" to products.associateBy { it["product_name"].toString() },
                "availableRefundTickets" to products.filter { it["is_refundable"] == 1 && it["is_refunded"] == 0 }, "orderTickets" to emptyList<Any>(), "roundtripOrderTickets" to emptyList<Any>(),
                "pay_status" to ref["pay_status"], "isRailways" to false, "order_notification" to 0,
                "refunds" to Store.table("refunds").values.filter { it["order_id"] == order["id"] }.map { refundJson(it) },
                "exchanges" to Store.table("exchanges").values.filter { it["order_id"] == order["id"] }.map { exchangeJson(it) },
                "validating_airline" to airline, "departure_date" to departure?.let { "${it}Z" }, "tariff" to tariff(amount))
        }
    }

    /** The fare rules of an order, as refunds and exchanges here are computed (see deductions). */
    private fun tariff(total: Int): Map<String, String> {
        val (fee, penalty) = deductions(total, null)
        val rule = "Возврат: штраф 10% тарифа ($penalty ₸), менее чем за сутки до вылета 50%; сервисный сбор 2% ($fee ₸).\n" +
            "Обмен: тот же штраф и сбор плюс разница в тарифах."
        return mapOf("rule" to rule, "rule_site" to rule.replace("\n", "<br>"))
    }

    @Suppress("UNCHECKED_CAST")
    private fun orderRef(order: Map<String, Any?>): Map<String, Any?> {
        val epoch = { at: Any? -> OffsetDateTime.parse(at.toString()).toEpochSecond() }
        val number = order["number"].toString()
        val paid = if (order["status"] == "issued") 1 else 0
        // The tickets of the order's confirmed refunds (their ids, as tickets() reads them) are refunded.
        val refunded = Store.table("refunds").values.filter { it["order_id"] == order["id"] && it["status"] == 2 }
            .flatMap { ticketIds(it["details"].toString()) }
        // One e-ticket a passenger; the product's price shared among them.
        val products = (order["products"] as List<Map<String, Any?>>).flatMap { product ->
            val data = product["data"] as Map<String, Any?>
            val offer = data["offer"] as Map<String, Any?>
            // A leg's duration (seconds) as the app reads it: hours and minutes, "HHMM".
            val options = (offer["flights"] as List<Map<String, Any?>>).mapIndexed { i, leg ->
                mapOf("duration" to (leg["duration"].toString().toInt() / 60).let { "%02d%02d".format(it / 60, it % 60) }, "direction_id" to i,
                    "flights" to (leg["segments"] as List<Map<String, Any?>>).map { segment(it) })
            }
            // The route comes twice: as the mobile object and as the web's JSON text.
            val routes = mapOf("validating_airline" to (offer["validating_airlines"] as List<*>).first().toString(), "flight_options" to options)
            val passengers = data["passengers"] as List<Map<String, Any?>>
            val total = product["total"].toString().toInt()
            passengers.mapIndexed { i, pax -> mapOf("id" to "${product["id"]}-$i", "product_name" to "eticket",
                "price" to (total / passengers.size + if (i == 0) total % passengers.size else 0).toString(),
                "product_info" to mapOf("pnr" to number, "control_pnr" to null, "eticket" to null,
                    "fname" to pax["first_name"].toString(), "sname" to pax["last_name"].toString(),
                    "document_id" to ((pax["document"] as? Map<String, Any?>)?.get("number")?.toString() ?: ""),
                    "routes_mobile" to routes, "routes" to com.google.gson.Gson().toJson(routes), "fare_info" to null),
                "is_refunded" to 0, "is_exchanged" to 0, "is_refundable" to 1, "is_exchangable" to 1, "is_exchangeable" to 1) }
        }.mapIndexed { i, p -> if (i + 1 in refunded) p + ("is_refunded" to 1) else p }
        return mapOf("id" to number.filter { it.isDigit() }, "date_created" to epoch(order["created_at"]),
            "expire_date" to epoch(order["expires_at"]), "pay_status" to paid, "products" to products)
    }

    @Suppress("UNCHECKED_CAST")
    private fun segment(s: Map<String, Any?>): Map<String, Any?> {
        val dep = s["dep"] as Map<String, Any?>
        val arr = s["arr"] as Map<String, Any?>
        val local = { at: Any? -> OffsetDateTime.parse(at.toString()).toLocalDateTime().withNano(0).toString().let { if (it.length == 16) "$it:00" else it } }
        val (from, to) = dep["airport"].toString() to arr["airport"].toString()
        val baggage = ((s["baggage"] as? Map<String, Any?>)?.get("free") as? Map<String, Map<String, Any?>>)?.get("ADT")
        return mapOf("depart_airport_code" to from, "arrival_airport_code" to to,
            "depart_airport_name" to StubData.airport(from)?.ru, "arrival_airport_name" to StubData.airport(to)?.ru,
            "depart_airport_terminal" to AviaRoutes.TERMINAL, "arrival_airport_terminal" to AviaRoutes.TERMINAL,
            "depart_city_name" to StubData.city(from)?.ru, "arrival_city_name" to StubData.city(to)?.ru,
            "depart_date_time" to local(dep["at"]), "arrival_date_time" to local(arr["at"]), "airline_operating_code" to s["airline"], "flight_number" to s["flight_number"],
            // The adult's free baggage, as the flight's baggage line reads it ("23 KG").
            "baggage_quantity" to baggage?.get("value")?.toString(), "baggage_unit" to baggage?.get("unit"),
            "plane_type" to (s["equipment"] as? Map<String, Any?>)?.get("name"), "airline_logo" to null)
    }

    /**
     * The card acquirer's page for saving a card (the link that POST v1/CustomerCards gives): a form
     * for the card's number and expiry; a valid card (Luhn check, expiry ahead) is saved for the
     * customer unconfirmed (is_secure 0, confirmed by ApproveCustomerCards), and the page goes on to
     * the acquirer's "cards?approved" page, where the app's payment screen ends the flow.
     */
    private fun acquirerRoutes(routes: Routes, host: String, cards: MutableMap<String, MutableMap<String, Any?>>) {
        val page = { customer: String, request: String, message: String? -> Reply(if (message == null) 200 else 400,
            "<html><body><h3>Сохранение карты</h3>${message?.let { "<p>$it</p>" } ?: ""}" +
                "<form method=\"post\" action=\"/acquiring/cards/add\"><input type=\"hidden\" name=\"customer_id\" value=\"$customer\">" +
                "<input type=\"hidden\" name=\"request\" value=\"$request\"><input name=\"card_number\" placeholder=\"Номер карты\">" +
                "<input name=\"expiry\" placeholder=\"ММ/ГГ\"><input type=\"submit\" value=\"Сохранить\"></form></body></html>",
            "text/html; charset=utf-8") }
        routes.get(host, "acquiring/cards/add") { r -> page(r.arg("customer_id").orEmpty(), r.arg("request").orEmpty(), null) }
        routes.post(host, "acquiring/cards/add") { r ->
            val customer = r.arg("customer_id") ?: return@post badRequest("customer_id is required")
            val number = r.arg("card_number").orEmpty().filter { it.isDigit() }
            val expiry = r.arg("expiry").orEmpty().split('/').mapNotNull { it.trim().toIntOrNull() }
            val luhn = number.reversed().mapIndexed { i, c -> (c - '0').let { d -> if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d } }.sum() % 10 == 0
            val expires = expiry.takeIf { it.size == 2 && it[0] in 1..12 }?.let { LocalDate.of(2000 + it[1], it[0], 1).plusMonths(1) }
            when {
                number.length != 16 || !luhn -> return@post page(customer, r.arg("request").orEmpty(), "Неверный номер карты")
                expires == null || !expires.isAfter(LocalDate.now()) -> return@post page(customer, r.arg("request").orEmpty(), "Срок действия карты истёк или указан неверно")
            }
            val masked = number.take(6) + "******" + number.takeLast(4)
            val hash = java.util.UUID.nameUUIDFromBytes("$customer:$number".toByteArray()).toString().replace("-", "")
            cards[hash] = mutableMapOf("hash" to hash, "customer_id" to customer, "card_hash" to masked, "card_name" to masked,
                "create_date" to Store.now().toString(), "is_active" to "1", "is_secure" to "0", "secure" to "0")
            val next = "https://$host/acquiring/cards?approved=1&customer_id=$customer"
            Reply(200, "<html><head><meta http-equiv=\"refresh\" content=\"0;url=$next\"></head><body>Карта $masked сохранена</body></html>",
                "text/html; charset=utf-8")
        }
    }

    /** The user's companies, in the order they were added. */
    private fun companies(userId: String) =
        Store.table("companies").values.filter { it["user_id"] == userId }.sortedBy { it["id"].toString().toLong() }

    private fun msbDate(epoch: Long) = java.time.Instant.ofEpochSecond(epoch).atZone(java.time.ZoneId.systemDefault())
        .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

    /**
     * The corporate (MSB) account: a user with a company is corporate. Each company has a deposit
     * (topped up by bank transfer against an invoice, or by the company bonus) and a credit line
     * (none is granted here). Issued invoices are billing, so they stay unpaid; the deposit's
     * transactions are the movements that did happen (bonus transfers).
     */
    private fun msbRoutes(routes: Routes, host: String) {
        val companies = Store.table("companies")
        val transactions = Store.table("msb_transactions")
        val invoices = Store.table("msb_invoices")
        val fields = listOf("type", "name", "legal_region", "legal_city", "legal_street", "legal_index", "legal_house", "legal_corp",
            "legal_office", "real_region", "real_city", "real_street", "real_index", "real_house", "real_corp", "real_office",
            "requisites_bank_name", "requisites_bin", "requisites_bik", "requisites_checking_account", "requisites_pay_nds",
            "contact_person", "contact_phone", "contact_email", "signer_name", "signer_surname", "signer_patronymic", "signer_position")
        // A company needs a name and a 12-digit BIN; the answer's code is 0 on success.
        val invalid = { r: Request -> when {
            r.arg("name").isNullOrBlank() -> "Укажите название компании"
            r.arg("requisites_bin")?.matches(Regex("\\d{12}")) != true -> "БИН должен состоять из 12 цифр"
            else -> null
        } }
        routes.get(host, "v1/MsbCompanies") { r ->
            val user = Store.user(r.arg("user_id")) ?: return@get notFound("Пользователь не найден")
            val list = companies(user.id)
            mapOf("code" to 200, "data" to mapOf("companies" to list, "has_credit" to if (list.any { it["has_credit"] == "1" }) 1 else 0,
                "bonus_account" to mapOf("id" to user.id, "amount" to msbBonus(user.id).toString(), "cashback_percent" to MSB_CASHBACK.toString(),
                    "email" to user.email, "create_date" to list.firstOrNull()?.get("created_date"))))
        }
        routes.put(host, "v1/MsbCompanies") { r ->
            val user = Store.user(r.arg("user_id")) ?: return@put notFound("Пользователь не найден")
            invalid(r)?.let { return@put mapOf("code" to 1, "error" to it) }
            val id = Store.nextId().toString()
            companies[id] = fields.associateWith { r.arg(it).orEmpty() }.toMutableMap<String, Any?>().apply {
                putAll(mapOf("id" to id, "user_id" to user.id, "status" to "1", "is_contract_signed" to "0", "created_date" to msbDate(Store.now()),
                    "deposit" to "0", "deposit_account_id" to "D$id", "has_credit" to "0", "credit_account_id" to null,
                    "credit_amount" to "0", "credit_delay" to "0", "credit_to_pay" to "0",
                    "dogovor_url" to "https://$host/msb/contract?company_id=$id"))
            }
            mapOf("code" to 0, "error" to null)
        }
        routes.put(host, "v1/Msb_EditCompany") { r ->
            val company = companies[r.arg("id").orEmpty()] ?: return@put mapOf("code" to 1, "error" to "Компания не найдена")
            invalid(r)?.let { return@put mapOf("code" to 1, "error" to it) }
            fields.forEach { f -> r.arg(f)?.let { company[f] = it } }
            mapOf("code" to 0, "error" to null)
        }
        // A company with money on its deposit or debt on its credit stays.
        routes.delete(host, "v1/MsbCompanies") { r ->
            val company = companies[r.arg("company_id").orEmpty()]?.takeIf { it["user_id"] == r.arg("customer_id") }
                ?: return@delete mapOf("code" to 1, "error" to mapOf("exception" to "Компания не найдена"))
            if (company["deposit"] != "0" || company["credit_to_pay"] != "0")
                return@delete mapOf("code" to 1, "error" to mapOf("exception" to "На счёте компании есть средства или задолженность"))
            companies.remove(company["id"])
            mapOf("code" to 0, "error" to null)
        }

        // An invoice for topping the deposit up by bank transfer, sent to the given e-mails.
        routes.post(host, "v1/MsbDepositOperations") { r ->
            val company = companies[r.arg("company_id").orEmpty()]?.takeIf { it["user_id"] == r.arg("user_id") }
                ?: return@post notFound("Компания не найдена")
            val sum = r.arg("sum")?.toIntOrNull()?.takeIf { it > 0 } ?: return@post badRequest("Неверная сумма")
            val id = Store.nextId().toString()
            invoices[id] = mutableMapOf("id" to id, "company_id" to company["id"], "user_id" to r.arg("user_id"), "sum" to sum,
                "emails" to r.arg("send_to_emails").orEmpty(), "created" to Store.now())
            mapOf("code" to 200, "data" to mapOf("link" to "https://$host/msb/invoice?id=$id"))
        }
        // The invoice's page (the link above): the company paying, the deposit it tops up and the sum.
        routes.get(host, "msb/invoice") { r ->
            val invoice = invoices[r.arg("id").orEmpty()] ?: return@get notFound("Счёт не найден")
            val company = companies[invoice["company_id"].toString()] ?: return@get notFound("Компания не найдена")
            Reply(200, "<html><body><h3>Счёт на оплату № ${invoice["id"]} от ${msbDate(invoice["created"] as Long).take(10)}</h3>" +
                "<p>Плательщик: ${company["type"]} «${company["name"]}», БИН ${company["requisites_bin"]}</p>" +
                "<p>Назначение: пополнение депозита ${company["deposit_account_id"]}</p><p>Сумма: ${invoice["sum"]} ₸</p></body></html>",
                "text/html; charset=utf-8")
        }
        // Topping up by card: the deposit's invoice, paid on the acquirer's page like an order.
        routes.post(host, "v1/MsbReplenishment") { r ->
            val user = Store.user(r.arg("email")) ?: return@post notFound("Пользователь не найден")
            val company = companies[r.arg("company_id").orEmpty()]?.takeIf { it["user_id"] == user.id } ?: return@post notFound("Компания не найдена")
            val sum = r.arg("sum")?.toIntOrNull()?.takeIf { it > 0 } ?: return@post badRequest("Неверная сумма")
            val id = Store.nextId().toString()
            invoices[id] = mutableMapOf("id" to id, "company_id" to company["id"], "user_id" to user.id, "sum" to sum, "emails" to user.email,
                "created" to Store.now(), "kind" to "card")
            mapOf("code" to 200, "data" to mapOf("id" to id))
        }

        // The deposit's movements, filtered as TransactionsRequest asks, newest first, a page at a time.
        routes.get(host, "v1/Msb_DepositTransactions") { r ->
            val ids = r.arg("company_ids")?.split(',')?.filter { it.isNotBlank() }?.takeIf { it.isNotEmpty() }
            val mine = transactions.values.filter { it["user_id"] == r.arg("user_id") }
            val day = { d: String? -> d?.let { listOf("yyyy-MM-dd", "dd.MM.yyyy").firstNotNullOfOrNull { f ->
                runCatching { LocalDate.parse(it.take(10), DateTimeFormatter.ofPattern(f)) }.getOrNull() } } }
            val from = day(r.arg("date_start"))
            val to = day(r.arg("date_end"))
            val found = mine.filter { t -> (ids == null || t["company_id"] in ids) &&
                (r.arg("transaction_type") == null || t["transaction_type"] == r.arg("transaction_type")) &&
                (r.arg("account").isNullOrEmpty() || r.arg("account") == "all" || t["account"] == r.arg("account")) &&
                LocalDate.parse(t["created_dt"].toString().take(10)).let { d -> (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to)) }
            }.sortedByDescending { it["id"].toString().toLong() }
            val start = r.arg("start")?.toIntOrNull() ?: 0
            val length = r.arg("length")?.toIntOrNull() ?: 10
            mapOf("code" to 200, "data" to found.drop(start).take(length), "recordsTotal" to mine.size.toString(), "recordsFiltered" to found.size.toString())
        }
        // Orders paid from a company's credit line (none is granted here, so none are), by company.
        routes.get(host, "v1/MsbCreditPayTransactions") { r ->
            val ids = r.arg("company_ids")?.split(',')?.filter { it.isNotBlank() }?.takeIf { it.isNotEmpty() }
            val mine = companies(r.arg("user_id").orEmpty()).filter { ids == null || it["id"] in ids }
            mapOf("code" to 200, "data" to Store.table("msb_credit").values.filter { c -> mine.any { it["id"] == c["company_id"] } })
        }
        routes.post(host, "v1/Msb_GroupedInvoices") { r ->
            val asked = r.arg("order_ids")?.split(',')?.filter { it.isNotBlank() }.orEmpty()
            val credit = Store.table("msb_credit").values.filter { it["user_id"] == r.arg("customer_id") && it["order_id"] in asked }
            if (asked.isEmpty() || credit.size != asked.size)
                return@post mapOf("code" to 1, "link" to null, "error" to mapOf("exception" to "Выберите заказы, оплаченные в кредит"))
            mapOf("code" to 0, "link" to "https://$host/msb/invoice?orders=${asked.joinToString(",")}", "error" to null)
        }

        // The corporate bonus: cashback on the companies' orders, which may go to a company's deposit.
        // Per service: the companies' paid orders' service fees (2% of the order) and the cashback on them.
        routes.get(host, "v1/Msb_Bonus") { r ->
            val user = Store.user(r.arg("email")) ?: return@get notFound("Пользователь не найден")
            val mine = companies(user.id).map { it["id"] }
            val paid = Store.table("orders").values.filter { it["msb_company_id"] in mine && it["status"] == "issued" }
            val kind = { domestic: Boolean? -> paid.filter { o -> domestic == null && o["type"] == "rail" ||
                domestic != null && o["type"] != "rail" && (routeOf(o)?.toList()?.all { StubData.city(it)?.country?.iso == "KZ" } == domestic) } }
            val fees = { orders: List<Map<String, Any?>> -> orders.sumOf { (it["amount"] as Int) * 2 / 100 }.let { fee ->
                mapOf("fees_count" to orders.size, "service_fee_amount" to fee, "amount" to fee * MSB_CASHBACK / 100) } }
            val saved = transactions.values.filter { it["user_id"] == user.id && it["account"] == "bonus" }.sumOf { it["sum"].toString().toInt() }
            mapOf("code" to 200, "bonus_amount" to msbBonus(user.id).toString(), "bonus" to mapOf("msb_service_fee_rail" to fees(kind(null)),
                "msb_service_fee_air_international" to fees(kind(false)), "msb_service_fee_air_kz" to fees(kind(true)), "saved_money" to saved))
        }
        routes.post(host, "v1/Msb_Bonus") { r ->
            val user = Store.user(r.arg("email")) ?: return@post notFound("Пользователь не найден")
            val company = companies[r.arg("company_id").orEmpty()]?.takeIf { it["user_id"] == user.id } ?: return@post notFound("Компания не найдена")
            val amount = msbBonus(user.id).takeIf { it > 0 } ?: return@post badRequest("Нет бонусов для перевода")
            Store.table("msb_bonus")[user.id] = mutableMapOf("amount" to 0)
            company["deposit"] = (company["deposit"].toString().toInt() + amount).toString()
            val id = Store.nextId().toString()
            transactions[id] = mutableMapOf("id" to id, "user_id" to user.id, "company_id" to company["id"], "company_name" to company["name"],
                "sum" to amount.toString(), "order_id" to null, "account" to "bonus", "transaction_type" to "0",
                "type_txt" to "Перевод бонусов на депозит", "bonus_type" to "1", "created_dt" to msbDate(Store.now()))
            mapOf("code" to 200)
        }
        routes.get(host, "v1/Msb_BonusTransactions") { r ->
            val user = Store.user(r.arg("email")) ?: return@get notFound("Пользователь не найден")
            val mine = transactions.values.filter { it["user_id"] == user.id && it["account"] == "bonus" }.sortedByDescending { it["id"].toString().toLong() }
            val found = mine.filter { r.arg("type") == null || r.arg("type") == "-1" || it["bonus_type"] == r.arg("type") }
            val start = r.arg("start")?.toIntOrNull() ?: 0
            val length = r.arg("length")?.toIntOrNull() ?: 10
            mapOf("code" to 200, "data" to found.drop(start).take(length).map { it + mapOf("amount" to it["sum"], "account_id" to it["company_id"],
                "create_date" to it["created_dt"], "type" to it["bonus_type"], "service_type" to null, "service_fee_amount" to "0") },
                "recordsTotal" to mine.size.toString(), "recordsFiltered" to found.size.toString())
        }

        // An order's company: one of the customer's own.
        routes.put(host, "v1/Msb_OrderCompany") { r ->
            val order = order(r.arg("order_id")) ?: return@put notFound("Заказ не найден")
            val company = companies[r.arg("company_id").orEmpty()]?.takeIf { it["user_id"] == r.arg("customer_id") } ?: return@put notFound("Компания не найдена")
            order["msb_company_id"] = company["id"]
            save(order)
            mapOf("code" to 200)
        }
    }

    /** A card top-up of a company's deposit as the monolith's order of it: one product, payable for a day. */
    private fun replenishmentOrder(invoice: Map<String, Any?>): Map<String, Any?> {
        val created = invoice["created"] as Long
        val expire = created + 24 * 3600
        val sum = invoice["sum"] as Int
        val product = mapOf("id" to 1, "product_id" to 1, "product_name" to "msb_replenishment", "price" to sum, "status" to 0,
            "passengers_name" to "", "product_info" to mapOf("company_id" to invoice["company_id"]))
        val order = mapOf("id" to invoice["id"].toString().toInt(), "customer_id" to invoice["user_id"], "email" to invoice["emails"],
            "phone" to null, "products" to listOf(product), "order_price" to sum, "order_sum" to sum, "expire_date" to expire,
            "expire_in" to (expire - Store.now()).coerceAtLeast(0), "date_created" to created, "d_dsc" to "Ожидает оплаты",
            "isExpired" to (expire < Store.now()), "pay_status" to 0, "notes" to emptyList<Any>(), "is_credit_payment_supported" to false,
            "msb_company_id" to invoice["company_id"])
        return mapOf("order" to order, "order_details" to listOf(product), "productMap" to mapOf("msb_replenishment" to product),
            "availableRefundTickets" to emptyList<Any>(), "orderTickets" to emptyList<Any>(), "roundtripOrderTickets" to emptyList<Any>(),
            "pay_status" to 0, "isRailways" to false, "order_notification" to 0, "refunds" to emptyList<Any>(), "exchanges" to emptyList<Any>())
    }

    /** The corporate cashback, in per cent of the service fee. */
    private const val MSB_CASHBACK = 10

    private fun msbBonus(userId: String) = Store.table("msb_bonus")[userId]?.get("amount")?.toString()?.toInt() ?: 0
}
