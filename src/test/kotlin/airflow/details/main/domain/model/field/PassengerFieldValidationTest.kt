/*
 * Checks the passenger fields of the booking form against a passenger schema.
 * passengerSchemaMapper turns the schema from schema() into editable fields. Each test sets or
 * copies a field's value, and the matching take returns either the built model in Either.Right or
 * an InvalidField, whose case is read through case(). The tests pin down which case each kind of
 * bad value yields, for names, the age range, the document number and expiry, and the IIN.
 */
package airflow.details.main.domain.model.field

import airflow.details.main.data.entity.AirlineBonusCards
import airflow.details.main.data.entity.CommonSchema
import airflow.details.main.data.entity.PassengerAgeBetweenValidators
import airflow.details.main.data.entity.PassengerDestinationAddress
import airflow.details.main.data.entity.PassengerDocument
import airflow.details.main.data.entity.PassengerDocumentValidators
import airflow.details.main.data.entity.PassengerSchema
import airflow.details.main.data.entity.PassengerVisa
import airflow.details.main.domain.model.field.passenger.DateOfBirth
import airflow.details.main.domain.model.field.passenger.DocumentExpirationDate
import airflow.details.main.domain.model.field.passenger.DocumentNumber
import airflow.details.main.domain.model.field.passenger.FirstName
import airflow.details.main.domain.model.field.passenger.Iin
import airflow.details.main.domain.model.field.passenger.LastName
import base.Either
import org.junit.Assert.assertEquals
import org.junit.Test

class PassengerFieldValidationTest {

    /**
     * Builds the schema the assertions depend on: names of 2 to 10 capitals, a document number of
     * 6 to 9 capitals or digits, a required 12-digit IIN, an optional expiry limited by
     * DocumentNotExpired, and an age range passed in, by default only a minimum of 12.
     */
    private fun schema(
        ageBetween: PassengerAgeBetweenValidators.AgeBetween =
            PassengerAgeBetweenValidators.AgeBetween(min = 12, toDate = "2026-12-20"),
    ) = PassengerSchema(
        type = "object",
        required = true,
        schema = PassengerSchema.Schema(
            gender = CommonSchema(),
            firstName = CommonSchema(minLength = 2, maxLength = 10, regex = "[A-Z]+"),
            lastName = CommonSchema(minLength = 2, maxLength = 10, regex = "[A-Z]+"),
            dob = CommonSchema(),
            citizenship = CommonSchema(),
            document = PassengerDocument(
                type = "object",
                required = true,
                schema = PassengerDocument.Schema(
                    number = CommonSchema(required = true, minLength = 6, maxLength = 9, regex = "[A-Z0-9]+"),
                    expiresAt = CommonSchema(required = false),
                ),
                validators = PassengerDocumentValidators(
                    PassengerDocumentValidators.DocumentNotExpired(toDate = "2027-01-10")
                ),
            ),
            iin = CommonSchema(required = true, minLength = 12, maxLength = 12, regex = "[0-9]+"),
            visa = PassengerVisa("object", false, PassengerVisa.Schema(CommonSchema(), CommonSchema(), CommonSchema(), CommonSchema(), CommonSchema())),
            destinationAddress = PassengerDestinationAddress(
                "object", false,
                PassengerDestinationAddress.Schema(CommonSchema(), CommonSchema(), CommonSchema(), CommonSchema(), CommonSchema())
            ),
            airlineBonusCards = AirlineBonusCards("object", false, hashMapOf()),
        ),
        validators = PassengerAgeBetweenValidators(ageBetween),
    )

