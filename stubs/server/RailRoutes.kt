package stubs.server

object RailRoutes {
    fun register(routes: Routes) {
    }
}
