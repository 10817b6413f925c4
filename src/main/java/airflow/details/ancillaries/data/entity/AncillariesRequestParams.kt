/*
 * Holds the flight id, flights and ancillary types for an ancillaries request.
 */
package airflow.details.ancillaries.data.entity

import airflow.details.ancillaries.domain.model.AncillaryType
import airflow.search.domain.model.Flight

class AncillariesRequestParams(
    val flightId: String,
    val flights: List<Flight>,
    val ancillaryTypes: List<AncillaryType>
)
