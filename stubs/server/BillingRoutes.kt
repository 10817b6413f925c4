package stubs.server

object BillingRoutes {
    fun register(routes: Routes) {
    }
}
