/*
 * Turns a text form field into an Iin value, or into an InvalidField naming the first check it
 * fails. The companion's take runs the checks in a fixed order: required, minimum length, maximum
 * length, regex, then an IIN-specific check. It stops at the first failure, so one field yields at
 * most one error. Only a value that passes every check is wrapped.
 */
package airflow.details.main.domain.model.field.passenger

import airflow.details.main.domain.model.field.Field
import airflow.details.main.domain.model.field.FieldValidate
import airflow.details.main.domain.model.field.GeneralCase
import airflow.details.main.domain.model.field.InvalidField
import airflow.details.main.domain.model.field.InvalidIinCase

import base.Either

class Iin(val iin: String? = null) : FieldType {
    override fun equals(other: Any?): Boolean =
        this === other || other is Iin && iin == other.iin

    override fun hashCode(): Int =
        iin.hashCode()

    override fun toString(): String =
        "Iin(iin=$iin)"

    companion object {
        fun take(iin: Field.Text): Either<InvalidField, Iin> =
            when {
                validate(FieldValidate.IsRequired(iin)).not() ->
                    Either.Left(InvalidField(iin.fieldType, iin.value, GeneralCase.IsRequired))
                validate(FieldValidate.TextMinLength(iin)).not() ->
                    Either.Left(InvalidField(iin.fieldType, iin.value, GeneralCase.MinLength(iin.minLength ?: 0)))
                validate(FieldValidate.TextMaxLength(iin)).not() ->
                    Either.Left(InvalidField(iin.fieldType, iin.value, GeneralCase.MaxLength(iin.maxLength ?: 0)))
                validate(FieldValidate.TextRegEx(iin)).not() ->
                    Either.Left(InvalidField(iin.fieldType, iin.value, GeneralCase.Regex))
                // This is reached only after the generic text checks pass, so the IIN-specific
                // rule is judged last.
                validate(FieldValidate.Iin(iin)).not() ->
                    Either.Left(InvalidField(iin.fieldType, iin.value, InvalidIinCase.InvalidIin))
                else -> Either.Right(Iin(iin.value))
            }

        /**
         * Returns the predicate the FieldValidate already computed for its field; the checking
         * itself lives in FieldValidate.
         */
        fun validate(validate: FieldValidate): Boolean =
            validate.predicate
    }
}
