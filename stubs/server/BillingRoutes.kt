// Stand-in for the billing services: Kaspi and Rahmet payments (payments/kaspi/start,
// payments/rahmet/start) and the FastCash lender (payments/fastcash/*). Billing is never completed
// here: a payment start answers with the provider's page to pay on, which confirms nothing, so the
// order stays unpaid; the lender's scoring declines every application.
package stubs.server

object BillingRoutes {
    private val scorings = java.util.concurrent.ConcurrentHashMap<String, Map<String, Any?>>()

    fun register(routes: Routes) {
        routes.post(null, "payments/kaspi/start") { r -> providerPage(r, "kaspi") }
        routes.post(null, "payments/rahmet/start") { r -> providerPage(r, "rahmet") }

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
    }

    private fun providerPage(r: Request, provider: String): Any {
        val order = r.arg("order_id") ?: return badRequest("order_id is required")
        val bill = r.arg("bill_id").orEmpty()
        return mapOf("action" to mapOf("type" to "redirect",
            "data" to mapOf("url" to "https://pay.$provider.example/checkout?order_id=$order&bill_id=$bill")))
    }
}
