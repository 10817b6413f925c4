/*
 * Holds the result of a failed field check: which field failed, its value, and why it failed.
 */
package airflow.details.main.domain.model.field

import airflow.details.main.domain.model.field.passenger.FieldType

data class InvalidField(
    val fieldType: FieldType,
    val invalidValue: String?,
    val case: InvalidCase
)
