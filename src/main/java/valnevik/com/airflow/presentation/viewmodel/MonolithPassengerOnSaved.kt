package valnevik.com.airflow.presentation.viewmodel

/**
 * One stateless instance serves every successful save, so it keeps no state.
 */
internal object MonolithPassengerOnSaved : (Unit) -> Unit {

    // Nothing to do once the passenger is saved
    override fun invoke(unit: Unit) {
    }
}
