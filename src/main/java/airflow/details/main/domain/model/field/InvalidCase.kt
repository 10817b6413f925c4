/*
 * Common sealed type for general and date-of-birth validation failures.
 */
package airflow.details.main.domain.model.field

sealed interface InvalidCase
