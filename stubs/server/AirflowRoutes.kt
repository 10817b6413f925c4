package stubs.server

object AirflowRoutes {
    fun register(routes: Routes) {
    }
}
