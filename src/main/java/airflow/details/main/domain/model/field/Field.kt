/*
 * Holds one form field as a mutable value plus a required flag, in three variants. Text adds
 * length limits, an optional regex and an amount range, DateInfo adds a date regex and attachable
 * validators, and Radio holds only the value. FieldValidate re-reads these on every check, so
 * changing value changes the next result.
 */
package airflow.details.main.domain.model.field

import airflow.details.main.data.entity.PassengerAgeBetweenValidators
import airflow.details.main.data.entity.PassengerDocumentValidators
import airflow.details.main.domain.model.field.passenger.FieldType

sealed class Field {
    abstract val value: String?
    abstract val isRequired: Boolean

    /**
     * minLength and maxLength are nullable and default to 0; FieldValidate treats a null minLength
     * as 0 and a null maxLength as no limit.
     */
    data class Text(
        val fieldType: FieldType,
        override val isRequired: Boolean = true,
        override var value: String? = null,
        val minLength: Int? = 0,
        val maxLength: Int? = 0,
        val regex: Regex? = null,
        val amountRange: Pair<Int, Int> = 0 to 0,
    ) : Field()
    data class DateInfo(
        val fieldType: FieldType,
        override val isRequired: Boolean = true,
        override var value: String? = null,
        val regex: Regex? = Regex("^(?:(?:31(\\/|-|\\.)(?:0?[13578]|1[02]))\\1|(?:(?:29|30)(\\/|-|\\.)(?:0[1,3-9]|1[0-2])\\2))(?:(?:1[6-9]|[2-9]\\d)\\d{2})$|^(?:29(\\/|-|\\.)02\\3(?:(?:(?:1[6-9]|[2-9]\\d)(?:0[48]|[2468][048]|[13579][26])|(?:(?:16|[2468][048]|[3579][26])00))))$|^(?:0[1-9]|1\\d|2[0-8])(\\/|-|\\.)(?:(?:0[1-9])|(?:1[0-2]))\\4(?:(?:1[6-9]|[2-9]\\d)\\d{2})$"),
    ) : Field() {
        /**
         * Declared in the body, so both validators are left out of the data class's equals,
         * hashCode, toString and copy.
         */
        var ageValidator: PassengerAgeBetweenValidators.AgeBetween? = null
        var documentExpirationValidator: PassengerDocumentValidators.DocumentNotExpired? = null
    }

    data class Radio(
        val fieldType: FieldType,
        override val isRequired: Boolean = true,
        override var value: String? = null,
    ) : Field()
}
