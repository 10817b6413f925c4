/*
 * Checks one rule per subclass against a wrapped Field, where predicate true means the field
 * passes. Each predicate getter calls a stored lambda, so every read sees the field's current
 * value instead of a result fixed at construction.
 */
package airflow.details.main.domain.model.field

import util.isDocumentExpirationValid
import util.isMaxAgeValid
import util.isMinAgeValid

sealed class FieldValidate {
    abstract val predicate: Boolean

    class IsRequired(private val field: Field) : FieldValidate() {
        /**
         * Fails only when the field is required and its value is null or empty; optional fields
         * always pass.
         */
        private val requiredPredicate : () -> Boolean = { !(field.isRequired && field.value.isNullOrEmpty()) }

        override val predicate: Boolean
            get() = requiredPredicate()
    }

    class TextMinLength(private val field: Field.Text) : FieldValidate() {
        /**
         * A null value counts as length 0, so minLength 3 with "ab" gives 2 >= 3, false.
         */
        private val minLengthPredicate : () -> Boolean = { (field.value?.length ?: 0) >= (field.minLength ?: 0) }

        override val predicate: Boolean
            get() = minLengthPredicate()
    }

    class TextMaxLength(private val field: Field.Text) : FieldValidate() {
        /**
         * With a set maxLength, maxLength 5 and "abcdef" gives 6 <= 5, false.
         */
        private val maxLengthPredicate : () -> Boolean = { field.maxLength?.let { max -> (field.value?.length ?: 0) <= max } ?: true }

        override val predicate: Boolean
            get() = maxLengthPredicate()
    }

    class TextRegEx(private val field: Field.Text) : FieldValidate() {
        /**
         * Passes when either the value or the regex is null; otherwise the whole value must match.
         */
        private val regexPredicate : () -> Boolean = { field.value?.let { value -> field.regex?.let { regex -> value.matches(regex) } } ?: true }

        override val predicate: Boolean
            get() = regexPredicate()
    }

    class DateRegEx(private val field: Field.DateInfo) : FieldValidate() {
        private val regexPredicate : () -> Boolean = { field.value?.matches(field.regex ?: Regex("")) ?: true }

        override val predicate: Boolean
            get() = regexPredicate()
    }

    class MinAge(private val field: Field.DateInfo) : FieldValidate() {
        private val minAgePredicate: () -> Boolean = { field.isMinAgeValid() }

        override val predicate: Boolean
            get() = minAgePredicate()
    }

    class MaxAge(private val field: Field.DateInfo) : FieldValidate() {
        private val maxAgePredicate: () -> Boolean = { field.isMaxAgeValid() }

        override val predicate: Boolean
            get() = maxAgePredicate()
    }

    class DocumentExpiration(private val field: Field.DateInfo) : FieldValidate() {
        private val expirationPredicate: () -> Boolean = { field.isDocumentExpirationValid() }

        override val predicate: Boolean
            get() = expirationPredicate()
    }

    class Iin(private val field: Field.Text) : FieldValidate() {
        private val row1 = intArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11)
        private val row2 = intArrayOf(3, 4, 5, 6, 7, 8, 9, 10, 11, 1, 2)

        private val iinValidPredicate : () -> Boolean = {
            field.value?.let {
                checkZeros(it) && checkSum(it)
            }?: false
        }

        // The last digit is a check digit; the second weight row is used when the first one gives 10.
        fun checkSum(value: String): Boolean {
            val lastNum = value.takeLast(1).toInt()

            val row1Sum = getControlSum(value, row1)
            // Example "123456789012": row1 gives 296 % 11 = 10, so row2 is used, giving 377 % 11 =
            // 3, which is not the last digit 2, so false.
            if (row1Sum == 10) {
                val row2Sum = getControlSum(value, row2)
                return row2Sum == lastNum
            }

            return row1Sum == lastNum
        }

        fun checkZeros(value: String): Boolean =
            value != "000000000000"

        fun getControlSum(value: String, row: IntArray) : Int {
            var sum = 0
            // Weights indexes 0 through 10 only; each char minus '0' gives its digit.
            value.substring(IntRange(0, 10)).forEachIndexed { index, char ->
                sum += (char - '0') * row[index]
            }
            return sum % 11
        }

        override val predicate: Boolean
            get() = iinValidPredicate()
    }
}
