/*
 * Turns a text form field into a LastName value, or into an InvalidField for the first check it
 * fails. The checks run in order: required, minimum length, then maximum length. Unlike Iin there
 * is no regex or format check, so any text within the length limits is accepted and wrapped as is.
 */
package airflow.details.main.domain.model.field.passenger

import airflow.details.main.domain.model.field.Field
import airflow.details.main.domain.model.field.FieldValidate
import airflow.details.main.domain.model.field.GeneralCase
import airflow.details.main.domain.model.field.InvalidField

import base.Either

class LastName(val lastName: String? = null) : FieldType {
    override fun equals(other: Any?): Boolean =
        this === other || other is LastName && lastName == other.lastName

    override fun hashCode(): Int =
        lastName.hashCode()

    override fun toString(): String =
        "LastName(lastName=$lastName)"

    companion object {
        fun take(lastName: Field.Text): Either<InvalidField, LastName> =
            when {
                validate(FieldValidate.IsRequired(lastName)).not() ->
                    Either.Left(InvalidField(lastName.fieldType, lastName.value, GeneralCase.IsRequired))
                // A null minLength on the field is reported as 0 in the error.
                validate(FieldValidate.TextMinLength(lastName)).not() ->
                    Either.Left(
                        InvalidField(lastName.fieldType, lastName.value, GeneralCase.MinLength(lastName.minLength ?: 0))
                    )
                // A null maxLength on the field is likewise reported as 0.
                validate(FieldValidate.TextMaxLength(lastName)).not() ->
                    Either.Left(
                        InvalidField(lastName.fieldType, lastName.value, GeneralCase.MaxLength(lastName.maxLength ?: 0))
                    )
                else -> Either.Right(LastName(lastName.value))
            }

        /**
         * Returns the predicate already evaluated by the given FieldValidate.
         */
        fun validate(validate: FieldValidate): Boolean =
            validate.predicate
    }
}
