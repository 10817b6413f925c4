// Stand-in for the billing services: Kaspi and Rahmet payments (payments/kaspi/start,
// payments/rahmet/start) and the FastCash lender (payments/fastcash/*). Billing is never completed
// here: a payment start answers with the provider's page to pay on, which confirms nothing, so the
// order stays unpaid; the lender scores a passenger of the order by IIN and phone (an approval only
// leads to the lender's page, where nothing is paid). Also the shop's view of a
// booked order (shop/orders/{id}), its bill (payments/bills/{id}, one per order, the order's total
// until the order's deadline, or a surcharge's bill that KmmRoutes issued) and the bill's payment methods (payments/methods/{bill}).
package stubs.server

object BillingRoutes {
    private val scorings = java.util.concurrent.ConcurrentHashMap<String, Map<String, Any?>>()

    fun register(routes: Routes) {
        routes.post(null, "payments/kaspi/start") { r -> providerPage(r, "kaspi") }
        routes.post(null, "payments/rahmet/start") { r -> providerPage(r, "rahmet") }

        routes.get(null, "shop/orders/{order}") { r ->
            val order = Store.table("orders")[r.param("order")] ?: return@get notFound("Заказ не найден")
            order.filterKeys { it != "amount" && it != "offer_id" }
        }

        routes.get(null, "payments/bills/{bill}") { r ->
            // A surcharge's own bill (an exchange's fare difference), else the order's.
            Store.table("bills")[r.param("bill")]?.let { bill ->
                return@get bill + ("expires_in" to maxOf(0L, java.time.Duration.between(java.time.OffsetDateTime.now(),
                    java.time.OffsetDateTime.parse(bill["expires_at"].toString())).seconds))
            }
            val order = orderOfBill(r.param("bill")) ?: return@get notFound("Счёт не найден")
            val expires = java.time.OffsetDateTime.parse(order["payment_deadline_at"].toString())
            val id = "${order["id"]}-bill"
            @Suppress("UNCHECKED_CAST")
            val products = order["products"] as List<Map<String, Any?>>
            mapOf("id" to id, "number" to "B${order["number"]}", "order" to order["id"],
                "items" to products.map { mapOf("id" to "${it["id"]}-item", "bill" to id, "product" to it["id"],
                    "amount" to it["total"], "amount_currency" to it["total_currency"]) },
                "amount" to order["total"], "amount_currency" to order["total_currency"],
                "status" to if (order["status"] == "booked") "unpaid" else "cancelled",
                "expires_at" to order["payment_deadline_at"],
                "expires_in" to maxOf(0L, java.time.Duration.between(java.time.OffsetDateTime.now(), expires).seconds))
        }

        routes.get(null, "payments/methods/{bill}") { r ->
            orderOfBill(r.param("bill")) ?: Store.table("bills")[r.param("bill")] ?: return@get notFound("Счёт не найден")
            mapOf("items" to listOf(
                mapOf("id" to "card", "method_type" to "INTERNET_ACQUIRING", "title" to "Банковская карта", "provider_id" to "1", "provider_service" to "card"),
                mapOf("id" to "kaspi", "method_type" to "INTERNET_BANKING_DEEPLINK", "title" to "Kaspi.kz", "provider_id" to "2", "provider_service" to "kaspi"),
                mapOf("id" to "rahmet", "method_type" to "CASHBACK_SERVICE", "title" to "Rahmet", "provider_id" to "3", "provider_service" to "rahmet"),
                mapOf("id" to "fastcash", "method_type" to "LOAN_ORGANIZATION", "title" to "Рассрочка FastCash", "provider_id" to "4",
                    "provider_service" to "fastcash", "provider_meta_data" to mapOf("loan_options" to listOf(3, 6, 12).map {
                        mapOf("term" to it.toString(), "interest_rate" to 2.0, "insurance_rate" to 0.0, "default" to (it == 6)) })),
            ))
        }

        routes.post(null, "payments/fastcash/start") { r ->
            val order = r.arg("order_id") ?: return@post badRequest("order_id is required")
            val stored = Store.table("orders")[order] ?: return@post notFound("Заказ $order не найден")
            val amount = (stored["amount"] as Number).toInt()
            // The lender scores a passenger of the order by IIN: those booked with one.
            val borrowers = passengersOf(stored).filter { !(it["iin"] as String?).isNullOrEmpty() }
            if (borrowers.isEmpty()) return@post badRequest("Рассрочка доступна, если у пассажира заказа указан ИИН")
            // Instalments for 3, 6 and 12 months at 2% a month on the order's amount.
            mapOf("fastcash_order" to scorings[order], "iins" to borrowers.map { it["iin"] },
                "passengers" to borrowers.associate { it["iin"] to mapOf("first_name" to it["first_name"], "last_name" to it["last_name"]) },
                "schedule" to listOf(3, 6, 12).map { term ->
                    val total = amount + amount * 2 * term / 100
                    mapOf("term" to term, "amount" to total / term, "type" to "annuity", "default" to (term == 6),
                        "overpayment_amount" to (total - amount).toString())
                })
        }

        // The lender's scoring: a passenger of the order, of age by the IIN's birth date, with a Kazakh mobile number
        // is approved and sent to the lender's page to sign the loan (which pays nothing here); anyone else is declined.
        routes.post(null, "payments/fastcash/scoring") { r ->
            val order = r.arg("order_id") ?: return@post badRequest("order_id is required")
            val stored = Store.table("orders")[order] ?: return@post notFound("Заказ $order не найден")
            val iin = r.arg("iin").orEmpty()
            val phone = r.arg("phone").orEmpty().filter { it.isDigit() }
            val term = r.arg("term")?.toIntOrNull() ?: 0
            val birth = birthOf(iin)
            val reason = when {
                passengersOf(stored).none { it["iin"] == iin } -> "ИИН $iin не принадлежит пассажиру заказа"
                birth == null -> "Неверный ИИН $iin"
                birth.plusYears(18).isAfter(java.time.LocalDate.now()) -> "Заёмщику должно быть не меньше 18 лет"
                !phone.matches(Regex("77\\d{9}")) -> "Укажите казахстанский мобильный номер"
                term !in listOf(3, 6, 12) -> "Срок рассрочки $term мес. не предлагается"
                else -> null
            }
            val id = Store.nextId().toString()
            val scoring = mapOf("id" to id, "iin" to iin, "phone" to phone,
                "status" to if (reason == null) "APPROVED" else "REJECTED", "term" to term, "payment_type" to "INTEREST_LOAN",
                "redirect_url" to if (reason == null) "https://loan.fastcash.example/agreement?order_id=$order&scoring_id=$id" else null,
                "reject_reason" to reason)
            scorings[order] = scoring
            scoring
        }

        // The result of a scoring, by the id the scoring answered.
        routes.get(null, "payments/fastcash/scoring/{scoring}/result") { r ->
            scorings.values.firstOrNull { it["id"] == r.param("scoring") } ?: notFound("Заявка не найдена")
        }

        // Card acquiring: the acquirer's payment page as HTML; nothing on it can be paid here.
        routes.post(null, "payments/{provider}/start") { r ->
            val order = r.arg("order_id") ?: return@post badRequest("order_id is required")
            Reply(200, "<html><body><h3>Оплата заказа $order</h3><p>Счёт ${r.arg("bill_id").orEmpty()}: оплата картой здесь недоступна.</p></body></html>",
                "text/html; charset=utf-8")
        }
    }

