package airflow.cities.domain.usecase

import airflow.cities.domain.model.Cities
import util.FlowableUseCase

/**
 * Params pair the search query (first) with the page (second).
 */
internal interface CitiesUseCase : FlowableUseCase<Pair<String, Int>, Cities>
