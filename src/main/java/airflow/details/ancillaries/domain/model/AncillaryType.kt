/*
 * Kinds of ancillary, each with the string key that item types are compared against.
 */
package airflow.details.ancillaries.domain.model

enum class AncillaryType(val key: String) {

    MEAL("airflow.ancillary.meal"),

    LUGGAGE("airflow.ancillary.baggage")
}