    /**
     * A Right gives null here rather than throwing, so a value that wrongly passes fails the
     * assertEquals against the expected case.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> Either<InvalidField, T>.case(): InvalidCase? = (this as? Either.Left<InvalidField>)?.left?.case

    @Test
    fun bookingFormAcceptsAPassengerThatMeetsTheOfferSchema() {
        // The mapped fields are nullable, hence the !!, and their values are mutable, so they are
        // filled in as a user would.
        val passenger = passengerSchemaMapper("ADT-1", schema())
        passenger.firstName!!.value = "IVAN"
        passenger.lastName!!.value = "PETROV"
        // Dates in these fields are day first with dashes; the expiry test shows a year-first date
        // refused by the pattern.
        passenger.dateOfBirth!!.value = "15-03-1990"
        passenger.documentNumber!!.value = "N1234567"
        passenger.documentExpirationDate!!.value = "01-02-2030"
        passenger.iin!!.value = "900101000008"

        // take returns Right of a model equal to one built from the same text, so each assertion
        // compares whole values.
        assertEquals(Either.Right(FirstName("IVAN")), FirstName.take(passenger.firstName!!))
        assertEquals(Either.Right(LastName("PETROV")), LastName.take(passenger.lastName!!))
        assertEquals(Either.Right(DateOfBirth("15-03-1990")), DateOfBirth.take(passenger.dateOfBirth!!))
        assertEquals(Either.Right(DocumentNumber("N1234567")), DocumentNumber.take(passenger.documentNumber!!))
        assertEquals(
            Either.Right(DocumentExpirationDate("01-02-2030")),
            DocumentExpirationDate.take(passenger.documentExpirationDate!!)
        )
        assertEquals(Either.Right(Iin("900101000008")), Iin.take(passenger.iin!!))
    }

    @Test
    fun namesAreRequiredThenBoundedInLength() {
        val firstName = passengerSchemaMapper("ADT-1", schema()).firstName!!

        // copy keeps the mapped field's limits and changes only the value; an empty string counts
        // as missing.
        assertEquals(GeneralCase.IsRequired, FirstName.take(firstName.copy(value = "")).case())
        assertEquals(GeneralCase.MinLength(2), FirstName.take(firstName.copy(value = "I")).case())
        // Twelve letters is over the maximum of 10.
        assertEquals(GeneralCase.MaxLength(10), FirstName.take(firstName.copy(value = "KONSTANTINOS")).case())
    }

    @Test
    fun dateOfBirthNeedsAValidDateWithinTheFaresAgeLimits() {
        // Both bounds, 2 and 12 years, are measured on the validator's toDate.
        val child = passengerSchemaMapper(
            "CHD-1",
            schema(PassengerAgeBetweenValidators.AgeBetween(min = 2, max = 12, toDate = "2026-12-20"))
        ).dateOfBirth!!

        // The age validator is assigned again on each copy, so every value is checked with the
        // limits of the mapped field.
        fun take(value: String) = DateOfBirth.take(child.copy(value = value).also {
            it.ageValidator = child.ageValidator
        })

        // A day that does not exist in the month is reported as Regex, not as an age case.
        assertEquals(GeneralCase.Regex, take("30-02-2020").case())
        // Born one day short of two years before the limit date, the child is still 1 on it, under
        // the minimum.
        assertEquals(InvalidDobCase.MinAge(2), take("21-12-2024").case())
        // A birth after the limit date also counts as under the minimum.
        assertEquals(InvalidDobCase.MinAge(2), take("01-01-2027").case())
        // A day older than the accepted birth date below, the passenger has turned 13 by the limit
        // date.
        assertEquals(InvalidDobCase.MaxAge(12), take("19-12-2013").case())
        // Turning exactly 12 on the limit date still passes, so the maximum age itself is allowed.
        assertEquals(Either.Right(DateOfBirth("20-12-2014")), take("20-12-2014"))
        assertEquals(Either.Right(DateOfBirth("29-02-2016")), take("29-02-2016"))
    }

    @Test
    fun documentNumberIsCheckedForLengthThenPattern() {
        val number = passengerSchemaMapper("ADT-1", schema()).documentNumber!!

        // Null is refused like an empty value because this schema marks the number required.
        assertEquals(GeneralCase.IsRequired, DocumentNumber.take(number.copy(value = null)).case())
        assertEquals(GeneralCase.MinLength(6), DocumentNumber.take(number.copy(value = "N123")).case())
        assertEquals(GeneralCase.MaxLength(9), DocumentNumber.take(number.copy(value = "N123456789")).case())
        // Seven characters fit the length, but the lowercase letter and the dash fall outside
        // [A-Z0-9].
        assertEquals(GeneralCase.Regex, DocumentNumber.take(number.copy(value = "n-12345")).case())
        // No maximum is enforced without a positive limit
        assertEquals(
            Either.Right(DocumentNumber("N123456789")),
            DocumentNumber.take(number.copy(value = "N123456789", maxLength = 0))
        )
    }

    @Test
    fun aSchemaWithoutAMaximumLengthOrAPatternLeavesTheValueFree() {
        val passenger = passengerSchemaMapper("ADT-1", schema())

        // With the limit removed from the copied field, take still returns Right.
        assertEquals(Either.Right(FirstName("IVAN")), FirstName.take(passenger.firstName!!.copy(value = "IVAN", maxLength = null)))
        assertEquals(Either.Right(DocumentNumber("N1234567")), DocumentNumber.take(passenger.documentNumber!!.copy(value = "N1234567", regex = null)))
    }

    @Test
    fun documentMustNotExpireBeforeTheLimitDate() {
        val expiry = passengerSchemaMapper("ADT-1", schema()).documentExpirationDate!!

        // The expiry validator is set again on the copy so each value is checked against the same
        // limit date.
        fun take(value: String?) = DocumentExpirationDate.take(expiry.copy(value = value).also {
            it.documentExpirationValidator = expiry.documentExpirationValidator
        })

        // Expiring on the limit day itself is refused; the next day passes.
        assertEquals(InvalidDocumentCase.InvalidDate, take("10-01-2027").case())
        assertEquals(Either.Right(DocumentExpirationDate("11-01-2027")), take("11-01-2027"))
        // A year-first date fails the pattern.
        assertEquals(GeneralCase.Regex, take("2027-01-11").case())
        // The expiry date is optional here: left empty it passes as no date
        assertEquals(Either.Right(DocumentExpirationDate(null)), take(""))
    }

    @Test
    fun iinCarriesAValidCheckDigit() {
        val iin = passengerSchemaMapper("ADT-1", schema()).iin!!

        // The copy keeps the length of 12 and the digits-only pattern and changes only the value.
        fun take(value: String) = Iin.take(iin.copy(value = value))

        // Check digit from the first weight row
        assertEquals(Either.Right(Iin("900101000008")), take("900101000008"))
        // The first row gives 10, so the second row decides
        assertEquals(Either.Right(Iin("123456789013")), take("123456789013"))
        // Differing from the accepted number only in the last digit, it can be refused only by the
        // check digit.
        assertEquals(InvalidIinCase.InvalidIin, take("900101000009").case())
        // All zeros meets length and pattern yet is refused as InvalidIin.
        assertEquals(InvalidIinCase.InvalidIin, take("000000000000").case())
        assertEquals(GeneralCase.MinLength(12), take("90010100000").case())
        assertEquals(GeneralCase.Regex, take("90010100000A").case())
    }
}
