/*
 * Builds a Passenger form model from a passenger type label and its PassengerSchema. Each schema
 * section becomes a Field that carries the constraints read later by that field type's take. Text
 * fields copy the minimum and maximum length from the schema and compile the pattern string with
 * toRegex, so a malformed pattern throws while mapping. Names, gender, citizenship and date of
 * birth use the passenger-level required flag. Document number, expiration date and Iin use their
 * own flag, and a missing flag counts as not required.
 */
package airflow.details.main.domain.model.field

import airflow.details.main.data.entity.PassengerSchema
import airflow.details.main.domain.model.field.passenger.Citizenship
import airflow.details.main.domain.model.field.passenger.DateOfBirth
import airflow.details.main.domain.model.field.passenger.DocumentExpirationDate
import airflow.details.main.domain.model.field.passenger.DocumentNumber
import airflow.details.main.domain.model.field.passenger.FirstName
import airflow.details.main.domain.model.field.passenger.Gender
import airflow.details.main.domain.model.field.passenger.Iin
import airflow.details.main.domain.model.field.passenger.LastName
import airflow.details.main.domain.model.field.passenger.Passenger

/**
 * The type string is stored as passengerType unchanged and is not checked against the schema.
 */
val passengerSchemaMapper: (String, PassengerSchema) -> Passenger = { type: String, schema ->

    Passenger(
        passengerType = type,
        firstName = schema.schema.firstName.run {
            // Both name fields use the passenger-level required flag; regex stays null when
            // the schema gives no pattern.
            Field.Text(
                FirstName(),
                schema.required,
                minLength = minLength,
                maxLength = maxLength,
                regex = regex?.toRegex(),
            )
        },
        lastName = schema.schema.lastName.run {
            Field.Text(
                LastName(),
                schema.required,
                minLength = minLength,
                maxLength = maxLength,
                regex = regex?.toRegex(),
            )
        },
        gender = Field.Radio(Gender(), schema.required),
        citizenship = Field.Text(Citizenship(), schema.required),
        dateOfBirth = Field.DateInfo(
            DateOfBirth(),
            schema.required
        ).also {
            // The age bounds travel on the field so that DateOfBirth.take can report MinAge and
            // MaxAge limits from them. A null ageBetween makes those reported limits 0.
            it.ageValidator = schema.validators.ageBetween
        },
        documentNumber = schema.schema.document.schema.number.run {
            // A missing required flag in the document number schema makes the number optional
            // rather than failing the mapping.
            Field.Text(
                DocumentNumber(),
                required ?: false,
                minLength = minLength,
                maxLength = maxLength,
                regex = regex?.toRegex()
            )
        },
        documentExpirationDate = schema.schema.document.schema.expiresAt.run {
            Field.DateInfo(
                DocumentExpirationDate(),
                required ?: false
            ).also {
                // The not-expired rule comes from the document section's validators, not from the
                // expiresAt schema that this run block reads.
                it.documentExpirationValidator = schema.schema.document.validators.documentNotExpired
            }
        },
        iin = schema.schema.iin.run {
            Field.Text(
                Iin(),
                required ?: false,
                minLength = minLength,
                maxLength = maxLength,
                regex = regex?.toRegex()
            )
        }
    )
}
