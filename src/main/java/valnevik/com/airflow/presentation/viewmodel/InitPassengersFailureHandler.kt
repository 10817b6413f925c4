package valnevik.com.airflow.presentation.viewmodel

class InitPassengersFailureHandler(private val model: AirflowViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Ignores the throwable and builds adapter models with no saved passengers.
        model.configureAdapterModel(listOf())
    }
}
