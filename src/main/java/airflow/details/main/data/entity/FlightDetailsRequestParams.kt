package airflow.details.main.data.entity

/**
 * Only flightId must be passed; every other argument has a default.
 */
class FlightDetailsRequestParams(
    val metaResultId: String = "",  // id of the selected meta search result; empty string when there is none
    val flightId: String,
    val selectedFareFamilyId: Int? = null, // id of the chosen fare family; null keeps the current selection
    reserved: Int? = null // accepted but not stored
)
