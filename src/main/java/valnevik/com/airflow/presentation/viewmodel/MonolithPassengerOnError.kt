package valnevik.com.airflow.presentation.viewmodel

/**
 * One stateless instance serves every failed save, so it keeps no state.
 */
internal object MonolithPassengerOnError : (Throwable) -> Unit {

    // Failures while saving the passenger are ignored
    override fun invoke(throwable: Throwable) {
    }
}
