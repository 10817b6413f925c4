package valnevik.com.airflow.extensions

import airflow.details.main.domain.model.field.passenger.Passenger

// A passenger without a citizenship value counts as a Kazakhstan citizen
fun Passenger.isKzCitizen(): Boolean {
    // The match is case-sensitive, so "kz" does not count as Kazakhstan.
    return citizenship?.value?.equals("KZ") ?: true
}
