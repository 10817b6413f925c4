/*
 * Date-of-birth failures, each carrying the age bound involved.
 */
package airflow.details.main.domain.model.field

sealed class InvalidDobCase : InvalidCase {
    data class MinAge(val minAge: Int) : InvalidDobCase()
    data class MaxAge(val maxAge: Int) : InvalidDobCase()
}
