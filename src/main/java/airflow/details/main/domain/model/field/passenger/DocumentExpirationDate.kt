/*
 * Validates a document expiration Field.DateInfo into a DocumentExpirationDate, or returns the
 * first failing check as an InvalidField. The required check always runs first. The format and
 * not-expired checks run only when a non-blank value is present, so an empty optional field passes
 * straight through. Each check's outcome is the predicate of the FieldValidate wrapper built for
 * it.
 */
package airflow.details.main.domain.model.field.passenger

import airflow.details.main.domain.model.field.Field
import airflow.details.main.domain.model.field.FieldValidate
import airflow.details.main.domain.model.field.GeneralCase
import airflow.details.main.domain.model.field.InvalidDocumentCase
import airflow.details.main.domain.model.field.InvalidField

import base.Either

data class DocumentExpirationDate(
    val expirationDate: String? = null
): FieldType {
    companion object {
        fun take(expirationDate: Field.DateInfo): Either<InvalidField, DocumentExpirationDate> {
            if (!validate(FieldValidate.IsRequired(expirationDate))) {
                return Either.Left(
                    InvalidField(
                        fieldType = expirationDate.fieldType,
                        invalidValue = expirationDate.value,
                        case = GeneralCase.IsRequired
                    )
                )
            }

            // A blank date is only checked further when one was entered
            if (expirationDate.value?.isNotBlank() == true) {
                if (!validate(FieldValidate.DateRegEx(expirationDate))) {
                    return Either.Left(
                        InvalidField(
                            fieldType = expirationDate.fieldType,
                            invalidValue = expirationDate.value,
                            case = GeneralCase.Regex
                        )
                    )
                }

                // This check runs only after the format check has passed. A value that fails both
                // is therefore reported as Regex, not InvalidDate.
                if (!validate(FieldValidate.DocumentExpiration(expirationDate))) {
                    return Either.Left(
                        InvalidField(
                            fieldType = expirationDate.fieldType,
                            invalidValue = expirationDate.value,
                            case = InvalidDocumentCase.InvalidDate
                        )
                    )
                }

                return Either.Right(
                    DocumentExpirationDate(
                        expirationDate = expirationDate.value
                    )
                )
            }

            // A null, empty or blank input that passed the required check gives an empty result. A
            // value such as "  " becomes null here rather than being kept.
            return Either.Right(
                DocumentExpirationDate(
                    expirationDate = null
                )
            )
        }

        fun validate(fieldValidate: FieldValidate): Boolean {
            return fieldValidate.predicate
        }
    }
}
