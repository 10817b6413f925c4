/*
 * Defines the error case hierarchy for the Iin field, which holds a single InvalidIin case.
 */
package airflow.details.main.domain.model.field

sealed class InvalidIinCase: InvalidCase {
    object InvalidIin: InvalidIinCase()
}
