/*
 * Holds one passenger's form fields as received, plus a passengerType code string; every field
 * except the code is nullable. Equality, hashing and toString cover every field by hand, giving
 * data-class behaviour. getType maps the code's prefix to a PassengerType.
 */
package airflow.details.main.domain.model.field.passenger

import airflow.details.main.domain.model.field.Field

class Passenger(
    val passengerType: String,
    val firstName: Field.Text?,
    val lastName: Field.Text?,
    val gender: Field.Radio?,
    val citizenship: Field.Text?,
    val dateOfBirth: Field.DateInfo?,
    val documentNumber: Field.Text?,
    val documentExpirationDate: Field.DateInfo?,
    val iin: Field.Text?
) {

    fun getType(): PassengerType? {
        // Matches the text before the first hyphen against the enum codes. For example, "ADT-1"
        // and plain "ADT" both give ADULT, and an unknown prefix gives null.
        return PassengerType.values().find { item -> item.code == passengerType.split("-")[0] }
    }

    /**
     * Field comparisons rely on the Field classes' own equals, so two passengers match only if
     * those classes compare by value.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is Passenger
                && passengerType == other.passengerType
                && firstName == other.firstName
                && lastName == other.lastName
                && gender == other.gender
                && citizenship == other.citizenship
                && dateOfBirth == other.dateOfBirth
                && documentNumber == other.documentNumber
                && documentExpirationDate == other.documentExpirationDate
                && iin == other.iin

    /**
     * Hashes the same fields that equals compares, so equal passengers hash alike; a null field
     * contributes 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = passengerType.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + gender.hashCode()
        result = 31 * result + citizenship.hashCode()
        result = 31 * result + dateOfBirth.hashCode()
        result = 31 * result + documentNumber.hashCode()
        result = 31 * result + documentExpirationDate.hashCode()
        result = 31 * result + iin.hashCode()
        return result
    }

    override fun toString(): String {
        return "Passenger(passengerType=$passengerType, firstName=$firstName, lastName=$lastName, gender=$gender, " +
                "citizenship=$citizenship, dateOfBirth=$dateOfBirth, documentNumber=$documentNumber, " +
                "documentExpirationDate=$documentExpirationDate, iin=$iin)"
    }
}
