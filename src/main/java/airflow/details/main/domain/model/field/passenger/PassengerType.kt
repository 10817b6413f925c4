/*
 * Passenger categories, each paired with the code that Passenger.getType matches.
 */
package airflow.details.main.domain.model.field.passenger

enum class PassengerType(val code: String) {
    ADULT("ADT"),
    CHILD("CHD"),
    INFANT("INF"),
    YOUTH("YTH")
}
