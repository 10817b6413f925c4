/*
 * Defines an error case for a date that fails the document expiration check.
 */
package airflow.details.main.domain.model.field

sealed class InvalidDocumentCase: InvalidCase {
    object InvalidDate: InvalidDocumentCase()
}