    /**
     * Card acquiring's payment page for a monolith order (the link that v1/PaymentLink gives, on
     * acquiring.travel-app.example), served as the card-saving page is: a form for the card. Nothing
     * is paid here, so a sent form goes on to the link's failure page (result=failure), which ends
     * the app's payment screen unpaid.
     */
    fun registerAcquiring(routes: Routes) {
        val host = Hosts.ACQUIRING
        routes.get(host, "pay") { r ->
            val order = r.arg("order_id") ?: return@get badRequest("order_id is required")
            if (r.arg("result") == "failure") return@get Reply(200, "<html><body><h3>Заказ $order не оплачен</h3></body></html>", "text/html; charset=utf-8")
            Reply(200, "<html><body><h3>Оплата заказа $order</h3><form method=\"post\" action=\"/pay\">" +
                "<input type=\"hidden\" name=\"order_id\" value=\"$order\">" +
                (r.arg("card_hash")?.let { "<input type=\"hidden\" name=\"card_hash\" value=\"$it\">" } ?: "") +
                "<input name=\"card_number\" placeholder=\"Номер карты\"><input name=\"expiry\" placeholder=\"ММ/ГГ\">" +
                "<input type=\"submit\" value=\"Оплатить\"></form></body></html>", "text/html; charset=utf-8")
        }
        routes.post(host, "pay") { r ->
            val order = r.arg("order_id") ?: return@post badRequest("order_id is required")
            val next = "https://$host/pay?order_id=$order&result=failure"
            Reply(200, "<html><head><meta http-equiv=\"refresh\" content=\"0;url=$next\"></head><body>Оплата не проведена</body></html>",
                "text/html; charset=utf-8")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun passengersOf(order: Map<String, Any?>) =
        ((order["products"] as List<Map<String, Any?>>).first()["data"] as Map<String, Any?>)["passengers"] as List<Map<String, Any?>>

    /** The birth date an IIN begins with (YYMMDD, its seventh digit giving the century), or null if it has none. */
    private fun birthOf(iin: String): java.time.LocalDate? {
        if (!iin.matches(Regex("\\d{12}"))) return null
        val century = when (iin[6]) { '1', '2' -> 1800; '3', '4' -> 1900; '5', '6' -> 2000; else -> return null }
        return runCatching { java.time.LocalDate.of(century + iin.take(2).toInt(), iin.substring(2, 4).toInt(), iin.substring(4, 6).toInt()) }.getOrNull()
    }

    private fun orderOfBill(bill: String): Map<String, Any?>? =
        Store.table("orders")[bill.removeSuffix("-bill")]

    private fun providerPage(r: Request, provider: String): Any {
        val order = r.arg("order_id") ?: return badRequest("order_id is required")
        val bill = r.arg("bill_id").orEmpty()
        return mapOf("action" to mapOf("type" to "redirect",
            "data" to mapOf("url" to "https://pay.$provider.example/checkout?order_id=$order&bill_id=$bill")))
    }
}
