/*
 * Sealed marker implemented by passenger field types such as FirstName and Citizenship.
 */
package airflow.details.main.domain.model.field.passenger

sealed interface FieldType
