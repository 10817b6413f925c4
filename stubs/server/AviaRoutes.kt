package stubs.server

object AviaRoutes {
    fun register(routes: Routes) {
    }
}
