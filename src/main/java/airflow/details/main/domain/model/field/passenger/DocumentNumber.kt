/*
 * Validates a document number Field.Text into a DocumentNumber and stops at the first failing
 * check, returning it as an InvalidField. The checks run in this order: required, minimum length,
 * maximum length, then regex. Each result is the predicate of a FieldValidate wrapper around the
 * same field.
 */
package airflow.details.main.domain.model.field.passenger

import airflow.details.main.domain.model.field.Field
import airflow.details.main.domain.model.field.FieldValidate
import airflow.details.main.domain.model.field.GeneralCase
import airflow.details.main.domain.model.field.InvalidField

import base.Either

data class DocumentNumber(
    val number: String? = null
): FieldType {
    companion object {
        fun take(number: Field.Text): Either<InvalidField, DocumentNumber> {

            if (!validate(FieldValidate.IsRequired(number))) {
                return Either.Left(
                    InvalidField(
                        fieldType = number.fieldType,
                        invalidValue = number.value,
                        case = GeneralCase.IsRequired
                    )
                )
            }

            // The reported minimum falls back to 0 when the field has no minLength.
            if (!validate(FieldValidate.TextMinLength(number))) {
                return Either.Left(
                    InvalidField(
                        fieldType = number.fieldType,
                        invalidValue = number.value,
                        case = GeneralCase.MinLength(number.minLength ?: 0)
                    )
                )
            }

            // The maximum length is only enforced when a positive limit is set
            if ((number.maxLength ?: 0) > 0) {
                // If maxLength is null or 0, this block is skipped and no TextMaxLength check is
                // built. If it is 9, the predicate decides, and a failure reports MaxLength(9).
                if (!validate(FieldValidate.TextMaxLength(number))) {
                    return Either.Left(
                        InvalidField(
                            fieldType = number.fieldType,
                            invalidValue = number.value,
                            case = GeneralCase.MaxLength(number.maxLength ?: 0)
                        )
                    )
                }
            }

            // The pattern check runs last, so a value that is both too short and off-pattern is
            // reported as MinLength, not Regex.
            if (!validate(FieldValidate.TextRegEx(number))) {
                return Either.Left(
                    InvalidField(
                        fieldType = number.fieldType,
                        invalidValue = number.value,
                        case = GeneralCase.Regex
                    )
                )
            }

            return Either.Right(
                DocumentNumber(
                    number = number.value
                )
            )
        }

        fun validate(fieldValidate: FieldValidate): Boolean {
            return fieldValidate.predicate
        }
    }
}
