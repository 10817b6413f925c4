/*
 * Field type marker for citizenship, which can carry the entered value.
 */
package airflow.details.main.domain.model.field.passenger

data class Citizenship(
    val citizenship: String? = null
): FieldType
