package airflow.cities.domain.usecase

import airflow.cities.domain.model.Cities
import util.FlowableUseCase

/**
 * Params pair the search keyword (first) with the offset (second).
 */
internal interface CitiesUseCase : FlowableUseCase<Pair<String, Int>, Cities>
