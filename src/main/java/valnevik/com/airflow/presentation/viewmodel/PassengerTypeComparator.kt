/*
 * Orders passengers by type code, and compareValues puts a null code before any non-null one.
 */
package valnevik.com.airflow.presentation.viewmodel

import airflow.details.main.domain.model.field.passenger.Passenger

class PassengerTypeComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        return compareValues((a as Passenger).getType()?.code, (b as Passenger).getType()?.code)
    }
}
