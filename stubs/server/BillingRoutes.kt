// Stand-in for the billing services: Kaspi and Rahmet payments (payments/kaspi/start,
// payments/rahmet/start) and the FastCash lender (payments/fastcash/*). Billing is never completed
// here: a payment start answers with the provider's page to pay on, which confirms nothing, so the
// order stays unpaid; the lender's scoring declines every application. Also the shop's view of a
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
            val amount = (Store.table("orders")[order]?.get("amount") as? Number)?.toInt()
                ?: return@post notFound("Заказ $order не найден")
            // Instalments for 3, 6 and 12 months at 2% a month on the order's amount.
            mapOf("iins" to emptyList<String>(), "passengers" to null, "schedule" to listOf(3, 6, 12).map { term ->
                val total = amount + amount * 2 * term / 100
                mapOf("term" to term, "amount" to total / term, "type" to "annuity", "default" to (term == 6),
                    "overpayment_amount" to (total - amount).toString())
            })
        }

        routes.post(null, "payments/fastcash/scoring") { r ->
            val order = r.arg("order_id") ?: return@post badRequest("order_id is required")
            val id = Store.nextId().toString()
            val scoring = mapOf("id" to id, "iin" to r.arg("iin").orEmpty(), "phone" to r.arg("phone").orEmpty(),
                "status" to "rejected", "term" to (r.arg("term")?.toIntOrNull() ?: 0), "payment_type" to "fastcash",
                "redirect_url" to null, "reject_reason" to "Заявка на кредит по заказу $order отклонена")
            scorings[order] = scoring
            scoring
        }

        routes.get(null, "payments/fastcash/scoring/{order}/result") { r ->
            scorings[r.param("order")] ?: notFound("Заявка не найдена")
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

    private fun orderOfBill(bill: String): Map<String, Any?>? =
        Store.table("orders")[bill.removeSuffix("-bill")]

    private fun providerPage(r: Request, provider: String): Any {
        val order = r.arg("order_id") ?: return badRequest("order_id is required")
        val bill = r.arg("bill_id").orEmpty()
        return mapOf("action" to mapOf("type" to "redirect",
            "data" to mapOf("url" to "https://pay.$provider.example/checkout?order_id=$order&bill_id=$bill")))
    }
}
