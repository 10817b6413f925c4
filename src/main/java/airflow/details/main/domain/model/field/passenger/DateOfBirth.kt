/*
 * Validates a date-of-birth Field.DateInfo and, on success, wraps its value in a DateOfBirth. take
 * runs its checks in a fixed order: required, date format, minimum age, then maximum age. It
 * returns the first failure as Either.Left with an InvalidField, so later checks never run on a
 * value that failed an earlier one. Each check's outcome is the predicate of the FieldValidate
 * wrapper built around the field.
 */
package airflow.details.main.domain.model.field.passenger

import airflow.details.main.domain.model.field.Field
import airflow.details.main.domain.model.field.FieldValidate
import airflow.details.main.domain.model.field.GeneralCase
import airflow.details.main.domain.model.field.InvalidDobCase
import airflow.details.main.domain.model.field.InvalidField

import base.Either

data class DateOfBirth(
    val dateOfBirth: String? = null
): FieldType {
    companion object {
        fun take(dateOfBirth: Field.DateInfo): Either<InvalidField, DateOfBirth> {

            if (!validate(FieldValidate.IsRequired(dateOfBirth))) {
                return Either.Left(
                    InvalidField(
                        fieldType = dateOfBirth.fieldType,
                        case = GeneralCase.IsRequired,
                        invalidValue = dateOfBirth.value
                    )
                )
            }

            if (!validate(FieldValidate.DateRegEx(dateOfBirth))) {
                return Either.Left(
                    InvalidField(
                        fieldType = dateOfBirth.fieldType,
                        case = GeneralCase.Regex,
                        invalidValue = dateOfBirth.value
                    )
                )
            }

            // Age failures carry the limit from the field's ageValidator. With no validator
            // attached, the reported limit is 0, for example MinAge(0).
            if (!validate(FieldValidate.MinAge(dateOfBirth))) {
                return Either.Left(
                    InvalidField(
                        fieldType = dateOfBirth.fieldType,
                        invalidValue = dateOfBirth.value,
                        case = InvalidDobCase.MinAge(dateOfBirth.ageValidator?.min ?: 0)
                    )
                )
            }

            if (!validate(FieldValidate.MaxAge(dateOfBirth))) {
                return Either.Left(
                    InvalidField(
                        fieldType = dateOfBirth.fieldType,
                        invalidValue = dateOfBirth.value,
                        case = InvalidDobCase.MaxAge(dateOfBirth.ageValidator?.max ?: 0)
                    )
                )
            }

            // Right keeps the raw entered string, and no parsed date is stored.
            return Either.Right(
                DateOfBirth(
                    dateOfBirth = dateOfBirth.value
                )
            )
        }

        fun validate(fieldValidate: FieldValidate): Boolean {
            return fieldValidate.predicate
        }
    }
}
