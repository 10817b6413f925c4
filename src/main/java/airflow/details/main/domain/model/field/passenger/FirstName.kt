/*
 * Validates a first-name Field.Text into a FirstName, or returns the first failing check as an
 * InvalidField. Checks run in order: required, minimum length, then maximum length. Each result is
 * the predicate of a FieldValidate wrapper.
 */
package airflow.details.main.domain.model.field.passenger

import airflow.details.main.domain.model.field.Field
import airflow.details.main.domain.model.field.FieldValidate
import airflow.details.main.domain.model.field.GeneralCase
import airflow.details.main.domain.model.field.InvalidField

import base.Either

data class FirstName(
    var firstName: String? = null
): FieldType {
    companion object {
        fun take(field: Field.Text): Either<InvalidField, FirstName> {
            if (!validate(FieldValidate.IsRequired(field))) {
                return Either.Left(
                    InvalidField(
                        invalidValue = field.value,
                        fieldType = field.fieldType,
                        case = GeneralCase.IsRequired
                    )
                )
            }

            // A failure reports the field's minLength, or 0 when none is set.
            if (!validate(FieldValidate.TextMinLength(field))) {
                return Either.Left(
                    InvalidField(
                        invalidValue = field.value,
                        fieldType = field.fieldType,
                        case = GeneralCase.MinLength(field.minLength ?: 0)
                    )
                )
            }

            // A failure reports the field's maxLength, or 0 when none is set.
            if (!validate(FieldValidate.TextMaxLength(field))) {
                return Either.Left(
                    InvalidField(
                        invalidValue = field.value,
                        fieldType = field.fieldType,
                        case = GeneralCase.MaxLength(field.maxLength ?: 0)
                    )
                )
            }

            // Right wraps the entered value unchanged.
            return Either.Right(
                FirstName(
                    field.value
                )
            )
        }

        fun validate(validate: FieldValidate): Boolean {
            return validate.predicate
        }
    }
}
